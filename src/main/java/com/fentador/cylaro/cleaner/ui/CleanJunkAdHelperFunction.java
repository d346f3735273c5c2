package com.fentador.cylaro.cleaner.ui;

import hd.a_2;

/**
 * Returns CleanJunkActivity.getAdHelper() on each invoke call.
 */
public final class CleanJunkAdHelperFunction implements a_2 {
    public CleanJunkAdHelperFunction() {
    }

    @Override
    public final Object invoke() {
        return CleanJunkActivity.getAdHelper();
    }

    public CleanJunkAdHelperFunction(int unused) {
    }
}

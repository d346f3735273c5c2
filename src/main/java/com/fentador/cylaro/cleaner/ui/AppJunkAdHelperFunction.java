package com.fentador.cylaro.cleaner.ui;

import hd.a_2;

/**
 * Returns AppJunkActivity.getAdHelper() on each invoke call.
 */
public final class AppJunkAdHelperFunction implements a_2 {
    public AppJunkAdHelperFunction() {
    }

    @Override
    public final Object invoke() {
        return AppJunkActivity.getAdHelper();
    }

    public AppJunkAdHelperFunction(int unused) {
    }
}

package com.fentador.cylaro.cleaner.ui;

import hd.a_2;

/**
 * Returns the result of CleanJunkActivity.returnUnit() on each invoke call.
 */
public final class CleanJunkUnitFunction implements a_2 {
    public CleanJunkUnitFunction() {
    }

    @Override
    public final Object invoke() {
        return CleanJunkActivity.returnUnit();
    }

    public CleanJunkUnitFunction(int unused) {
    }
}

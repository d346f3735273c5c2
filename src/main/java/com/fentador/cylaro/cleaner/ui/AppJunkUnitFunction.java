package com.fentador.cylaro.cleaner.ui;

import hd.a_2;

/**
 * Returns the result of AppJunkActivity.returnUnit() on each invoke call.
 */
public final class AppJunkUnitFunction implements a_2 {
    public AppJunkUnitFunction() {
    }

    @Override
    public final Object invoke() {
        return AppJunkActivity.returnUnit();
    }

    public AppJunkUnitFunction(int unused) {
    }
}

/*
 * Adapts AppJunkActivity.returnUnit to a Kotlin no-argument function and returns its result
 * unchanged.
 */
package com.fentador.cylaro.cleaner.ui;

import kotlin.jvm.functions.Function0;

public final class AppJunkUnitFunction implements Function0 {
    public AppJunkUnitFunction() {
    }

    @Override
    public final Object invoke() {
        return AppJunkActivity.returnUnit();
    }

    public AppJunkUnitFunction(int unused) {
    }
}

/*
 * Adapts CleanJunkActivity.returnUnit to a Kotlin no-argument function and returns its result
 * unchanged.
 */
package com.fentador.cylaro.cleaner.ui;

import kotlin.jvm.functions.Function0;

public final class CleanJunkUnitFunction implements Function0<Object> {
    public CleanJunkUnitFunction() {
    }

    @Override
    public final Object invoke() {
        return CleanJunkActivity.returnUnit();
    }

    public CleanJunkUnitFunction(int unused) {
    }
}

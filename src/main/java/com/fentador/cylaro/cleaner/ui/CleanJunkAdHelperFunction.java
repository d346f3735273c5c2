/*
 * Adapts CleanJunkActivity.getAdHelper to a Kotlin no-argument function and returns whatever
 * object that method gives, unchanged.
 */
package com.fentador.cylaro.cleaner.ui;

import kotlin.jvm.functions.Function0;

public final class CleanJunkAdHelperFunction implements Function0<Object> {
    public CleanJunkAdHelperFunction() {
    }

    @Override
    public final Object invoke() {
        return CleanJunkActivity.getAdHelper();
    }

    public CleanJunkAdHelperFunction(int unused) {
    }
}

/*
 * Adapts AppJunkActivity.getAdHelper to a Kotlin no-argument function and returns the object it
 * gives unchanged.
 */
package com.fentador.cylaro.cleaner.ui;

import kotlin.jvm.functions.Function0;

public final class AppJunkAdHelperFunction implements Function0 {
    public AppJunkAdHelperFunction() {
    }

    @Override
    public final Object invoke() {
        return AppJunkActivity.getAdHelper();
    }

    public AppJunkAdHelperFunction(int unused) {
    }
}

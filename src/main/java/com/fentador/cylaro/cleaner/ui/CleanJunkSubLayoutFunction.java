/*
 * Adapts CleanJunkActivity.subLayoutOf to a two-argument Kotlin function by casting its arguments
 * to JunkInfo and Integer; other types throw ClassCastException.
 */
package com.fentador.cylaro.cleaner.ui;

import app.junk.JunkInfo;

import kotlin.jvm.functions.Function2;

public final class CleanJunkSubLayoutFunction implements Function2<Object, Object, Object> {
    public CleanJunkSubLayoutFunction() {
    }

    @Override
    public final Object invoke(Object info, Object position) {
        return CleanJunkActivity.subLayoutOf(
                (JunkInfo) info, (Integer) position);
    }

    public CleanJunkSubLayoutFunction(int unused) {
    }
}

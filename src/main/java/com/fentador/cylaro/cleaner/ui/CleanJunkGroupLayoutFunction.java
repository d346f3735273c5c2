/*
 * Adapts CleanJunkActivity.groupLayoutOf to a two-argument Kotlin function by casting its
 * arguments to JunkTypeInfo and Integer; other types throw ClassCastException.
 */
package com.fentador.cylaro.cleaner.ui;

import app.junk.JunkTypeInfo;

import kotlin.jvm.functions.Function2;

public final class CleanJunkGroupLayoutFunction implements Function2<Object, Object, Object> {
    public CleanJunkGroupLayoutFunction() {
    }

    @Override
    public final Object invoke(Object info, Object position) {
        return CleanJunkActivity.groupLayoutOf(
                (JunkTypeInfo) info, (Integer) position);
    }

    public CleanJunkGroupLayoutFunction(int unused) {
    }
}

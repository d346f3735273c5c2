package com.fentador.cylaro.cleaner.ui;

import app.junk.JunkInfo;

import hd.p_2;

/**
 * Casts the arguments to JunkInfo and Integer for CleanJunkActivity.subLayoutOf; mismatched types
 * throw ClassCastException.
 */
public final class CleanJunkSubLayoutFunction implements p_2 {
    public CleanJunkSubLayoutFunction() {
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return CleanJunkActivity.subLayoutOf(
                (JunkInfo) p0, (Integer) p1);
    }

    public CleanJunkSubLayoutFunction(int unused) {
    }
}

package com.fentador.cylaro.cleaner.ui;

import com.drake.brv.e_2;

import hd.p_2;

import java.util.List;

/**
 * Casts the arguments to e_2.a_2 and List for CleanJunkActivity.applyPayloadItem; mismatched types
 * throw ClassCastException.
 */
public final class CleanJunkPayloadFunction implements p_2 {
    public CleanJunkPayloadFunction() {
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return CleanJunkActivity.applyPayloadItem(
                (e_2.a_2) p0, (List) p1);
    }

    public CleanJunkPayloadFunction(int unused) {
    }
}

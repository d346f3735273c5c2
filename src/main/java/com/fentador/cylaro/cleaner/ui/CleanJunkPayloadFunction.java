package com.fentador.cylaro.cleaner.ui;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Casts the arguments to e_2.a_2 and List for CleanJunkActivity.applyPayloadItem; mismatched types
 * throw ClassCastException.
 */
public final class CleanJunkPayloadFunction implements Function2<Object, Object, Object> {
    public CleanJunkPayloadFunction() {
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        CleanJunkActivity.applyPayloadItem(
                (BindingAdapter.BindingViewHolder) p0, (List) p1);
        return kotlin.Unit.INSTANCE;
    }

    public CleanJunkPayloadFunction(int unused) {
    }
}

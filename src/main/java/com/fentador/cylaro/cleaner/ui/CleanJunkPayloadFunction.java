/*
 * Lets CleanJunkActivity.applyPayloadItem be passed wherever a Kotlin two-argument function is
 * expected.
 */
package com.fentador.cylaro.cleaner.ui;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Casts the arguments to BindingAdapter.BindingViewHolder and List for CleanJunkActivity.applyPayloadItem; mismatched types
 * throw ClassCastException.
 */
public final class CleanJunkPayloadFunction implements Function2<Object, Object, Object> {
    public CleanJunkPayloadFunction() {
    }

    @Override
    public final Object invoke(Object holder, Object payloads) {
        CleanJunkActivity.applyPayloadItem(
                (BindingAdapter.BindingViewHolder) holder, (List) payloads);
        // Unit is returned whatever applyPayloadItem does, because Function2 must return an
        // object; callers get no result back from the payload step.
        return kotlin.Unit.INSTANCE;
    }

    public CleanJunkPayloadFunction(int unused) {
    }
}

package com.fentador.cylaro.ui.lock;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Casts its arguments for ThreeThemeActivity.A1; a non-List second argument throws
 * ClassCastException.
 */
public final /* synthetic */ class ThreeThemeListFunction implements Function2 {
    public ThreeThemeListFunction() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ThreeThemeActivity.A1((BindingAdapter.BindingViewHolder) obj, (List) obj2);
    }

    public ThreeThemeListFunction(int i) {}
}

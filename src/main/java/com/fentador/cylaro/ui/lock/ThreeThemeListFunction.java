/*
 * Adapts ThreeThemeActivity.A1 to a two-argument Kotlin callback, casting the first argument to
 * BindingAdapter.BindingViewHolder and the second to a raw List before returning A1's result
 * unchanged.
 */
package com.fentador.cylaro.ui.lock;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final /* synthetic */ class ThreeThemeListFunction implements Function2 {
    public ThreeThemeListFunction() {}

    @Override
    public final Object invoke(Object holder, Object payloads) {
        return ThreeThemeActivity.A1((BindingAdapter.BindingViewHolder) holder, (List) payloads);
    }

    public ThreeThemeListFunction(int i) {}
}

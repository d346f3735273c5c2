/*
 * Bridges a BindingAdapter callback to ThemeActivity.E1: the first argument is cast to
 * BindingAdapter.BindingViewHolder, the second to a raw List, and E1's return value is passed
 * back.
 */
package com.fentador.cylaro.ui.lock;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final /* synthetic */ class ThemeListUpdateFunction implements Function2 {
    public ThemeListUpdateFunction() {}

    @Override
    public final Object invoke(Object holder, Object payloads) {
        return ThemeActivity.E1((BindingAdapter.BindingViewHolder) holder, (List) payloads);
    }

    public ThemeListUpdateFunction(int i) {}
}

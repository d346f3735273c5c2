/*
 * Two-argument Kotlin callback that casts its inputs to ThemeBean and Integer, forwards them to
 * ThemeActivity.C1 and returns C1's result; arguments of other types throw ClassCastException.
 */
package com.fentador.cylaro.ui.lock;

import com.fentador.cylaro.data.ThemeBean;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ThemeItemSelectFunction implements Function2 {
    public ThemeItemSelectFunction() {}

    @Override
    public final Object invoke(Object theme, Object position) {
        return ThemeActivity.C1((ThemeBean) theme, (Integer) position);
    }

    public ThemeItemSelectFunction(int i) {}
}

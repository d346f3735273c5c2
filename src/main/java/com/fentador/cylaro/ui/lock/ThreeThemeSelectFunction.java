/*
 * Two-argument Kotlin callback forwarding a ThemeBean and an Integer to ThreeThemeActivity.y1 and
 * returning y1's result; if either argument has another type, the cast throws ClassCastException.
 */
package com.fentador.cylaro.ui.lock;

import com.fentador.cylaro.data.ThemeBean;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ThreeThemeSelectFunction implements Function2 {
    public ThreeThemeSelectFunction() {}

    @Override
    public final Object invoke(Object theme, Object position) {
        return ThreeThemeActivity.y1((ThemeBean) theme, (Integer) position);
    }

    public ThreeThemeSelectFunction(int i) {}
}

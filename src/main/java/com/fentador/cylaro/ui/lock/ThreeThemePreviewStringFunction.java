/*
 * Function2 that casts its two arguments to String and Integer, calls ThreeThemePreviewActivity.F1
 * with them and returns F1's result; other argument types throw ClassCastException.
 */
package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ThreeThemePreviewStringFunction implements Function2 {
    public ThreeThemePreviewStringFunction() {}

    @Override
    public final Object invoke(Object url, Object position) {
        return ThreeThemePreviewActivity.F1((String) url, (Integer) position);
    }

    public ThreeThemePreviewStringFunction(int i) {}
}

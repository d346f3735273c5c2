/*
 * Function2 that casts its arguments to String and Integer and delegates to
 * ThemePreviewActivity.B1, returning its result; other argument types throw ClassCastException.
 */
package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ThemePreviewStringFunction implements Function2 {
    public ThemePreviewStringFunction() {}

    @Override
    public final Object invoke(Object url, Object position) {
        return ThemePreviewActivity.B1((String) url, (Integer) position);
    }

    public ThemePreviewStringFunction(int i) {}
}

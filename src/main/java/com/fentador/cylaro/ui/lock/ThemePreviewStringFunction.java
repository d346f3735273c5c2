package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument bridge to ThemePreviewActivity.B1; a non-String first argument throws
 * ClassCastException.
 */
public final /* synthetic */ class ThemePreviewStringFunction implements Function2 {
    public ThemePreviewStringFunction() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ThemePreviewActivity.B1((String) obj, (Integer) obj2);
    }

    public ThemePreviewStringFunction(int i) {}
}

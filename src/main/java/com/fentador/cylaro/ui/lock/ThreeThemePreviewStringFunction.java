package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument bridge to ThreeThemePreviewActivity.F1; a non-String first argument throws
 * ClassCastException.
 */
public final /* synthetic */ class ThreeThemePreviewStringFunction implements Function2 {
    public ThreeThemePreviewStringFunction() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ThreeThemePreviewActivity.F1((String) obj, (Integer) obj2);
    }

    public ThreeThemePreviewStringFunction(int i) {}
}

package com.fentador.cylaro.ui.lock;

import com.drake.brv.DefaultDecoration;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter. The argument must be a DefaultDecoration, or the cast throws.
 */
public final class ThemeDecorationMapper implements Function1 {
    public ThemeDecorationMapper() {
    }

    @Override
    public final Object invoke(Object decoration) {
        return ThemeActivity.applyDivider((DefaultDecoration) decoration);
    }

    public ThemeDecorationMapper(int i) {
    }
}

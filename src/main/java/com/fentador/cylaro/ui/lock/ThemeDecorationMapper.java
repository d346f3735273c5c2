package com.fentador.cylaro.ui.lock;

import com.drake.brv.DefaultDecoration;

/**
 * hd.l_2 adapter. The argument must be a DefaultDecoration, or the cast throws.
 */
public final class ThemeDecorationMapper implements hd.l_2 {
    public ThemeDecorationMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ThemeActivity.applyDivider((DefaultDecoration) obj);
    }

    public ThemeDecorationMapper(int i) {
    }
}

package com.fentador.cylaro.ui.lock;

import com.drake.brv.DefaultDecoration;

import hd.l_2;

/**
 * Passes a DefaultDecoration to ThreeThemeActivity.J1; other types throw ClassCastException.
 */
public final /* synthetic */ class ThreeThemeDecorationFunction implements l_2 {
    public ThreeThemeDecorationFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return ThreeThemeActivity.J1((DefaultDecoration) obj);
    }

    public ThreeThemeDecorationFunction(int i) {}
}

package com.fentador.cylaro.ui.lock;

import com.fentador.cylaro.data.ThemeBean;

import hd.p_2;

/**
 * Two-argument bridge to ThemeActivity.C1; a non-ThemeBean first argument throws
 * ClassCastException.
 */
public final /* synthetic */ class ThemeItemSelectFunction implements p_2 {
    public ThemeItemSelectFunction() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ThemeActivity.C1((ThemeBean) obj, (Integer) obj2);
    }

    /**
     * The int argument is ignored; same as the no-arg constructor.
     */
    public ThemeItemSelectFunction(int i) {}
}

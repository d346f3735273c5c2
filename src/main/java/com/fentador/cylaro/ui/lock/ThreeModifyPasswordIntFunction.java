package com.fentador.cylaro.ui.lock;

import hd.l_2;

/**
 * Passes an Integer to ThreeModifyPasswordActivity.G1; other types throw ClassCastException.
 */
public final /* synthetic */ class ThreeModifyPasswordIntFunction implements l_2 {
    public ThreeModifyPasswordIntFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return ThreeModifyPasswordActivity.G1((Integer) obj);
    }

    public ThreeModifyPasswordIntFunction(int i) {}
}

package com.fentador.cylaro.ui.lock;

import hd.l_2;

/**
 * Passes an Integer to ModifyPasswordActivity.A1; other types throw ClassCastException.
 */
public final /* synthetic */ class ModifyPasswordIntFunction implements l_2 {
    public ModifyPasswordIntFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return ModifyPasswordActivity.A1((Integer) obj);
    }

    public ModifyPasswordIntFunction(int i) {}
}

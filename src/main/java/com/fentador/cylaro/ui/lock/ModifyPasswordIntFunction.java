package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function1;

/**
 * Passes an Integer to ModifyPasswordActivity.nodeToText; other types throw ClassCastException.
 */
public final /* synthetic */ class ModifyPasswordIntFunction implements Function1 {
    public ModifyPasswordIntFunction() {}

    @Override
    public final Object invoke(Object node) {
        return ModifyPasswordActivity.nodeToText((Integer) node);
    }

    public ModifyPasswordIntFunction(int i) {}
}

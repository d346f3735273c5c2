package com.fentador.cylaro.ui.lock;

import hd.l_2;

/**
 * Null input throws NullPointerException on intValue(); 7 becomes "7".
 */
public final /* synthetic */ class IntToStringFunction implements l_2 {
    public IntToStringFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(((Integer) obj).intValue());
    }

    public IntToStringFunction(int i) {}
}

package com.fentador.cylaro.ui.lock;

import hd.l_2;

/**
 * Same mapping as IntToStringFunction: 42 becomes "42", and null throws NullPointerException.
 */
public final /* synthetic */ class IntToStringMapper implements l_2 {
    public IntToStringMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(((Integer) obj).intValue());
    }

    public IntToStringMapper(int i) {}
}

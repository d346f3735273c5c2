package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function1;

/**
 * Same mapping as IntToStringFunction: 42 becomes "42", and null throws NullPointerException.
 */
public final /* synthetic */ class IntToStringMapper implements Function1 {
    public IntToStringMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(((Integer) obj).intValue());
    }

    public IntToStringMapper(int i) {}
}

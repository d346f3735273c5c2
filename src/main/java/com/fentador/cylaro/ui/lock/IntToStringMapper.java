/*
 * Maps an Integer to its decimal string through String.valueOf, so -7 gives "-7"; a non-Integer
 * argument fails the cast.
 */
package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class IntToStringMapper implements Function1 {
    public IntToStringMapper() {}

    @Override
    public final Object invoke(Object integer) {
        return String.valueOf(((Integer) integer).intValue());
    }

    public IntToStringMapper(int i) {}
}

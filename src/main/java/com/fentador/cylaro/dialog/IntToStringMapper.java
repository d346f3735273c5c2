/*
 * Kotlin one-argument function that casts its argument to Integer and returns its decimal text, so
 * 42 becomes "42".
 */
package com.fentador.cylaro.dialog;

import kotlin.jvm.functions.Function1;

public final class IntToStringMapper implements Function1 {
    public IntToStringMapper() {

    }

    @Override
    public final Object invoke(Object integer) {
        return String.valueOf(((Integer) integer).intValue());
    }

    public IntToStringMapper(int i) {}
}

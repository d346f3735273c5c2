/*
 * Kotlin Function1 that turns an Integer into its decimal text, so 42 becomes "42"; a null
 * argument passes the cast but throws NullPointerException when unboxed.
 */
package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class IntToStringFunction implements Function1 {
    public IntToStringFunction() {}

    @Override
    public final Object invoke(Object integer) {
        return String.valueOf(((Integer) integer).intValue());
    }

    public IntToStringFunction(int i) {}
}

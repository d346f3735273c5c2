/*
 * Function1 that casts its argument to String and returns LinkInputDialog.defaultCallback of it;
 * any other type throws ClassCastException.
 */
package com.fentador.cylaro.note;

import kotlin.jvm.functions.Function1;

public final class StringValueMapper implements Function1 {
    public StringValueMapper() {}

    @Override
    public final Object invoke(Object it) {
        return LinkInputDialog.defaultCallback((String) it);
    }

    public StringValueMapper(int i) {}
}

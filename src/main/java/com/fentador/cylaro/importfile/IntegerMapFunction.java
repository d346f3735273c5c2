/*
 * Kotlin Function1 adapter that casts its argument to Integer and returns
 * ImportStateDialog.titleForState for that value, unchanged.
 */
package com.fentador.cylaro.importfile;

import kotlin.jvm.functions.Function1;

public final class IntegerMapFunction implements Function1 {
    public IntegerMapFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        Integer i = (Integer) state;
        return ImportStateDialog.titleForState(i);
    }

    public IntegerMapFunction(int i) {
    }
}

/*
 * Package-private Kotlin Function1 adapter that casts its argument to Integer and returns
 * ImportStateDialog.iconForState for that value.
 */
package com.fentador.cylaro.importfile;

import kotlin.jvm.functions.Function1;

final class IntegerIconFunction implements Function1 {
    public IntegerIconFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        Integer i = (Integer) state;
        return ImportStateDialog.iconForState(i);
    }

    public IntegerIconFunction(int i) {
    }
}

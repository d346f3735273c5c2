/*
 * Kotlin Function0 adapter whose invoke takes no argument and returns
 * ImportStateDialog.defaultState() as is.
 */
package com.fentador.cylaro.importfile;

import kotlin.jvm.functions.Function0;

public final class NoArgFunction implements Function0 {
    public NoArgFunction() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ImportStateDialog.defaultState();
    }

    public NoArgFunction(int i) {
    }
}

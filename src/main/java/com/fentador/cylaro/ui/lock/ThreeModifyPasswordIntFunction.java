/*
 * Exposes ThreeModifyPasswordActivity.G1 as a Kotlin Function1; the single argument must be an
 * Integer or the cast throws ClassCastException.
 */
package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ThreeModifyPasswordIntFunction implements Function1 {
    public ThreeModifyPasswordIntFunction() {}

    @Override
    public final Object invoke(Object node) {
        return ThreeModifyPasswordActivity.G1((Integer) node);
    }

    public ThreeModifyPasswordIntFunction(int i) {}
}

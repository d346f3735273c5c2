/*
 * Kotlin no-argument function that returns T1Ac.unitValue() on every call; the int constructor
 * argument is ignored.
 */
package com.fentador.cylaro.tt;

import kotlin.jvm.functions.Function0;

public final class ButtonDefaultsInvoker implements Function0 {
    public ButtonDefaultsInvoker() {
    }

    public ButtonDefaultsInvoker(int valueOf) {
    }

    @Override
    public final Object invoke() {
        return T1Ac.unitValue();
    }
}

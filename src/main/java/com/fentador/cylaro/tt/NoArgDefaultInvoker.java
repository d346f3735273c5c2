/*
 * Kotlin no-argument function that returns TtFloatWindow.noop() on each call; the int constructor
 * argument is ignored.
 */
package com.fentador.cylaro.tt;

import kotlin.jvm.functions.Function0;

public final class NoArgDefaultInvoker implements Function0 {
    public NoArgDefaultInvoker() {
    }

    public NoArgDefaultInvoker(int valueOf) {
    }

    @Override
    public final Object invoke() {
        return TtFloatWindow.noop();
    }
}

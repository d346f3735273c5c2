/*
 * Kotlin no-argument function that returns TtFloatWindow.newStringBuilder() on each call; the int
 * constructor argument is ignored.
 */
package com.fentador.cylaro.tt;

import kotlin.jvm.functions.Function0;

public final class NoArgFactoryInvoker implements Function0 {
    public NoArgFactoryInvoker() {
    }

    public NoArgFactoryInvoker(int valueOf) {
    }

    @Override
    public final Object invoke() {
        return TtFloatWindow.newStringBuilder();
    }
}

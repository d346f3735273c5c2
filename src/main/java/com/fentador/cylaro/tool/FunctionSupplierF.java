/*
 * Kotlin no-argument function whose invoke returns SslUtils.createInstance(); both constructors do
 * nothing.
 */
package com.fentador.cylaro.tool;

public final class FunctionSupplierF implements kotlin.jvm.functions.Function0 {
    public FunctionSupplierF() {}

    @Override
    public final Object invoke() {
        return SslUtils.createInstance();
    }

    public FunctionSupplierF(int i) {}
}

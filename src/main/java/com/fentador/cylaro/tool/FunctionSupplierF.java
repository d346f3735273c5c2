package com.fentador.cylaro.tool;

/**
 * Each invoke calls SslUtils.createInstance and returns its result; constructor arguments are
 * ignored.
 */
public final class FunctionSupplierF implements hd.a_2 {
    public FunctionSupplierF() {}

    @Override
    public final Object invoke() {
        return SslUtils.createInstance();
    }

    public FunctionSupplierF(int i) {}
}

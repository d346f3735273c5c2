package com.fentador.cylaro.tool;

/**
 * Returns the shared static kotlin.Unit.INSTANCE on every invoke; constructor arguments are unused.
 */
public final class ConstantSupplierF implements kotlin.jvm.functions.Function0 {
    public ConstantSupplierF() {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public ConstantSupplierF(int i) {}
}

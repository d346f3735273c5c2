package com.fentador.cylaro.tool;

/**
 * Every call returns the same static kotlin.Unit.INSTANCE; constructor arguments are ignored.
 */
public final class ConstantSupplierD implements kotlin.jvm.functions.Function0 {
    public ConstantSupplierD() {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public ConstantSupplierD(int i) {}
}

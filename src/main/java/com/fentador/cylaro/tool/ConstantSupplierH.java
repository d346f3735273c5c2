package com.fentador.cylaro.tool;

/**
 * Each invoke returns the static kotlin.Unit.INSTANCE; the constructors take no action.
 */
public final class ConstantSupplierH implements kotlin.jvm.functions.Function0 {
    public ConstantSupplierH() {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public ConstantSupplierH(int i) {}
}

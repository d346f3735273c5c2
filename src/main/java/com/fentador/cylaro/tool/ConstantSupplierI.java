package com.fentador.cylaro.tool;

/**
 * Every invoke returns the static kotlin.Unit.INSTANCE; constructor arguments are ignored.
 */
public final class ConstantSupplierI implements kotlin.jvm.functions.Function0 {
    public ConstantSupplierI() {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public ConstantSupplierI(int i) {}
}

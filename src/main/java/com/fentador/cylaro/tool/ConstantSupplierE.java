package com.fentador.cylaro.tool;

/**
 * invoke always yields the static kotlin.Unit.INSTANCE; the int constructor ignores its argument.
 */
public final class ConstantSupplierE implements kotlin.jvm.functions.Function0 {
    public ConstantSupplierE() {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public ConstantSupplierE(int i) {}
}

package com.fentador.cylaro.tool;

/**
 * invoke returns the static kotlin.Unit.INSTANCE every time; the int constructor ignores its argument.
 */
public final class ConstantSupplierG implements kotlin.jvm.functions.Function0 {
    public ConstantSupplierG() {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public ConstantSupplierG(int i) {}
}

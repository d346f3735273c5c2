package com.fentador.cylaro.tool;

/**
 * invoke always yields the static Mc.U0_2.a; the int constructor ignores its argument.
 */
public final class ConstantSupplierE implements hd.a_2 {
    public ConstantSupplierE() {}

    @Override
    public final Object invoke() {
        return Mc.U0_2.a;
    }

    public ConstantSupplierE(int i) {}
}

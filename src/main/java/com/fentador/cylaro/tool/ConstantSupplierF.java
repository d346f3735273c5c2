package com.fentador.cylaro.tool;

/**
 * Returns the shared static Mc.U0_2.a on every invoke; constructor arguments are unused.
 */
public final class ConstantSupplierF implements hd.a_2 {
    public ConstantSupplierF() {}

    @Override
    public final Object invoke() {
        return Mc.U0_2.a;
    }

    public ConstantSupplierF(int i) {}
}

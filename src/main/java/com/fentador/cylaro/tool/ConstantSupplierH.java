package com.fentador.cylaro.tool;

/**
 * Each invoke returns the static Mc.U0_2.a; the constructors take no action.
 */
public final class ConstantSupplierH implements hd.a_2 {
    public ConstantSupplierH() {}

    @Override
    public final Object invoke() {
        return Mc.U0_2.a;
    }

    public ConstantSupplierH(int i) {}
}

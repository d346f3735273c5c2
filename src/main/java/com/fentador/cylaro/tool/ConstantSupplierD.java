package com.fentador.cylaro.tool;

/**
 * Every call returns the same static Mc.U0_2.a; constructor arguments are ignored.
 */
public final class ConstantSupplierD implements hd.a_2 {
    public ConstantSupplierD() {}

    @Override
    public final Object invoke() {
        return Mc.U0_2.a;
    }

    public ConstantSupplierD(int i) {}
}

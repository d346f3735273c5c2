package com.fentador.cylaro.tool;

/**
 * Every invoke returns the static Mc.U0_2.a; constructor arguments are ignored.
 */
public final class ConstantSupplierI implements hd.a_2 {
    public ConstantSupplierI() {}

    @Override
    public final Object invoke() {
        return Mc.U0_2.a;
    }

    public ConstantSupplierI(int i) {}
}

package com.fentador.cylaro.tool;

/**
 * invoke returns the static Mc.U0_2.a every time; the int constructor ignores its argument.
 */
public final class ConstantSupplierG implements hd.a_2 {
    public ConstantSupplierG() {}

    @Override
    public final Object invoke() {
        return Mc.U0_2.a;
    }

    public ConstantSupplierG(int i) {}
}

package com.fentador.cylaro.dialog;

import hd.a_2;

/**
 * Each invoke calls PromptBottomSheet.supplyValue again. The int argument is ignored.
 */
public final class ValueSupplier2 implements a_2 {
    public ValueSupplier2() {
    }

    @Override // hd.a_2
    public final Object invoke() {
        return PromptBottomSheet.supplyValue();
    }

    public ValueSupplier2(int i) {
    }
}

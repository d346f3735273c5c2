/*
 * invoke returns whatever PromptBottomSheet.supplyValue returns, without any conversion.
 */
package com.fentador.cylaro.dialog;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier2 implements Function0 {
    public ValueSupplier2() {
    }

    @Override
    public final Object invoke() {
        return PromptBottomSheet.supplyValue();
    }

    public ValueSupplier2(int i) {
    }
}

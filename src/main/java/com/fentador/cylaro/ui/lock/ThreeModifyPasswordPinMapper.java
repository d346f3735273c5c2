package com.fentador.cylaro.ui.lock;

import com.fentador.cylaro.data.ItemEnterPin;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter. The argument must be an ItemEnterPin, or the cast throws at runtime.
 */
public final class ThreeModifyPasswordPinMapper implements Function1 {
    public ThreeModifyPasswordPinMapper() {
    }

    @Override
    public final Object invoke(Object pin) {
        return ThreeModifyPasswordActivity.pinToLabel((ItemEnterPin) pin);
    }

    public ThreeModifyPasswordPinMapper(int i) {
    }
}

package com.fentador.cylaro.ui.lock;

import com.fentador.cylaro.data.ItemEnterPin;

/**
 * Function1 adapter. The argument must be an ItemEnterPin, or the cast throws.
 */
public final class ModifyPasswordPinMapper implements kotlin.jvm.functions.Function1 {
    public ModifyPasswordPinMapper() {
    }

    @Override
    public final Object invoke(Object pin) {
        return ModifyPasswordActivity.pinToText((ItemEnterPin) pin);
    }

    public ModifyPasswordPinMapper(int i) {
    }
}

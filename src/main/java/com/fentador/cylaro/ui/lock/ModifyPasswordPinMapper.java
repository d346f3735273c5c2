package com.fentador.cylaro.ui.lock;

import com.fentador.cylaro.data.ItemEnterPin;

/**
 * hd.l_2 adapter. The argument must be an ItemEnterPin, or the cast throws.
 */
public final class ModifyPasswordPinMapper implements hd.l_2 {
    public ModifyPasswordPinMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ModifyPasswordActivity.pinToText((ItemEnterPin) obj);
    }

    public ModifyPasswordPinMapper(int i) {
    }
}

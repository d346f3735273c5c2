package com.fentador.cylaro.ui.lock;

import com.fentador.cylaro.data.ItemEnterPin;

import hd.l_2;

/**
 * Passes an ItemEnterPin to CreateLockActivity.A1; other types throw ClassCastException.
 */
public final /* synthetic */ class EnterPinItemFunction implements l_2 {
    public EnterPinItemFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return CreateLockActivity.A1((ItemEnterPin) obj);
    }

    public EnterPinItemFunction(int i) {}
}

/*
 * Exposes CreateLockActivity.A1 as a Kotlin Function1 by casting its single argument to
 * ItemEnterPin; an argument of another type throws ClassCastException.
 */
package com.fentador.cylaro.ui.lock;

import com.fentador.cylaro.data.ItemEnterPin;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class EnterPinItemFunction implements Function1 {
    public EnterPinItemFunction() {}

    @Override
    public final Object invoke(Object pin) {
        return CreateLockActivity.A1((ItemEnterPin) pin);
    }

    public EnterPinItemFunction(int i) {}
}

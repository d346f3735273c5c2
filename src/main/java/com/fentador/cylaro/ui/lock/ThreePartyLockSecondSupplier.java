/*
 * Has no fields, so every instance behaves the same and one instance can be reused freely. The int
 * constructor ignores its argument.
 */
package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function0;

/**
 * Function0 supplier returning ThreePartyLockActivity.unitValue() on every invoke.
 */
public final class ThreePartyLockSecondSupplier implements Function0 {
    public ThreePartyLockSecondSupplier() {
    }

    @Override
    public final Object invoke() {
        return ThreePartyLockActivity.unitValue();
    }

    public ThreePartyLockSecondSupplier(int i) {
    }
}

/*
 * Keeps no state of its own, so any instance gives the same result as another. The int constructor
 * ignores its argument.
 */
package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function0;

/**
 * Function0 supplier returning ThreePartyLockActivity.getAdManagerInstance() on every invoke.
 */
public final class ThreePartyLockSupplier implements Function0 {
    public ThreePartyLockSupplier() {
    }

    @Override
    public final Object invoke() {
        return ThreePartyLockActivity.getAdManagerInstance();
    }

    public ThreePartyLockSupplier(int i) {
    }
}

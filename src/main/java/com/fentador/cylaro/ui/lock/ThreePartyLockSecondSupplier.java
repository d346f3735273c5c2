package com.fentador.cylaro.ui.lock;

/**
 * hd.a_2 supplier returning ThreePartyLockActivity.unitValue() on every invoke.
 */
public final class ThreePartyLockSecondSupplier implements hd.a_2 {
    public ThreePartyLockSecondSupplier() {
    }

    @Override
    public final Object invoke() {
        return ThreePartyLockActivity.unitValue();
    }

    public ThreePartyLockSecondSupplier(int i) {
    }
}

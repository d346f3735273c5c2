package com.fentador.cylaro.ui.lock;

/**
 * hd.a_2 supplier returning ThreePartyLockActivity.getAdManagerInstance() on every invoke.
 */
public final class ThreePartyLockSupplier implements hd.a_2 {
    public ThreePartyLockSupplier() {
    }

    @Override
    public final Object invoke() {
        return ThreePartyLockActivity.getAdManagerInstance();
    }

    public ThreePartyLockSupplier(int i) {
    }
}

package com.fentador.cylaro.dialog;

import function.Provider;

/**
 * 价值供应商
 */
public final class DefaultAdManagerSupplier implements Provider {

    public DefaultAdManagerSupplier() {}

    @Override
    public final Object invoke() {
        // Calls DialogHelper.defaultAdManager() afresh on each invoke.
        return DialogHelper.defaultAdManager();
    }

    public DefaultAdManagerSupplier(int i) {}
}

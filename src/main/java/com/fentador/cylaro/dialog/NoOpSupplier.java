package com.fentador.cylaro.dialog;

import function.Provider;

/**
 * 价值供应商
 */
public final class NoOpSupplier implements Provider {

    public NoOpSupplier() {}

    @Override
    public final Object invoke() {
        // Calls DialogHelper.noOp() afresh on each invoke.
        return DialogHelper.noOp();
    }

    public NoOpSupplier(int i) {}
}

package com.fentador.cylaro.ui.lock;

import hd.a_2;

/**
 * No-argument supplier; each invoke calls LockActivity.D1 again rather than caching its result.
 */
public final /* synthetic */ class LockDataSupplier implements a_2 {
    public LockDataSupplier() {}

    @Override
    public final Object invoke() {
        return LockActivity.D1();
    }

    public LockDataSupplier(int i) {}
}

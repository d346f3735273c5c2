/*
 * Kotlin Function0 with no state of its own; each invoke calls LockActivity.D1 and returns its
 * result.
 */
package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class LockDataSupplier implements Function0 {
    public LockDataSupplier() {}

    @Override
    public final Object invoke() {
        return LockActivity.D1();
    }

    public LockDataSupplier(int i) {}
}

/*
 * Stateless Function0 wrapper: every invoke delegates to LockActivity.A1 and hands back whatever
 * it returns.
 */
package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class LockInfoSupplier implements Function0 {
    public LockInfoSupplier() {}

    @Override
    public final Object invoke() {
        return LockActivity.A1();
    }

    public LockInfoSupplier(int i) {}
}

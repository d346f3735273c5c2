/*
 * A Kotlin Function0 whose invoke returns whatever DialogHelper.noOp() returns.
 */
package com.fentador.cylaro.dialog;

import kotlin.jvm.functions.Function0;

/**
 * 价值供应商
 */
public final class NoOpSupplier implements Function0<Object> {

    public NoOpSupplier() {}

    @Override
    public final Object invoke() {
        return DialogHelper.noOp();
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public NoOpSupplier(int i) {}
}

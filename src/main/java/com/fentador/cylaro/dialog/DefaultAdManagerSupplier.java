/*
 * A Kotlin Function0 whose invoke returns whatever DialogHelper.defaultAdManager() returns.
 */
package com.fentador.cylaro.dialog;

import kotlin.jvm.functions.Function0;

/**
 * 价值供应商
 */
public final class DefaultAdManagerSupplier implements Function0<Object> {

    public DefaultAdManagerSupplier() {}

    @Override
    public final Object invoke() {
        return DialogHelper.defaultAdManager();
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public DefaultAdManagerSupplier(int i) {}
}

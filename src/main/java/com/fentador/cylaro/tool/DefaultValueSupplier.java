/*
 * Kotlin Function0 whose invoke returns the result of BundleUtils.loadAppClassLoader on each call;
 * the int constructor ignores its argument.
 */
package com.fentador.cylaro.tool;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public DefaultValueSupplier() {
    }

    @Override
    public final Object invoke() {
        return BundleUtils.loadAppClassLoader();
    }

    public DefaultValueSupplier(int i) {
    }
}

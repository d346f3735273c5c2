/*
 * Kotlin no-argument function whose invoke returns PermissionActivity.getUnitValue(); the int
 * constructor ignores its flag.
 */
package com.fentador.cylaro.base;

import kotlin.jvm.functions.Function0;

public final class PermissionSupplier implements Function0 {
    public PermissionSupplier() {}

    @Override
    public final Object invoke()
    {
        return PermissionActivity.getUnitValue();
    }

    public PermissionSupplier(int flag) {}
}

package com.fentador.cylaro.base;

import hd.a_2;

public final class PermissionSupplier implements a_2 {
    public PermissionSupplier() {}

    @Override
    public final Object invoke()
    {
        return PermissionActivity.getUnitValue();
    }

    /**
     * The flag is ignored, so both constructors build the same object.
     */
    public PermissionSupplier(int flag) {}
}

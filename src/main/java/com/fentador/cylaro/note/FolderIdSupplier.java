/*
 * Function0 returning NoteFolderDetailActivity.getUnit() on every call; the int constructor
 * discards its argument.
 */
package com.fentador.cylaro.note;

import kotlin.jvm.functions.Function0;

public final class FolderIdSupplier implements Function0 {
    public FolderIdSupplier() {}

    @Override
    public final Object invoke() {
        return NoteFolderDetailActivity.getUnit();
    }

    public FolderIdSupplier(int i) {}
}

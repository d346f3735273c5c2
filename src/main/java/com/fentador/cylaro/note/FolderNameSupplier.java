/*
 * Function0 that passes each invoke to NoteFolderDetailActivity.createDefaultAdapter and returns
 * its value; it has no fields.
 */
package com.fentador.cylaro.note;

import kotlin.jvm.functions.Function0;

public final class FolderNameSupplier implements Function0 {
    public FolderNameSupplier() {}

    @Override
    public final Object invoke() {
        return NoteFolderDetailActivity.createDefaultAdapter();
    }

    public FolderNameSupplier(int i) {}
}

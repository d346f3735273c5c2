package com.fentador.cylaro.ui.activity;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 returning FolderListActivity.unitResult; the int constructor ignores its
 * argument.
 */
public final class FolderListSupplier implements Function0 {
    public FolderListSupplier() {
    }

    @Override
    public final Object invoke() {
        return FolderListActivity.unitResult();
    }

    public FolderListSupplier(int i) {
    }
}

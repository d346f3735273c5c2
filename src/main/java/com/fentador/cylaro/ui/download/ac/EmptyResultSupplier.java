package com.fentador.cylaro.ui.download.ac;

import kotlin.jvm.functions.Function0;

/**
 * Stateless; each invoke returns DownloadManagementActivity.emptyResult's value unchanged.
 */
public final class EmptyResultSupplier implements Function0 {
    public EmptyResultSupplier() {
    }

    @Override
    public final Object invoke() {
        return DownloadManagementActivity.emptyResult();
    }

    public EmptyResultSupplier(int i) {
    }
}

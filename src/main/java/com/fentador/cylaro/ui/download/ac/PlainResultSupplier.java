package com.fentador.cylaro.ui.download.ac;

import kotlin.jvm.functions.Function0;

/**
 * Stateless; each invoke returns DownloadManagementActivity.plainResult's value unchanged.
 */
public final class PlainResultSupplier implements Function0 {
    public PlainResultSupplier() {
    }

    @Override
    public final Object invoke() {
        return DownloadManagementActivity.plainResult();
    }

    public PlainResultSupplier(int i) {
    }
}

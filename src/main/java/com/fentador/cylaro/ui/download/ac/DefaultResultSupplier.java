package com.fentador.cylaro.ui.download.ac;

import kotlin.jvm.functions.Function0;

/**
 * Stateless; each invoke returns DownloadManagementActivity.defaultResult's value unchanged.
 */
public final class DefaultResultSupplier implements Function0 {
    public DefaultResultSupplier() {
    }

    @Override
    public final Object invoke() {
        return DownloadManagementActivity.defaultResult();
    }

    public DefaultResultSupplier(int i) {
    }
}

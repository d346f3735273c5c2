package com.fentador.cylaro.ui.download.ac;

import kotlin.jvm.functions.Function0;

/**
 * Stateless; each invoke returns DownloadManagementActivity.noOpResult's value unchanged.
 */
public final class NoOpResultSupplier implements Function0 {
    public NoOpResultSupplier() {
    }

    @Override
    public final Object invoke() {
        return DownloadManagementActivity.noOpResult();
    }

    public NoOpResultSupplier(int i) {
    }
}

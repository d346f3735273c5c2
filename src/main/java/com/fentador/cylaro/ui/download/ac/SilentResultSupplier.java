package com.fentador.cylaro.ui.download.ac;

import kotlin.jvm.functions.Function0;

/**
 * Stateless; each invoke returns DownloadManagementActivity.silentResult's value unchanged.
 */
public final class SilentResultSupplier implements Function0 {
    public SilentResultSupplier() {
    }

    @Override
    public final Object invoke() {
        return DownloadManagementActivity.silentResult();
    }

    public SilentResultSupplier(int i) {
    }
}

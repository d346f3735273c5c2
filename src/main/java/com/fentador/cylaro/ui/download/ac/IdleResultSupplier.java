package com.fentador.cylaro.ui.download.ac;

import kotlin.jvm.functions.Function0;

/**
 * Stateless; each invoke returns DownloadManagementActivity.idleResult's value unchanged.
 */
public final class IdleResultSupplier implements Function0 {
    public IdleResultSupplier() {
    }

    @Override
    public final Object invoke() {
        return DownloadManagementActivity.idleResult();
    }

    public IdleResultSupplier(int i) {
    }
}

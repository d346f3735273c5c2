package com.fentador.cylaro.ui.download.ac;

import kotlin.jvm.functions.Function0;

/**
 * Stateless; each invoke returns DownloadManagementActivity.blankResult's value unchanged.
 */
public final class BlankResultSupplier implements Function0 {
    public BlankResultSupplier() {
    }

    @Override
    public final Object invoke() {
        return DownloadManagementActivity.blankResult();
    }

    public BlankResultSupplier(int i) {
    }
}

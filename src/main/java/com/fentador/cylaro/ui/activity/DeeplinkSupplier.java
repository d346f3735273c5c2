package com.fentador.cylaro.ui.activity;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 returning DeeplinkActivity.unitResult; the int constructor ignores its
 * argument.
 */
public final class DeeplinkSupplier implements Function0 {
    public DeeplinkSupplier() {
    }

    @Override
    public final Object invoke() {
        return DeeplinkActivity.unitResult();
    }

    public DeeplinkSupplier(int i) {
    }
}

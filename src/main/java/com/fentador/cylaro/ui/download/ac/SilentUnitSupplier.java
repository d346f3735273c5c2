package com.fentador.cylaro.ui.download.ac;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Always returns Unit.INSTANCE, so it serves as a do-nothing callback.
 */
public final class SilentUnitSupplier implements Function0 {
    public SilentUnitSupplier() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public SilentUnitSupplier(int i) {
    }
}

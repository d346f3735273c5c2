package com.fentador.cylaro.ui.download.ac;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Always returns Unit.INSTANCE, so it serves as a do-nothing callback.
 */
public final class NoOpUnitSupplier implements Function0 {
    public NoOpUnitSupplier() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpUnitSupplier(int i) {
    }
}

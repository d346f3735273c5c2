/*
 * Kotlin no-argument function whose invoke returns FileScheduleUtils.clearImportDialog(); both
 * constructors do nothing.
 */
package com.fentador.cylaro.tool;

public final class FunctionSupplier implements kotlin.jvm.functions.Function0 {
    public FunctionSupplier() {}

    @Override
    public final Object invoke() {
        return FileScheduleUtils.clearImportDialog();
    }

    public FunctionSupplier(int i) {}
}

package com.fentador.cylaro.protectapp.fileexport;

import com.fentador.cylaro.tool.apphelp.ExternalCfg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that does what DataCollationWorker's onDone callback for the picture move does:
 * marks the pictures repaired (ExternalCfg.markRepairPic) and yields Unit.
 */
public final class DataCollationSupplier implements Function0 {
    public DataCollationSupplier() {}

    @Override
    public final Object invoke() {
        ExternalCfg.Companion.obtain().markRepairPic();
        return Unit.INSTANCE;
    }

    public DataCollationSupplier(int i) {}
}

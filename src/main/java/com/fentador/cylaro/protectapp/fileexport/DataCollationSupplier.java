package com.fentador.cylaro.protectapp.fileexport;

import kotlin.jvm.functions.Function0;

/**
 * Function0 whose invoke returns whatever DataCollationWorker.DoWork.notifyDone yields.
 */
public final class DataCollationSupplier implements Function0 {
    public DataCollationSupplier() {}

    @Override
    public final Object invoke() {
        return DataCollationWorker.DoWork.notifyDone();
    }

    public DataCollationSupplier(int i) {}
}

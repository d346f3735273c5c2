package com.fentador.cylaro.protectapp.fileexport;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter for hasHtMarker. The argument must be a File, or the cast throws
 * ClassCastException.
 */
public final class MigrationFileCheckInvoker implements Function1 {
    public MigrationFileCheckInvoker() {}

    @Override
    public final Object invoke(Object obj) {
        return FileMigrationWorker.ScanStep.NewDataScanner.hasHtMarker((File) obj);
    }

    public MigrationFileCheckInvoker(int i) {}
}

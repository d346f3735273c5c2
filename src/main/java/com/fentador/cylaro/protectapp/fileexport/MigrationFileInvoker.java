package com.fentador.cylaro.protectapp.fileexport;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter. The argument must be a File, or the cast throws ClassCastException.
 */
public final class MigrationFileInvoker implements Function1 {
    public MigrationFileInvoker() {}

    @Override
    public final Object invoke(Object obj) {
        return FileMigrationWorker.ScanStep.NewDataScanner.isMigrationCandidate((File) obj);
    }

    public MigrationFileInvoker(int i) {}
}

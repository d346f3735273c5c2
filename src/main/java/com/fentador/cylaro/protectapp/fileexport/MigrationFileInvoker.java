/*
 * Adapts FileMigrationWorker.ScanStep.NewDataScanner.isMigrationCandidate to a Kotlin Function1:
 * the argument is cast to File, so a non-File argument throws ClassCastException.
 */
package com.fentador.cylaro.protectapp.fileexport;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class MigrationFileInvoker implements Function1 {
    public MigrationFileInvoker() {}

    @Override
    public final Object invoke(Object file) {
        return FileMigrationWorker.ScanStep.NewDataScanner.isMigrationCandidate((File) file);
    }

    public MigrationFileInvoker(int i) {}
}

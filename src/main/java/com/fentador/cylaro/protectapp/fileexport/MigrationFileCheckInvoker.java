/*
 * Adapts FileMigrationWorker.ScanStep.NewDataScanner.hasHtMarker to a Kotlin Function1: the
 * argument is cast to File, so a non-File argument throws ClassCastException.
 */
package com.fentador.cylaro.protectapp.fileexport;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class MigrationFileCheckInvoker implements Function1 {
    public MigrationFileCheckInvoker() {}

    @Override
    public final Object invoke(Object file) {
        return FileMigrationWorker.ScanStep.NewDataScanner.hasHtMarker((File) file);
    }

    public MigrationFileCheckInvoker(int i) {}
}

package com.fentador.cylaro.protectapp.fileexport;

import com.fentador.cylaro.data.FileOperationScheduleBean;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter. The argument must be a FileOperationScheduleBean, or the cast throws
 * ClassCastException.
 */
public final class FileMigrationInvoker implements Function1 {
    public FileMigrationInvoker() {}

    @Override
    public final Object invoke(Object bean) {
        return FileMigrationManager.ignoreBean((FileOperationScheduleBean) bean);
    }

    public FileMigrationInvoker(int i) {}
}

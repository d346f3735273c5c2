package com.fentador.cylaro.protectapp.fileexport;

import com.fentador.cylaro.data.FileOperationScheduleBean;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter for FileImportUriManager. The argument must be a FileOperationScheduleBean, or
 * the cast throws.
 */
public final class FileRestoreInvoker implements Function1 {
    public FileRestoreInvoker() {}

    @Override
    public final Object invoke(Object bean) {
        return FileImportUriManager.discardBean((FileOperationScheduleBean) bean);
    }

    public FileRestoreInvoker(int i) {}
}

package com.fentador.cylaro.protectapp.fileexport;

import com.fentador.cylaro.data.FileOperationScheduleBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter for FileImportUriManager. The argument must be a FileOperationScheduleBean, or
 * the cast throws.
 */
public final class FileRestoreInvoker implements Function1 {
    public FileRestoreInvoker() {}

    @Override
    public final Object invoke(Object bean) {
        // The default progress callback of FileImportUriManager.enqueueImportUri, {}: the bean is cast and ignored.
        FileOperationScheduleBean ignored = (FileOperationScheduleBean) bean;
        return Unit.INSTANCE;
    }

    public FileRestoreInvoker(int i) {}
}

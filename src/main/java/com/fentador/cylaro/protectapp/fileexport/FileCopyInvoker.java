package com.fentador.cylaro.protectapp.fileexport;

import com.fentador.cylaro.data.FileOperationScheduleBean;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter for FileImportManager. The argument must be a FileOperationScheduleBean, or
 * the cast throws.
 */
public final class FileCopyInvoker implements Function1 {
    public FileCopyInvoker() {}

    @Override
    public final Object invoke(Object bean) {
        return FileImportManager.discardBean((FileOperationScheduleBean) bean);
    }

    public FileCopyInvoker(int i) {}
}

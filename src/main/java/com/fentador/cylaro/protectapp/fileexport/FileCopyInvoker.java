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
    public final Object invoke(Object obj) {
        return FileImportManager.discardBean((FileOperationScheduleBean) obj);
    }

    public FileCopyInvoker(int i) {}
}

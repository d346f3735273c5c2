package com.fentador.cylaro.ui.download.ac;

import com.fentador.cylaro.data.FileOperationScheduleBean;

import kotlin.jvm.functions.Function1;

/**
 * Casts the argument to FileOperationScheduleBean; any other type throws ClassCastException before
 * DownloadManagementActivity.handleDeleteResultBridge runs.
 */
public final class FileScheduleBeanFunction implements Function1 {
    public FileScheduleBeanFunction() {
    }

    @Override
    public final Object invoke(Object bean) {
        return DownloadManagementActivity.handleDeleteResultBridge((FileOperationScheduleBean) bean);
    }

    public FileScheduleBeanFunction(int i) {
    }
}

package com.fentador.cylaro.protectapp.fileexport;

import com.fentador.cylaro.data.FileOperationScheduleBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter. The argument must be a FileOperationScheduleBean, or the cast throws
 * ClassCastException.
 */
public final class FileMoveInvoker implements Function1 {
    public FileMoveInvoker() {}

    @Override
    public final Object invoke(Object bean) {
        // The default progress callback of FileMoveManager.moveTask, {}: the bean is cast and ignored.
        FileOperationScheduleBean ignored = (FileOperationScheduleBean) bean;
        return Unit.INSTANCE;
    }

    public FileMoveInvoker(int i) {}
}

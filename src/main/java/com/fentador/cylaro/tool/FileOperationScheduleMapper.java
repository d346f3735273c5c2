/*
 * Kotlin one-argument function that casts its argument to FileOperationScheduleBean and returns
 * FileScheduleUtils.onScheduleChanged for it; the int constructor ignores its argument.
 */
package com.fentador.cylaro.tool;

import com.fentador.cylaro.data.FileOperationScheduleBean;

public final class FileOperationScheduleMapper implements kotlin.jvm.functions.Function1 {
    public FileOperationScheduleMapper() {}

    @Override
    public final Object invoke(Object bean) {
        return FileScheduleUtils.onScheduleChanged((FileOperationScheduleBean) bean);
    }

    public FileOperationScheduleMapper(int i) {}
}

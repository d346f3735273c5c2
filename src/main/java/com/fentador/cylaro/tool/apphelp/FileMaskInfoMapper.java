/*
 * Kotlin one-argument function that casts its argument to FileMaskInfo and returns
 * RestoreDbTask.ignoreFileMask's result; the constructor's int argument is ignored.
 */
package com.fentador.cylaro.tool.apphelp;

import com.fentador.cylaro.dao.FileMaskInfo;

import kotlin.jvm.functions.Function1;

public final class FileMaskInfoMapper implements Function1 {
    public FileMaskInfoMapper() {
    }

    public FileMaskInfoMapper(int valueOf) {
    }

    @Override
    public final Object invoke(Object fileMask) {
        return RestoreDbTask.ignoreFileMask((FileMaskInfo) fileMask);
    }
}

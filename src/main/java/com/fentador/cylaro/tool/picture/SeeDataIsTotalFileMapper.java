/*
 * Kotlin function that casts its argument to File and returns
 * PictureHandleTool.SeeDataIsTotalFilter.isImportableFile's result; the int constructor argument
 * is unused.
 */
package com.fentador.cylaro.tool.picture;

import kotlin.jvm.functions.Function1;

import java.io.File;

public final class SeeDataIsTotalFileMapper implements Function1 {
    public SeeDataIsTotalFileMapper() {
    }

    public SeeDataIsTotalFileMapper(int valueOf) {
    }

    @Override
    public final Object invoke(Object file) {
        return PictureHandleTool.SeeDataIsTotalFilter.isImportableFile((File) file);
    }
}

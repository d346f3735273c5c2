/*
 * Kotlin no-argument function that returns PictureHandleTool.getFileMaskInfoDao() on each call;
 * the int constructor argument is ignored.
 */
package com.fentador.cylaro.tool.picture;

import kotlin.jvm.functions.Function0;

public final class PictureDataSupplier implements Function0 {
    public PictureDataSupplier() {
    }

    public PictureDataSupplier(int valueOf) {
    }

    @Override
    public final Object invoke() {
        return PictureHandleTool.getFileMaskInfoDao();
    }
}

/*
 * Kotlin Function0 whose invoke returns ImageAndFileActivity.createFileDialog(); the int
 * constructor ignores its argument.
 */
package com.fentador.cylaro.ui.activity;

import kotlin.jvm.functions.Function0;

public final class ImageAndFileSupplier implements Function0 {
    public ImageAndFileSupplier() {
    }
    @Override
    public final Object invoke() {
        return ImageAndFileActivity.createFileDialog();
    }

    public ImageAndFileSupplier(int i) {
    }
}

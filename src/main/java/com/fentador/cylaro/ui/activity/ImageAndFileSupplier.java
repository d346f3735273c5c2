package com.fentador.cylaro.ui.activity;

import hd.a_2;

/**
 * Each invoke returns ImageAndFileActivity.createFileDialog(); the int constructor argument is
 * ignored.
 */
public final class ImageAndFileSupplier implements a_2 {
    public ImageAndFileSupplier() {
    }
    @Override
    public final Object invoke() {
        return ImageAndFileActivity.createFileDialog();
    }

    public ImageAndFileSupplier(int i) {
    }
}

package com.fentador.cylaro.ui.browser.fragment;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 returning SearchFragment.unit; the int constructor ignores its argument.
 */
public final class FileManagerSupplier implements Function0 {
    public FileManagerSupplier() {
    }

    @Override
    public final Object invoke() {
        return SearchFragment.unit();
    }

    public FileManagerSupplier(int i) {
    }
}

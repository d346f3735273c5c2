package com.fentador.cylaro.ui.browser.ac;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 returning BookmarkActivity.emptyCallback; the int constructor ignores its
 * argument.
 */
public final class BookmarkSupplier implements Function0 {
    public BookmarkSupplier() {
    }

    @Override
    public final Object invoke() {
        return BookmarkActivity.emptyCallback();
    }

    public BookmarkSupplier(int i) {
    }
}

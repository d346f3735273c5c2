package com.fentador.cylaro.ui.browser;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 returning BrowserAc.defaultUnit; the int constructor ignores its argument.
 */
public final class BrowserSupplier implements Function0 {
    public BrowserSupplier() {
    }

    @Override
    public final Object invoke() {
        return BrowserAc.defaultUnit();
    }

    public BrowserSupplier(int i) {
    }
}

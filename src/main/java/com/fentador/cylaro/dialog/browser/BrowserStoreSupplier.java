/*
 * Hands the result of BrowserStore.emptyAction() to Kotlin code as a no-argument function, calling
 * it again on each invoke.
 */
package com.fentador.cylaro.dialog.browser;

import kotlin.jvm.functions.Function0;

public final class BrowserStoreSupplier implements Function0 {
    public BrowserStoreSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BrowserStore.emptyAction();
    }

    // The argument is not used.
    public BrowserStoreSupplier(int i) {
    }
}

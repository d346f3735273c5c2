package com.fentador.cylaro.dialog;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public ValueSupplier() {}

    @Override
    public final Object invoke() {
        // Returns whatever UploadDocumentDialog.emptyAction() returns, unchanged.
        return UploadDocumentDialog.emptyAction();
    }

    public ValueSupplier(int i) {}
}

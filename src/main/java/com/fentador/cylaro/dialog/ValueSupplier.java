package com.fentador.cylaro.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public ValueSupplier() {}

    @Override
    public final Object invoke() {
        // The body of UploadDocumentDialog's empty default onOpen, { }: returns Unit.
        return Unit.INSTANCE;
    }

    public ValueSupplier(int i) {}
}

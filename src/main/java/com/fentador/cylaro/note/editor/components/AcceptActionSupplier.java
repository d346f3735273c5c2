package com.fentador.cylaro.note.editor.components;

import functions.Function0;

/**
 * Returns CommonKt.emptyAcceptAction(). The int constructor ignores its argument.
 */
public final class AcceptActionSupplier implements Function0 {
    public AcceptActionSupplier() {}

    @Override
    public final Object invoke() {
        return CommonKt.emptyAcceptAction();
    }

    public AcceptActionSupplier(int i) {}
}

package com.fentador.cylaro.note.editor.components;

import functions.Function0;

/**
 * Returns CommonKt.emptyDismissAction(). The int constructor ignores its argument.
 */
public final class DismissActionSupplier implements Function0 {
    public DismissActionSupplier() {}

    @Override
    public final Object invoke() {
        return CommonKt.emptyDismissAction();
    }

    public DismissActionSupplier(int i) {}
}

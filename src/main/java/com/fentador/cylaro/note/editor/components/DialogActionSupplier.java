package com.fentador.cylaro.note.editor.components;

import functions.Function0;

/**
 * Returns CommonKt.emptyDialogAction(). The int constructor ignores its argument.
 */
public final class DialogActionSupplier implements Function0 {
    public DialogActionSupplier() {}

    @Override
    public final Object invoke() {
        return CommonKt.emptyDialogAction();
    }

    public DialogActionSupplier(int i) {}
}

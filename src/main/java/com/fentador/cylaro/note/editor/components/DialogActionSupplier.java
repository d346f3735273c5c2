/*
 * Kotlin no-argument callback that runs CommonKtKt.emptyDialogAction for its effects and returns
 * Unit.INSTANCE, which is what Kotlin expects from a function that returns Unit.
 */
package com.fentador.cylaro.note.editor.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns CommonKtKt.emptyDialogAction(). The int constructor ignores its argument.
 */
public final class DialogActionSupplier implements Function0 {
    public DialogActionSupplier() {}

    @Override
    public final Object invoke() {
        CommonKtKt.emptyDialogAction();
        return Unit.INSTANCE;
    }

    public DialogActionSupplier(int i) {}
}

/*
 * Kotlin no-argument callback that runs CommonKtKt.emptyDismissAction for its effects and returns
 * Unit.INSTANCE, which is what Kotlin expects from a function that returns Unit.
 */
package com.fentador.cylaro.note.editor.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns CommonKtKt.emptyDismissAction(). The int constructor ignores its argument.
 */
public final class DismissActionSupplier implements Function0 {
    public DismissActionSupplier() {}

    @Override
    public final Object invoke() {
        CommonKtKt.emptyDismissAction();
        return Unit.INSTANCE;
    }

    public DismissActionSupplier(int i) {}
}

/*
 * Kotlin no-argument callback that runs CommonKtKt.emptyAcceptAction for its effects and returns
 * Unit.INSTANCE, which is what Kotlin expects from a function that returns Unit.
 */
package com.fentador.cylaro.note.editor.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns CommonKtKt.emptyAcceptAction(). The int constructor ignores its argument.
 */
public final class AcceptActionSupplier implements Function0 {
    public AcceptActionSupplier() {}

    @Override
    public final Object invoke() {
        CommonKtKt.emptyAcceptAction();
        return Unit.INSTANCE;
    }

    public AcceptActionSupplier(int i) {}
}

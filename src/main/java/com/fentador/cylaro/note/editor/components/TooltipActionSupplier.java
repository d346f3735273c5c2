/*
 * Kotlin no-argument callback that runs CommonKtKt.emptyTooltipAction for its effects and returns
 * Unit.INSTANCE, which is what Kotlin expects from a function that returns Unit.
 */
package com.fentador.cylaro.note.editor.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns CommonKtKt.emptyTooltipAction(). The int constructor ignores its argument.
 */
public final class TooltipActionSupplier implements Function0 {
    public TooltipActionSupplier() {}

    @Override
    public final Object invoke() {
        CommonKtKt.emptyTooltipAction();
        return Unit.INSTANCE;
    }

    public TooltipActionSupplier(int i) {}
}

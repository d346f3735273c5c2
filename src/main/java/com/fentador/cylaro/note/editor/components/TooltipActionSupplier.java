package com.fentador.cylaro.note.editor.components;

import functions.Function0;

/**
 * Returns CommonKt.emptyTooltipAction(). The int constructor ignores its argument.
 */
public final class TooltipActionSupplier implements Function0 {
    public TooltipActionSupplier() {}

    @Override
    public final Object invoke() {
        return CommonKt.emptyTooltipAction();
    }

    public TooltipActionSupplier(int i) {}
}

package com.fentador.cylaro.note.editor.components.staggeredgrid.extensions;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

/**
 * Adapts ModifierExtensionsKt.longPressDragStartedDefault to a one-argument function, casting the
 * argument to Offset.
 */
public final class ModifierBLambda implements Function1 {
    public ModifierBLambda() {
    }

    @Override
    public final Object invoke(Object offset) {
        return ModifierExtensionsKt.longPressDragStartedDefault((Offset) offset);
    }

    /**
     * The int argument is ignored, so both constructors behave the same.
     */
    public ModifierBLambda(int i) {
    }
}

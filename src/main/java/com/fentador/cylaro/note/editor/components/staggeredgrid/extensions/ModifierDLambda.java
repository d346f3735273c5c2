package com.fentador.cylaro.note.editor.components.staggeredgrid.extensions;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

/**
 * Adapts ModifierExtensionsKt.dragStartedDefault to a one-argument function, casting the argument
 * to Offset.
 */
public final class ModifierDLambda implements Function1 {
    public ModifierDLambda() {
    }

    @Override
    public final Object invoke(Object offset) {
        return ModifierExtensionsKt.dragStartedDefault((Offset) offset);
    }

    /**
     * The int argument is ignored, so both constructors behave the same.
     */
    public ModifierDLambda(int i) {
    }
}

/*
 * Wraps ModifierExtensionsKt.longPressDragStoppedDefault as a no-argument Kotlin function whose
 * invoke returns that call's result; neither constructor does anything.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid.extensions;

public final class ModifierALambda implements kotlin.jvm.functions.Function0 {
    public ModifierALambda() {
    }

    @Override
    public final Object invoke() {
        return ModifierExtensionsKt.longPressDragStoppedDefault();
    }

    public ModifierALambda(int i) {
    }
}

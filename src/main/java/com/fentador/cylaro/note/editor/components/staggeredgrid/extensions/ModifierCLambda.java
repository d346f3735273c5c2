/*
 * Wraps ModifierExtensionsKt.dragStoppedDefault as a no-argument Kotlin function whose invoke
 * returns that call's result unchanged; neither constructor does anything.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid.extensions;

public final class ModifierCLambda implements kotlin.jvm.functions.Function0 {
    public ModifierCLambda() {
    }

    @Override
    public final Object invoke() {
        return ModifierExtensionsKt.dragStoppedDefault();
    }

    public ModifierCLambda(int i) {
    }
}

/*
 * Stateless Function1 whose result is whatever defaultDragStarted returns. An argument that is not
 * an Offset fails the cast with ClassCastException, and the int constructor discards its value.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

/**
 * Casts its argument to Offset and passes it to ReorderableScope.DefaultImpls.defaultDragStarted.
 */
public final class ReorderableScopeFunction implements Function1 {
    public ReorderableScopeFunction() {}

    @Override
    public final Object invoke(Object it) {
        return ReorderableScope.DefaultImpls.defaultDragStarted((Offset) it);
    }

    public ReorderableScopeFunction(int i) {}
}

package com.fentador.cylaro.note.editor.components.staggeredgrid;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

/**
 * Casts its argument to Offset and passes it to onDragStartedDefault. The int constructor ignores its
 * argument.
 */
public final class ItemScopeDragStartedFunction implements Function1 {
    public ItemScopeDragStartedFunction() {}

    @Override
    public final Object invoke(Object it) {
        return ReorderableCollectionItemScope.DefaultImpls.onDragStartedDefault((Offset) it);
    }

    public ItemScopeDragStartedFunction(int i) {}
}

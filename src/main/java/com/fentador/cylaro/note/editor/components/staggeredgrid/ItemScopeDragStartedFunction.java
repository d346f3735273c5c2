package com.fentador.cylaro.note.editor.components.staggeredgrid;

import a0.g_2;

import functions.Function1;

/**
 * Casts its argument to g_2 and passes it to onDragStartedDefault. The int constructor ignores its
 * argument.
 */
public final class ItemScopeDragStartedFunction implements Function1 {
    public ItemScopeDragStartedFunction() {}

    @Override
    public final Object invoke(Object it) {
        return ReorderableCollectionItemScope.DefaultImpls.onDragStartedDefault((g_2) it);
    }

    public ItemScopeDragStartedFunction(int i) {}
}

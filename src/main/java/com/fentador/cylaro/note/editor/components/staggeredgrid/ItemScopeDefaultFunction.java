package com.fentador.cylaro.note.editor.components.staggeredgrid;

import a0.g_2;

import functions.Function1;

/**
 * Casts its argument to g_2 and passes it to onLongPressDragStartedDefault. The int constructor
 * ignores its argument.
 */
public final class ItemScopeDefaultFunction implements Function1 {
    public ItemScopeDefaultFunction() {}

    @Override
    public final Object invoke(Object it) {
        return ReorderableCollectionItemScope.DefaultImpls.onLongPressDragStartedDefault((g_2) it);
    }

    public ItemScopeDefaultFunction(int i) {}
}

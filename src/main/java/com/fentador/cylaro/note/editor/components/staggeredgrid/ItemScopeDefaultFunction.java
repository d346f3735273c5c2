package com.fentador.cylaro.note.editor.components.staggeredgrid;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

/**
 * Casts its argument to Offset and passes it to onLongPressDragStartedDefault. The int constructor
 * ignores its argument.
 */
public final class ItemScopeDefaultFunction implements Function1 {
    public ItemScopeDefaultFunction() {}

    @Override
    public final Object invoke(Object it) {
        return ReorderableCollectionItemScope.DefaultImpls.onLongPressDragStartedDefault((Offset) it);
    }

    public ItemScopeDefaultFunction(int i) {}
}

/*
 * Function1 that casts each argument to LazyCollectionItemInfo and returns
 * ReorderableLazyCollectionState.isItemDragging for it; any other type throws ClassCastException.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

import kotlin.jvm.functions.Function1;

public final class ItemInfoIsDraggingFunction implements Function1 {
    public ItemInfoIsDraggingFunction() {}

    @Override
    public final Object invoke(Object item) {
        return ReorderableLazyCollectionState.isItemDragging((LazyCollectionItemInfo) item);
    }

    public ItemInfoIsDraggingFunction(int i) {}
}

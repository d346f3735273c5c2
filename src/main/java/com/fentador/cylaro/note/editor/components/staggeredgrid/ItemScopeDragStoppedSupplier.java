/*
 * Function0 that returns ReorderableCollectionItemScope.DefaultImpls.onDragStoppedDefault() on
 * each call; neither constructor stores anything.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

public final class ItemScopeDragStoppedSupplier implements functions.Function0 {
    public ItemScopeDragStoppedSupplier() {}

    @Override
    public final Object invoke() {
        return ReorderableCollectionItemScope.DefaultImpls.onDragStoppedDefault();
    }

    public ItemScopeDragStoppedSupplier(int i) {}
}

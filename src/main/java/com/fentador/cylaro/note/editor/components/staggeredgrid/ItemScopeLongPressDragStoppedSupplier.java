/*
 * Function0 that returns
 * ReorderableCollectionItemScope.DefaultImpls.onLongPressDragStoppedDefault() on each call;
 * neither constructor stores anything, so instances are interchangeable.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

public final class ItemScopeLongPressDragStoppedSupplier implements functions.Function0 {
    public ItemScopeLongPressDragStoppedSupplier() {}

    @Override
    public final Object invoke() {
        return ReorderableCollectionItemScope.DefaultImpls.onLongPressDragStoppedDefault();
    }

    public ItemScopeLongPressDragStoppedSupplier(int i) {}
}

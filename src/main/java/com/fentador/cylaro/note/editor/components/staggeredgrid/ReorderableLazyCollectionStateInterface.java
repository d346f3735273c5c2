/*
 * A single query that reports whether any item is being dragged.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

public interface ReorderableLazyCollectionStateInterface {

    boolean isAnyItemDragging();
}

/*
 * Function1 bound to one ReorderableLazyCollectionState: each invoke casts its argument to
 * LazyCollectionItemInfo and passes it, together with that state, to the static handleItemInfo.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

import kotlin.jvm.functions.Function1;

public final class ItemInfoFunction implements Function1 {
    /**
     * Fixed at construction, so every invoke uses this same state.
     */
    public final ReorderableLazyCollectionState $this_run;

    public ItemInfoFunction(ReorderableLazyCollectionState reorderableLazyCollectionState) {
        this.$this_run = reorderableLazyCollectionState;
    }

    @Override
    public final Object invoke(Object it) {
        return ReorderableLazyCollectionState.handleItemInfo(this.$this_run, (LazyCollectionItemInfo) it);
    }
}

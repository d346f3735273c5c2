/*
 * Function2 that casts both arguments to j_2 and returns ReorderableLazyCollectionState.merge of
 * them, keeping the order found first, proposed second.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

import a0.j_2;

import kotlin.jvm.functions.Function2;

public final class ReorderableStateMergeFunction implements Function2 {
    public ReorderableStateMergeFunction() {}

    @Override
    public final Object invoke(Object found, Object proposed) {
        return ReorderableLazyCollectionState.merge((j_2) found, (j_2) proposed);
    }

    public ReorderableStateMergeFunction(int i) {}
}

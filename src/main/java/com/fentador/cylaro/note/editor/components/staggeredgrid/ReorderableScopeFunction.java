package com.fentador.cylaro.note.editor.components.staggeredgrid;

import a0.g_2;

import functions.Function1;

/**
 * Casts its argument to g_2 and passes it to ReorderableScope.DefaultImpls.defaultDragStarted.
 */
public final class ReorderableScopeFunction implements Function1 {
    public ReorderableScopeFunction() {}

    @Override
    public final Object invoke(Object it) {
        return ReorderableScope.DefaultImpls.defaultDragStarted((g_2) it);
    }

    public ReorderableScopeFunction(int i) {}
}

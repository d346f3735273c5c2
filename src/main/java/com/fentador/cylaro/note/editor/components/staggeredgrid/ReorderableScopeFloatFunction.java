/*
 * Function1 that casts its argument to Float and returns
 * ReorderableScope.DefaultImpls.defaultDragStopped with it; a non-Float argument throws
 * ClassCastException.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

import kotlin.jvm.functions.Function1;

public final class ReorderableScopeFloatFunction implements Function1 {
    public ReorderableScopeFloatFunction() {}

    @Override
    public final Object invoke(Object it) {
        return ReorderableScope.DefaultImpls.defaultDragStopped((Float) it);
    }

    public ReorderableScopeFloatFunction(int i) {}
}

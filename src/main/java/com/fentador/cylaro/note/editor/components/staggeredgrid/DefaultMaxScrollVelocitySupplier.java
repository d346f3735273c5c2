/*
 * Function0 that returns ReorderableListKt.defaultMaxScrollVelocity() on each invoke; it keeps no
 * state, so instances are interchangeable.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

public final class DefaultMaxScrollVelocitySupplier implements functions.Function0 {
    public DefaultMaxScrollVelocitySupplier() {}

    @Override
    public final Object invoke() {
        return ReorderableListKt.defaultMaxScrollVelocity();
    }

    public DefaultMaxScrollVelocitySupplier(int i) {}
}

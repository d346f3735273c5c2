/*
 * Function0 that returns ReorderableListKt.defaultScrollThreshold() on each invoke; it keeps no
 * state, so instances are interchangeable.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

public final class DefaultScrollThresholdSupplier implements functions.Function0 {
    public DefaultScrollThresholdSupplier() {}

    @Override
    public final Object invoke() {
        return ReorderableListKt.defaultScrollThreshold();
    }

    public DefaultScrollThresholdSupplier(int i) {}
}

/*
 * Function0 that returns AllNoteViewHelper.createAdapter() on every invoke; it holds no state.
 */
package com.fentador.cylaro.note;

import kotlin.jvm.functions.Function0;

public final class ValueHashSupplier implements Function0 {
    public ValueHashSupplier() {}

    @Override
    public final Object invoke() {
        return AllNoteViewHelper.createAdapter();
    }

    public ValueHashSupplier(int i) {}
}

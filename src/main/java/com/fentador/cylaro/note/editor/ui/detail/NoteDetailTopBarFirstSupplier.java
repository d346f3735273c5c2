/*
 * Wraps NoteDetailTopBarKt.topBarFirst as a no-argument Kotlin function; each invoke calls it and
 * returns its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailTopBarFirstSupplier
        implements Function0 {
    public NoteDetailTopBarFirstSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.topBarFirst();
    }

    public NoteDetailTopBarFirstSupplier(int i) {}
}

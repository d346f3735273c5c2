/*
 * Wraps NoteDetailTopBarKt.topBarSecond as a no-argument Kotlin function; each invoke calls it and
 * returns its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailTopBarSecondSupplier
        implements Function0 {
    public NoteDetailTopBarSecondSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.topBarSecond();
    }

    public NoteDetailTopBarSecondSupplier(int i) {}
}

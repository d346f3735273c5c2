/*
 * Wraps NoteDetailTopBarKt.topBarFourth as a no-argument Kotlin function; each invoke calls it and
 * returns its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailTopBarFourthSupplier
        implements Function0 {
    public NoteDetailTopBarFourthSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.topBarFourth();
    }

    public NoteDetailTopBarFourthSupplier(int i) {}
}

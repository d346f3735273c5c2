/*
 * Wraps NoteDetailTopBarKt.topBarThird as a no-argument Kotlin function; each invoke calls it and
 * returns its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailTopBarThirdSupplier
        implements Function0 {
    public NoteDetailTopBarThirdSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.topBarThird();
    }

    public NoteDetailTopBarThirdSupplier(int i) {}
}

/*
 * Wraps NoteDetailScreenKt.noOpAction12 as a no-argument Kotlin function; each invoke calls it and
 * returns its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailScreenFifthSupplier
        implements Function0 {
    public NoteDetailScreenFifthSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction12();
    }

    public NoteDetailScreenFifthSupplier(int i) {}
}

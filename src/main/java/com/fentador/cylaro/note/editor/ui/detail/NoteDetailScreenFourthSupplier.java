/*
 * Wraps NoteDetailScreenKt.noOpAction as a no-argument Kotlin function; each invoke calls it and
 * returns its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailScreenFourthSupplier
        implements Function0 {
    public NoteDetailScreenFourthSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction();
    }

    public NoteDetailScreenFourthSupplier(int i) {}
}

/*
 * Wraps NoteDetailScreenKt.noOpAction10 as a no-argument Kotlin function and calls it afresh on
 * every invoke.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailScreenFirstSupplier
        implements Function0 {
    public NoteDetailScreenFirstSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction10();
    }

    public NoteDetailScreenFirstSupplier(int i) {}
}

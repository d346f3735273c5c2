/*
 * Wraps NoteDetailScreenKt.noOpAction6 as a no-argument Kotlin function; every invoke calls it
 * anew.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailScreenSupplier
        implements Function0 {
    public NoteDetailScreenSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction6();
    }

    public NoteDetailScreenSupplier(int i) {}
}

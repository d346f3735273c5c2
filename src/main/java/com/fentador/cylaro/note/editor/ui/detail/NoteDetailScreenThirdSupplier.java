/*
 * Wraps NoteDetailScreenKt.noOpAction11 as a no-argument Kotlin function; each invoke calls it and
 * returns its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailScreenThirdSupplier
        implements Function0 {
    public NoteDetailScreenThirdSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction11();
    }

    public NoteDetailScreenThirdSupplier(int i) {}
}

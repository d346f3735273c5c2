/*
 * Wraps NoteDetailScreenKt.noOpAction14 as a no-argument Kotlin function, calling it on each
 * invoke and returning its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailScreenSixthSupplier
        implements Function0 {
    public NoteDetailScreenSixthSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction14();
    }

    public NoteDetailScreenSixthSupplier(int i) {}
}

/*
 * Wraps NoteDetailContentKt.ignoreContentTitle as a one-argument Kotlin function over a String,
 * with no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class NoteDetailContentStringMapper
        implements Function1 {
    public NoteDetailContentStringMapper() {}

    /**
     * Other argument types throw ClassCastException.
     */
    @Override
    public final Object invoke(Object title) {
        return NoteDetailContentKt.ignoreContentTitle((String) title);
    }

    public NoteDetailContentStringMapper(int i) {}
}

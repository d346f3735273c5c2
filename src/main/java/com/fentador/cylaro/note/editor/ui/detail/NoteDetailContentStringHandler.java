/*
 * Wraps NoteDetailContentKt.ignoreHeaderTitle as a one-argument Kotlin function over a String
 * title.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class NoteDetailContentStringHandler
        implements Function1 {
    public NoteDetailContentStringHandler() {}

    /**
     * A non-String argument throws ClassCastException; a null argument is passed on unchanged.
     */
    @Override
    public final Object invoke(Object title) {
        return NoteDetailContentKt.ignoreHeaderTitle((String) title);
    }

    public NoteDetailContentStringHandler(int i) {}
}

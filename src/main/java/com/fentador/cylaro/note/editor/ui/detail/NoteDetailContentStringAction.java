/*
 * Wraps NoteDetailContentKt.ignoreItemText as a one-argument Kotlin function over a String.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class NoteDetailContentStringAction
        implements Function1 {
    public NoteDetailContentStringAction() {}

    /**
     * A non-String argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object text) {
        return NoteDetailContentKt.ignoreItemText((String) text);
    }

    public NoteDetailContentStringAction(int i) {}
}

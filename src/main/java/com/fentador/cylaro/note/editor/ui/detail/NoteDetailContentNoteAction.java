/*
 * Wraps NoteDetailContentKt.ignoreNoteItemToggle as a one-argument Kotlin function over a
 * NoteItem, returning that call's result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailContentNoteAction
        implements Function1 {
    public NoteDetailContentNoteAction() {}

    /**
     * A non-NoteItem argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailContentKt.ignoreNoteItemToggle((NoteItem) noteItem);
    }

    public NoteDetailContentNoteAction(int i) {}
}

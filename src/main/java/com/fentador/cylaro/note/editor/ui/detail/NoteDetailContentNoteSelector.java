/*
 * Wraps NoteDetailContentKt.ignoreNoteItemMedia as a one-argument Kotlin function over a NoteItem.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailContentNoteSelector
        implements Function1 {
    public NoteDetailContentNoteSelector() {}

    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailContentKt.ignoreNoteItemMedia((NoteItem) noteItem);
    }

    /**
     * The int is ignored, so both constructors produce identical instances with no fields.
     */
    public NoteDetailContentNoteSelector(int i) {}
}

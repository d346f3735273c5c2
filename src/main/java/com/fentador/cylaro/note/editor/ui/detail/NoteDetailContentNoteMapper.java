/*
 * Wraps NoteDetailContentKt.ignoreNoteItemFocus as a one-argument Kotlin function over a NoteItem,
 * with no fields.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailContentNoteMapper
        implements Function1 {
    public NoteDetailContentNoteMapper() {}

    /**
     * Anything but a NoteItem or null throws ClassCastException.
     */
    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailContentKt.ignoreNoteItemFocus((NoteItem) noteItem);
    }

    public NoteDetailContentNoteMapper(int i) {}
}

/*
 * Wraps NoteDetailItemsKt.discardTableItemFocus as a one-argument Kotlin function over a NoteItem,
 * returning its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailItemsNoteToggle
        implements Function1 {
    public NoteDetailItemsNoteToggle() {}

    /**
     * A non-NoteItem argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailItemsKt.discardTableItemFocus((NoteItem) noteItem);
    }

    public NoteDetailItemsNoteToggle(int i) {}
}

/*
 * Wraps NoteDetailItemsKt.discardCellItemDelete as a one-argument Kotlin function over a NoteItem,
 * holding no state.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailItemsNoteSelector
        implements Function1 {
    public NoteDetailItemsNoteSelector() {}

    /**
     * The argument is cast first, so a wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailItemsKt.discardCellItemDelete((NoteItem) noteItem);
    }

    public NoteDetailItemsNoteSelector(int i) {}
}

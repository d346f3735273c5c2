/*
 * Wraps NoteDetailItemsKt.discardCellItemFocus as a one-argument Kotlin function over a NoteItem.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailItemsNoteFilter
        implements Function1 {
    public NoteDetailItemsNoteFilter() {}

    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailItemsKt.discardCellItemFocus((NoteItem) noteItem);
    }

    /**
     * The int is ignored, so both constructors yield identical instances.
     */
    public NoteDetailItemsNoteFilter(int i) {}
}

package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import hd.l_2;

public final class NoteDetailItemsNoteSelector
        implements l_2 {
    public NoteDetailItemsNoteSelector() {}

    @Override
    public final Object invoke(Object p0) {
        // A non-NoteItem argument throws ClassCastException; null reaches discardCellItemDelete
        // unchanged.
        return NoteDetailItemsKt.discardCellItemDelete((NoteItem) p0);
    }

    public NoteDetailItemsNoteSelector(int i) {}
}

package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import hd.l_2;

public final class NoteDetailItemsNoteMapper
        implements l_2 {
    public NoteDetailItemsNoteMapper() {}

    @Override
    public final Object invoke(Object p0) {
        // A non-NoteItem argument throws ClassCastException; null reaches discardCellItemChange
        // unchanged.
        return NoteDetailItemsKt.discardCellItemChange((NoteItem) p0);
    }

    public NoteDetailItemsNoteMapper(int i) {}
}

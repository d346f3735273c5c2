package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import hd.l_2;

public final class NoteDetailItemsNoteMover
        implements l_2 {
    public NoteDetailItemsNoteMover() {}

    @Override
    public final Object invoke(Object p0) {
        // A non-NoteItem argument throws ClassCastException; null reaches discardImageItemDelete
        // unchanged.
        return NoteDetailItemsKt.discardImageItemDelete((NoteItem) p0);
    }

    public NoteDetailItemsNoteMover(int i) {}
}

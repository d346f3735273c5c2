package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import hd.l_2;

public final class NoteDetailScreenNoteMapper
        implements l_2 {
    public NoteDetailScreenNoteMapper() {}

    @Override
    public final Object invoke(Object p0) {
        // A non-NoteItem argument throws ClassCastException; null reaches noOpNoteItemE unchanged.
        return NoteDetailScreenKt.noOpNoteItemE((NoteItem) p0);
    }

    public NoteDetailScreenNoteMapper(int i) {}
}

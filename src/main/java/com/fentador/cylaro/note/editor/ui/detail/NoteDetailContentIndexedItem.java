package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

public final class NoteDetailContentIndexedItem
        implements hd.p_2 {
    public NoteDetailContentIndexedItem() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Expects an Integer then a NoteItem, in that order; swapped arguments throw
        // ClassCastException.
        return NoteDetailContentKt.noteItemKey((Integer) p0, (NoteItem) p1);
    }

    public NoteDetailContentIndexedItem(int i) {}
}

package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function2;

public final class NoteDetailContentIndexedItem
        implements Function2 {
    public NoteDetailContentIndexedItem() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Expects an Integer then a NoteItem, in that order; swapped arguments throw
        // ClassCastException.
        return NoteDetailContentKt.noteItemKey((Integer) p0, (NoteItem) p1);
    }

    public NoteDetailContentIndexedItem(int i) {}
}

/*
 * Wraps NoteDetailContentKt.noteItemKey as a two-argument Kotlin function that takes an Integer
 * index, then a NoteItem.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function2;

public final class NoteDetailContentIndexedItem
        implements Function2 {
    public NoteDetailContentIndexedItem() {}

    /**
     * The index must be a boxed Integer; a Long or any other Number throws ClassCastException.
     */
    @Override
    public final Object invoke(Object index, Object noteItem) {
        return NoteDetailContentKt.noteItemKey((Integer) index, (NoteItem) noteItem);
    }

    public NoteDetailContentIndexedItem(int i) {}
}

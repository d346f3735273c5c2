/*
 * Exposes NoteDetailItemsKt.discardTextFieldItemFocus as a Function1 taking a NoteItem; instances
 * have no fields.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class ItemsNoteItemFunctionA2 implements Function1 {
    public ItemsNoteItemFunctionA2() {}

    @Override
    public final Object invoke(Object noteItem) {
        // A non-NoteItem argument throws ClassCastException; null passes through.
        return NoteDetailItemsKt.discardTextFieldItemFocus((NoteItem) noteItem);
    }

    public ItemsNoteItemFunctionA2(int i) {}
}

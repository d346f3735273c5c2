/*
 * Exposes NoteDetailContentKt.ignoreNoteItemView as a Function1 taking a NoteItem; it has no
 * fields, so all instances act alike.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class ContentNoteItemFunctionA implements Function1 {
    public ContentNoteItemFunctionA() {}

    @Override
    public final Object invoke(Object noteItem) {
        // A wrong argument type throws ClassCastException; null passes through.
        return NoteDetailContentKt.ignoreNoteItemView((NoteItem) noteItem);
    }

    public ContentNoteItemFunctionA(int i) {}
}

/*
 * Exposes NoteDetailScreenKt.noOpNoteItemF as a Function1 callback over NoteItem, returning its
 * result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class ScreenNoteItemFunctionV implements Function1 {
    public ScreenNoteItemFunctionV() {}

    @Override
    public final Object invoke(Object noteItem) {
        // A wrong argument type throws ClassCastException; null reaches the target as is.
        return NoteDetailScreenKt.noOpNoteItemF((NoteItem) noteItem);
    }

    public ScreenNoteItemFunctionV(int i) {}
}

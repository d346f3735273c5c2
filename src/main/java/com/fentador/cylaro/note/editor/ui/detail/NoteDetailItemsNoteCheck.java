/*
 * Wraps NoteDetailItemsKt.discardTableItemDelete as a one-argument Kotlin function over a
 * NoteItem, with no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailItemsNoteCheck
        implements Function1 {
    public NoteDetailItemsNoteCheck() {}

    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailItemsKt.discardTableItemDelete((NoteItem) noteItem);
    }

    /**
     * The int is ignored, so the instance matches the no-argument constructor exactly.
     */
    public NoteDetailItemsNoteCheck(int i) {}
}

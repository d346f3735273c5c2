/*
 * Wraps NoteDetailScreenKt.noOpNoteItemD as a one-argument Kotlin function over a NoteItem, with
 * no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailScreenNoteHandler
        implements Function1 {
    public NoteDetailScreenNoteHandler() {}

    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailScreenKt.noOpNoteItemD((NoteItem) noteItem);
    }

    /**
     * The int is ignored, giving the same instance as the no-argument constructor.
     */
    public NoteDetailScreenNoteHandler(int i) {}
}

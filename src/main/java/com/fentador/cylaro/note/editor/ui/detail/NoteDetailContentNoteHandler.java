/*
 * Wraps NoteDetailContentKt.ignoreNoteItemAdd as a one-argument Kotlin function over a NoteItem,
 * with no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailContentNoteHandler
        implements Function1 {
    public NoteDetailContentNoteHandler() {}

    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailContentKt.ignoreNoteItemAdd((NoteItem) noteItem);
    }

    /**
     * The int is ignored, so this builds the same instance as the no-argument constructor.
     */
    public NoteDetailContentNoteHandler(int i) {}
}

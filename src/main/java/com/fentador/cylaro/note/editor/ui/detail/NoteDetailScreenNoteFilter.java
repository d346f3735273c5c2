/*
 * Wraps NoteDetailScreenKt.noOpNoteItem as a one-argument Kotlin function over a NoteItem.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailScreenNoteFilter
        implements Function1 {
    public NoteDetailScreenNoteFilter() {}

    /**
     * A non-NoteItem argument throws ClassCastException; a null argument is passed on unchanged.
     */
    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailScreenKt.noOpNoteItem((NoteItem) noteItem);
    }

    public NoteDetailScreenNoteFilter(int i) {}
}

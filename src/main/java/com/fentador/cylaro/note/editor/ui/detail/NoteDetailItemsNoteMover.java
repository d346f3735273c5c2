/*
 * Wraps NoteDetailItemsKt.discardImageItemDelete as a one-argument Kotlin function over a
 * NoteItem, with no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailItemsNoteMover
        implements Function1 {
    public NoteDetailItemsNoteMover() {}

    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailItemsKt.discardImageItemDelete((NoteItem) noteItem);
    }

    /**
     * The int is ignored, giving the same instance as the no-argument constructor.
     */
    public NoteDetailItemsNoteMover(int i) {}
}

/*
 * Wraps NoteDetailItemsKt.discardImageItemClick as a one-argument Kotlin function over a NoteItem.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailItemsNoteSorter
        implements Function1 {
    public NoteDetailItemsNoteSorter() {}

    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailItemsKt.discardImageItemClick((NoteItem) noteItem);
    }

    /**
     * The int is ignored, so both constructors give identical instances.
     */
    public NoteDetailItemsNoteSorter(int i) {}
}

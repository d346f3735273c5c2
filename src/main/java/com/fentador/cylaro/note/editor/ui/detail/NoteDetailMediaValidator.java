/*
 * Wraps NoteDetailViewModel$checkMediaValid$1.mediaPathOrEmpty as a one-argument Kotlin function
 * over a NoteItem, returning that call's result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.NoteItem;

import kotlin.jvm.functions.Function1;

public final class NoteDetailMediaValidator
        implements Function1 {
    public NoteDetailMediaValidator() {}

    /**
     * Anything but a NoteItem or null throws ClassCastException.
     */
    @Override
    public final Object invoke(Object noteItem) {
        return NoteDetailViewModel$checkMediaValid$1.mediaPathOrEmpty((NoteItem) noteItem);
    }

    public NoteDetailMediaValidator(int i) {}
}

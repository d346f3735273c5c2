/*
 * Wraps NoteDetailScreenKt.noOpNoteColor as a Function1 over NoteColor, returning whatever that
 * call returns.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.NoteColor;

import kotlin.jvm.functions.Function1;

public final class ScreenNoteColorFunctionH implements Function1 {
    public ScreenNoteColorFunctionH() {}

    @Override
    public final Object invoke(Object color) {
        // A non-NoteColor argument throws ClassCastException; null is passed on.
        return NoteDetailScreenKt.noOpNoteColor((NoteColor) color);
    }

    public ScreenNoteColorFunctionH(int i) {}
}

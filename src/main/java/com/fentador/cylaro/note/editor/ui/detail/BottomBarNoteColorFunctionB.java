/*
 * Wraps NoteDetailBottomBarKt.noOpBottomBarColor3 as a Function1 over NoteColor, returning that
 * call's result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.NoteColor;

import kotlin.jvm.functions.Function1;

public final class BottomBarNoteColorFunctionB implements Function1 {
    public BottomBarNoteColorFunctionB() {}

    @Override
    public final Object invoke(Object color) {
        // A non-NoteColor argument throws ClassCastException; null is passed on as it is.
        return NoteDetailBottomBarKt.noOpBottomBarColor3((NoteColor) color);
    }

    public BottomBarNoteColorFunctionB(int i) {}
}

/*
 * Exposes NoteDetailTopBarKt.noOpTopBarColor2 as a Function1 taking a NoteColor; the class is
 * stateless.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.NoteColor;

import kotlin.jvm.functions.Function1;

public final class TopBarNoteColorFunctionH implements Function1 {
    public TopBarNoteColorFunctionH() {}

    @Override
    public final Object invoke(Object color) {
        // A wrongly typed argument fails the cast with ClassCastException; null passes through.
        return NoteDetailTopBarKt.noOpTopBarColor2((NoteColor) color);
    }

    public TopBarNoteColorFunctionH(int i) {}
}

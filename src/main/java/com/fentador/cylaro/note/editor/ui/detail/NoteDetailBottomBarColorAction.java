/*
 * Wraps NoteDetailBottomBarKt.colorAction as a one-argument Kotlin function over a NoteColor, with
 * no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.NoteColor;

import kotlin.jvm.functions.Function1;

public final class NoteDetailBottomBarColorAction
        implements Function1 {
    public NoteDetailBottomBarColorAction() {}

    /**
     * Other argument types throw ClassCastException.
     */
    @Override
    public final Object invoke(Object color) {
        return NoteDetailBottomBarKt.colorAction((NoteColor) color);
    }

    public NoteDetailBottomBarColorAction(int i) {}
}

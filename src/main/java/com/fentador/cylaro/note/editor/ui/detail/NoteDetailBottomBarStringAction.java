/*
 * Wraps NoteDetailBottomBarKt.stringAction as a one-argument Kotlin function over a String.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class NoteDetailBottomBarStringAction
        implements Function1 {
    public NoteDetailBottomBarStringAction() {}

    /**
     * A non-String argument throws ClassCastException; a null argument is passed on unchanged.
     */
    @Override
    public final Object invoke(Object text) {
        return NoteDetailBottomBarKt.stringAction((String) text);
    }

    public NoteDetailBottomBarStringAction(int i) {}
}

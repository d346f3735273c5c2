/*
 * Wraps NoteDetailBottomBarKt.stringHandler as a one-argument Kotlin function over a String, with
 * no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class NoteDetailBottomBarStringHandler
        implements Function1 {
    public NoteDetailBottomBarStringHandler() {}

    @Override
    public final Object invoke(Object text) {
        return NoteDetailBottomBarKt.stringHandler((String) text);
    }

    /**
     * The int is ignored, with the same result as the no-argument constructor.
     */
    public NoteDetailBottomBarStringHandler(int i) {}
}

/*
 * Wraps NoteDetailItemsKt.discardImageItemPath as a one-argument Kotlin function over a String
 * path.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class NoteDetailItemsStringHandler
        implements Function1 {
    public NoteDetailItemsStringHandler() {}

    /**
     * A non-String argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object path) {
        return NoteDetailItemsKt.discardImageItemPath((String) path);
    }

    public NoteDetailItemsStringHandler(int i) {}
}

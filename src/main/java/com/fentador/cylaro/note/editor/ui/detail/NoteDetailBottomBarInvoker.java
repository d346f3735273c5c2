/*
 * Supplies the note detail bottom bar's initial state as a Kotlin no-argument function by
 * delegating to NoteDetailBottomBarKt.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailBottomBarInvoker implements Function0 {
    public NoteDetailBottomBarInvoker() {
    }

    @Override
    public final Object invoke() {
        return NoteDetailBottomBarKt.bottomBarInitialState();
    }

    public NoteDetailBottomBarInvoker(int i) {
    }
}

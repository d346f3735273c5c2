package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class NoteDetailBottomBarStringHandler
        implements Function1 {
    public NoteDetailBottomBarStringHandler() {}

    @Override
    public final Object invoke(Object p0) {
        // A non-String argument throws ClassCastException; null reaches stringHandler unchanged.
        return NoteDetailBottomBarKt.stringHandler((String) p0);
    }

    public NoteDetailBottomBarStringHandler(int i) {}
}

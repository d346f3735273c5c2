package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class NoteDetailBottomBarStringAction
        implements Function1 {
    public NoteDetailBottomBarStringAction() {}

    @Override
    public final Object invoke(Object p0) {
        // A non-String argument throws ClassCastException; null reaches stringAction unchanged.
        return NoteDetailBottomBarKt.stringAction((String) p0);
    }

    public NoteDetailBottomBarStringAction(int i) {}
}

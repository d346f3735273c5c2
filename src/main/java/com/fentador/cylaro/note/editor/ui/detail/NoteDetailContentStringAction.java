package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class NoteDetailContentStringAction
        implements Function1 {
    public NoteDetailContentStringAction() {}

    @Override
    public final Object invoke(Object p0) {
        // A non-String argument throws ClassCastException; null reaches ignoreItemText unchanged.
        return NoteDetailContentKt.ignoreItemText((String) p0);
    }

    public NoteDetailContentStringAction(int i) {}
}

package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class NoteDetailContentStringConsumer
        implements Function1 {
    public NoteDetailContentStringConsumer() {}

    @Override
    public final Object invoke(Object p0) {
        // A non-String argument throws ClassCastException; null reaches ignoreBodyText unchanged.
        return NoteDetailContentKt.ignoreBodyText((String) p0);
    }

    public NoteDetailContentStringConsumer(int i) {}
}

package com.fentador.cylaro.note.editor.ui.detail;

import hd.l_2;

public final class NoteDetailContentStringMapper
        implements l_2 {
    public NoteDetailContentStringMapper() {}

    @Override
    public final Object invoke(Object p0) {
        // A non-String argument throws ClassCastException; null reaches ignoreContentTitle
        // unchanged.
        return NoteDetailContentKt.ignoreContentTitle((String) p0);
    }

    public NoteDetailContentStringMapper(int i) {}
}

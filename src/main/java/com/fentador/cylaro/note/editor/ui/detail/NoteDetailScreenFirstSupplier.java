package com.fentador.cylaro.note.editor.ui.detail;

/**
 * Holds no state, so each call returns whatever noOpAction10() returns now.
 */
public final class NoteDetailScreenFirstSupplier
        implements hd.a_2 {
    public NoteDetailScreenFirstSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction10();
    }

    public NoteDetailScreenFirstSupplier(int i) {}
}

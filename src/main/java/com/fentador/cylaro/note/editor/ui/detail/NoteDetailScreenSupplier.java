package com.fentador.cylaro.note.editor.ui.detail;

/**
 * Holds no state, so each call returns whatever noOpAction6() returns now.
 */
public final class NoteDetailScreenSupplier
        implements hd.a_2 {
    public NoteDetailScreenSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction6();
    }

    public NoteDetailScreenSupplier(int i) {}
}

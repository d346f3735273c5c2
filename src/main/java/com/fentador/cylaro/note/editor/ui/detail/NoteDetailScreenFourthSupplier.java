package com.fentador.cylaro.note.editor.ui.detail;

/**
 * Holds no state, so each call returns whatever noOpAction() returns now.
 */
public final class NoteDetailScreenFourthSupplier
        implements hd.a_2 {
    public NoteDetailScreenFourthSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction();
    }

    public NoteDetailScreenFourthSupplier(int i) {}
}

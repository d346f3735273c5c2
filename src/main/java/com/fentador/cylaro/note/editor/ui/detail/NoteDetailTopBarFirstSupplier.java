package com.fentador.cylaro.note.editor.ui.detail;

/**
 * Holds no state, so each call returns whatever topBarFirst() returns now.
 */
public final class NoteDetailTopBarFirstSupplier
        implements hd.a_2 {
    public NoteDetailTopBarFirstSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.topBarFirst();
    }

    public NoteDetailTopBarFirstSupplier(int i) {}
}

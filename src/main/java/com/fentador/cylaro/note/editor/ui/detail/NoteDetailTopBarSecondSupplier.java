package com.fentador.cylaro.note.editor.ui.detail;

/**
 * Holds no state, so each call returns whatever topBarSecond() returns now.
 */
public final class NoteDetailTopBarSecondSupplier
        implements hd.a_2 {
    public NoteDetailTopBarSecondSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.topBarSecond();
    }

    public NoteDetailTopBarSecondSupplier(int i) {}
}

package com.fentador.cylaro.note.editor.ui.detail;

/**
 * Holds no state, so each call returns whatever topBarFourth() returns now.
 */
public final class NoteDetailTopBarFourthSupplier
        implements hd.a_2 {
    public NoteDetailTopBarFourthSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.topBarFourth();
    }

    public NoteDetailTopBarFourthSupplier(int i) {}
}

package com.fentador.cylaro.note.editor.ui.detail;

/**
 * Holds no state, so each call returns whatever topBarThird() returns now.
 */
public final class NoteDetailTopBarThirdSupplier
        implements hd.a_2 {
    public NoteDetailTopBarThirdSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.topBarThird();
    }

    public NoteDetailTopBarThirdSupplier(int i) {}
}

package com.fentador.cylaro.note.editor.ui.detail;

/**
 * Holds no state, so each call returns whatever bottomBarThird() returns now.
 */
public final class NoteDetailBottomBarThirdSupplier
        implements hd.a_2 {
    public NoteDetailBottomBarThirdSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailBottomBarKt.bottomBarThird();
    }

    public NoteDetailBottomBarThirdSupplier(int i) {}
}

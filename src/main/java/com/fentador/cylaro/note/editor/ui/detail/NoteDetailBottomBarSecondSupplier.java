package com.fentador.cylaro.note.editor.ui.detail;

/**
 * Holds no state, so each call returns whatever bottomBarSecond() returns now.
 */
public final class NoteDetailBottomBarSecondSupplier
        implements hd.a_2 {
    public NoteDetailBottomBarSecondSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailBottomBarKt.bottomBarSecond();
    }

    public NoteDetailBottomBarSecondSupplier(int i) {}
}

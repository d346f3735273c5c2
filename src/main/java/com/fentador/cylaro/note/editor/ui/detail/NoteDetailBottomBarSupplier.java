package com.fentador.cylaro.note.editor.ui.detail;

/**
 * Holds no state, so each call returns whatever bottomBarFirst() returns now.
 */
public final class NoteDetailBottomBarSupplier
        implements hd.a_2 {
    public NoteDetailBottomBarSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailBottomBarKt.bottomBarFirst();
    }

    public NoteDetailBottomBarSupplier(int i) {}
}

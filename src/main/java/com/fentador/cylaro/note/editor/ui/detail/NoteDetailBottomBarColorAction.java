package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.NoteColor;

import hd.l_2;

public final class NoteDetailBottomBarColorAction
        implements l_2 {
    public NoteDetailBottomBarColorAction() {}

    @Override
    public final Object invoke(Object p0) {
        // A non-NoteColor argument throws ClassCastException; null reaches colorAction unchanged.
        return NoteDetailBottomBarKt.colorAction((NoteColor) p0);
    }

    public NoteDetailBottomBarColorAction(int i) {}
}

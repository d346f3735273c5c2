package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.BottomSheetType;

import kotlin.jvm.functions.Function1;

public final class NoteDetailBottomBarSheetTypeAction
        implements Function1 {
    public NoteDetailBottomBarSheetTypeAction() {}

    @Override
    public final Object invoke(Object p0) {
        // A non-null argument that is not a BottomSheetType throws ClassCastException; null passes
        // through to sheetTypeAction.
        return NoteDetailBottomBarKt.sheetTypeAction((BottomSheetType) p0);
    }

    public NoteDetailBottomBarSheetTypeAction(int i) {}
}

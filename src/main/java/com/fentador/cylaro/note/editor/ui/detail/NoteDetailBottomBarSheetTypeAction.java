/*
 * Wraps NoteDetailBottomBarKt.sheetTypeAction as a one-argument Kotlin function over a
 * BottomSheetType.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.BottomSheetType;

import kotlin.jvm.functions.Function1;

public final class NoteDetailBottomBarSheetTypeAction
        implements Function1 {
    public NoteDetailBottomBarSheetTypeAction() {}

    /**
     * The argument is cast before the call, so a wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object sheetType) {
        return NoteDetailBottomBarKt.sheetTypeAction((BottomSheetType) sheetType);
    }

    public NoteDetailBottomBarSheetTypeAction(int i) {}
}

/*
 * Wraps NoteDetailBottomBarKt.sheetTypeHandler as a one-argument Kotlin function over a
 * BottomSheetType, with no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.BottomSheetType;

import kotlin.jvm.functions.Function1;

public final class NoteDetailBottomBarSheetTypeHandler
        implements Function1 {
    public NoteDetailBottomBarSheetTypeHandler() {}

    @Override
    public final Object invoke(Object sheetType) {
        return NoteDetailBottomBarKt.sheetTypeHandler((BottomSheetType) sheetType);
    }

    /**
     * The int is ignored, giving the same instance as the no-argument constructor.
     */
    public NoteDetailBottomBarSheetTypeHandler(int i) {}
}

/*
 * Wraps NoteDetailBottomBarKt.applyFormatText as a two-argument Kotlin function that takes a
 * FormatType, then a FormatText.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.FormatText;
import com.fentador.cylaro.note.editor.model.enums.FormatType;

import kotlin.jvm.functions.Function2;

public final class NoteDetailBottomBarFormatTextAction
        implements Function2 {
    public NoteDetailBottomBarFormatTextAction() {}

    /**
     * The arguments keep their order, and either one of the wrong type throws ClassCastException
     * before applyFormatText runs.
     */
    @Override
    public final Object invoke(Object formatType, Object formatText) {
        return NoteDetailBottomBarKt.applyFormatText((FormatType) formatType, (FormatText) formatText);
    }

    public NoteDetailBottomBarFormatTextAction(int i) {}
}

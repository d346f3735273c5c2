/*
 * Wraps NoteDetailScreenKt.noOpFormat as a two-argument Kotlin function that takes a FormatType,
 * then a FormatText, in that order.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.FormatText;
import com.fentador.cylaro.note.editor.model.enums.FormatType;

import kotlin.jvm.functions.Function2;

public final class NoteDetailScreenFormatTextAction
        implements Function2 {
    public NoteDetailScreenFormatTextAction() {}

    /**
     * Either argument of the wrong type throws ClassCastException before noOpFormat is reached.
     */
    @Override
    public final Object invoke(Object formatType, Object formatText) {
        return NoteDetailScreenKt.noOpFormat((FormatType) formatType, (FormatText) formatText);
    }

    public NoteDetailScreenFormatTextAction(int i) {}
}

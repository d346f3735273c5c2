/*
 * Wraps NoteDetailBottomBarKt.formatTextHandler as a two-argument Kotlin function over a
 * FormatType and a FormatText, with no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.FormatText;
import com.fentador.cylaro.note.editor.model.enums.FormatType;

import kotlin.jvm.functions.Function2;

public final class NoteDetailBottomBarFormatTextHandler
        implements Function2 {
    public NoteDetailBottomBarFormatTextHandler() {}

    /**
     * The first argument must be a FormatType and the second a FormatText; otherwise the cast
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object formatType, Object formatText) {
        return NoteDetailBottomBarKt.formatTextHandler((FormatType) formatType, (FormatText) formatText);
    }

    public NoteDetailBottomBarFormatTextHandler(int i) {}
}

/*
 * Wraps NoteDetailBottomBarKt.noOpFormatChange1 as a Function2 over a FormatType and a FormatText;
 * the class has no fields, so all instances act alike.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.FormatText;
import com.fentador.cylaro.note.editor.model.enums.FormatType;

import kotlin.jvm.functions.Function2;

public final class BottomBarFormatPairFunctionD implements Function2 {
    public BottomBarFormatPairFunctionD() {}

    @Override
    public final Object invoke(Object type, Object text) {
        // A wrongly typed argument throws ClassCastException here; null reaches the target
        // unchanged.
        return NoteDetailBottomBarKt.noOpFormatChange1((FormatType) type, (FormatText) text);
    }

    public BottomBarFormatPairFunctionD(int i) {}
}

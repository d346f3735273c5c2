/*
 * Wraps NoteDetailScreenKt.noOpCheckBoxType as a Function1 over FormatCheckBoxType, returning that
 * call's result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType;

import kotlin.jvm.functions.Function1;

public final class ScreenCheckBoxTypeFunctionL implements Function1 {
    public ScreenCheckBoxTypeFunctionL() {}

    @Override
    public final Object invoke(Object checkBoxType) {
        // An argument of another type throws ClassCastException; null passes straight through.
        return NoteDetailScreenKt.noOpCheckBoxType((FormatCheckBoxType) checkBoxType);
    }

    public ScreenCheckBoxTypeFunctionL(int i) {}
}

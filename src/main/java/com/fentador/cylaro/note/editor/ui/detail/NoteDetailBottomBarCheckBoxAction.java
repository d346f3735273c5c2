/*
 * Wraps NoteDetailBottomBarKt.checkBoxAction as a one-argument Kotlin function over a
 * FormatCheckBoxType, returning whatever that call returns.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType;

import kotlin.jvm.functions.Function1;

public final class NoteDetailBottomBarCheckBoxAction
        implements Function1 {
    public NoteDetailBottomBarCheckBoxAction() {}

    /**
     * A non-FormatCheckBoxType argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object checkBoxType) {
        return NoteDetailBottomBarKt.checkBoxAction((FormatCheckBoxType) checkBoxType);
    }

    public NoteDetailBottomBarCheckBoxAction(int i) {}
}

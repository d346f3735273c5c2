/*
 * Wraps NoteDetailItemsKt.discardCheckBoxFormatType as a Function1 over FormatCheckBoxType,
 * returning whatever that call returns.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType;

import kotlin.jvm.functions.Function1;

public final class ItemsCheckBoxTypeFunctionN implements Function1 {
    public ItemsCheckBoxTypeFunctionN() {}

    @Override
    public final Object invoke(Object checkBoxType) {
        // An argument of any other type throws ClassCastException; null reaches the target
        // unchanged.
        return NoteDetailItemsKt.discardCheckBoxFormatType((FormatCheckBoxType) checkBoxType);
    }

    public ItemsCheckBoxTypeFunctionN(int i) {}
}

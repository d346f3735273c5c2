/*
 * Wraps NoteDetailContentKt.ignoreCheckBoxChange as a one-argument Kotlin function over a
 * FormatCheckBoxType, returning its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType;

import kotlin.jvm.functions.Function1;

public final class NoteDetailContentCheckBoxAction
        implements Function1 {
    public NoteDetailContentCheckBoxAction() {}

    /**
     * Other argument types throw ClassCastException; a null argument is passed on unchanged.
     */
    @Override
    public final Object invoke(Object checkBoxType) {
        return NoteDetailContentKt.ignoreCheckBoxChange((FormatCheckBoxType) checkBoxType);
    }

    public NoteDetailContentCheckBoxAction(int i) {}
}

/*
 * Wraps NoteDetailBottomBarKt.checkBoxHandler as a one-argument Kotlin function over a
 * FormatCheckBoxType, with no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType;

import kotlin.jvm.functions.Function1;

public final class NoteDetailBottomBarCheckBoxHandler
        implements Function1 {
    public NoteDetailBottomBarCheckBoxHandler() {}

    @Override
    public final Object invoke(Object checkBoxType) {
        return NoteDetailBottomBarKt.checkBoxHandler((FormatCheckBoxType) checkBoxType);
    }

    /**
     * The int is ignored, so the instance matches one built with the no-argument constructor.
     */
    public NoteDetailBottomBarCheckBoxHandler(int i) {}
}

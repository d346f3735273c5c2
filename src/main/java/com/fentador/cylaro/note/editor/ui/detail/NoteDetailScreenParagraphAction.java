/*
 * Wraps NoteDetailScreenKt.noOpParagraphType as a one-argument Kotlin function over a
 * ParagraphType, returning that call's result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.ParagraphType;

import kotlin.jvm.functions.Function1;

public final class NoteDetailScreenParagraphAction
        implements Function1 {
    public NoteDetailScreenParagraphAction() {}

    /**
     * A non-ParagraphType argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object paragraphType) {
        return NoteDetailScreenKt.noOpParagraphType((ParagraphType) paragraphType);
    }

    public NoteDetailScreenParagraphAction(int i) {}
}

/*
 * Wraps NoteDetailBottomBarKt.noOpParagraphType3 as a Function1 over ParagraphType and returns
 * that call's result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.ParagraphType;

import kotlin.jvm.functions.Function1;

public final class BottomBarParagraphTypeFunctionP implements Function1 {
    public BottomBarParagraphTypeFunctionP() {}

    @Override
    public final Object invoke(Object paragraphType) {
        // A wrongly typed argument throws ClassCastException; a null argument reaches the target.
        return NoteDetailBottomBarKt.noOpParagraphType3((ParagraphType) paragraphType);
    }

    public BottomBarParagraphTypeFunctionP(int i) {}
}

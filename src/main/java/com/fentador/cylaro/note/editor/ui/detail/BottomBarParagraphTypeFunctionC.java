/*
 * Wraps NoteDetailBottomBarKt.noOpParagraphType1 as a Function1 over ParagraphType, returning
 * whatever that call returns.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.ParagraphType;

import kotlin.jvm.functions.Function1;

public final class BottomBarParagraphTypeFunctionC implements Function1 {
    public BottomBarParagraphTypeFunctionC() {}

    @Override
    public final Object invoke(Object paragraphType) {
        // Passing anything other than a ParagraphType throws ClassCastException; null passes
        // through.
        return NoteDetailBottomBarKt.noOpParagraphType1((ParagraphType) paragraphType);
    }

    public BottomBarParagraphTypeFunctionC(int i) {}
}

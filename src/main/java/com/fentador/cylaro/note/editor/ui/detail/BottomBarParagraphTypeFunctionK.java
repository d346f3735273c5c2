/*
 * Exposes NoteDetailBottomBarKt.noOpParagraphType2 as a Function1 callback taking a ParagraphType;
 * instances carry no state.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.ParagraphType;

import kotlin.jvm.functions.Function1;

public final class BottomBarParagraphTypeFunctionK implements Function1 {
    public BottomBarParagraphTypeFunctionK() {}

    @Override
    public final Object invoke(Object paragraphType) {
        // The cast throws ClassCastException for a non-ParagraphType argument; null is forwarded
        // as is.
        return NoteDetailBottomBarKt.noOpParagraphType2((ParagraphType) paragraphType);
    }

    public BottomBarParagraphTypeFunctionK(int i) {}
}

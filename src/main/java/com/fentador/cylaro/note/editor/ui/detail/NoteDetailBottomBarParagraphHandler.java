/*
 * Wraps NoteDetailBottomBarKt.paragraphHandler as a one-argument Kotlin function over a
 * ParagraphType, with no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.ParagraphType;

import kotlin.jvm.functions.Function1;

public final class NoteDetailBottomBarParagraphHandler
        implements Function1 {
    public NoteDetailBottomBarParagraphHandler() {}

    @Override
    public final Object invoke(Object paragraphType) {
        return NoteDetailBottomBarKt.paragraphHandler((ParagraphType) paragraphType);
    }

    /**
     * The int is ignored, so this builds the same instance as the no-argument constructor.
     */
    public NoteDetailBottomBarParagraphHandler(int i) {}
}

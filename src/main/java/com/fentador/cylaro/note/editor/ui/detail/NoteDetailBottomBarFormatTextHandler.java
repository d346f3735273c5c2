package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.FormatText;
import com.fentador.cylaro.note.editor.model.enums.FormatType;

import kotlin.jvm.functions.Function2;

public final class NoteDetailBottomBarFormatTextHandler
        implements Function2 {
    public NoteDetailBottomBarFormatTextHandler() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Expects a FormatType then a FormatText; swapped or other argument types throw
        // ClassCastException here.
        return NoteDetailBottomBarKt.formatTextHandler((FormatType) p0, (FormatText) p1);
    }

    public NoteDetailBottomBarFormatTextHandler(int i) {}
}

package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType;

import hd.l_2;

public final class NoteDetailContentCheckBoxAction
        implements l_2 {
    public NoteDetailContentCheckBoxAction() {}

    @Override
    public final Object invoke(Object p0) {
        // A non-null argument that is not a FormatCheckBoxType throws ClassCastException; null
        // reaches ignoreCheckBoxChange.
        return NoteDetailContentKt.ignoreCheckBoxChange((FormatCheckBoxType) p0);
    }

    public NoteDetailContentCheckBoxAction(int i) {}
}

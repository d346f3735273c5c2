package com.fentador.cylaro.note.editor.ui.detail;

import hd.Function1;

public final class ContentStringFunctionD implements Function1 {
    public ContentStringFunctionD() {}

    /**
     * A non-String argument throws ClassCastException; null is forwarded as null.
     */
    @Override
    public final Object invoke(Object obj) {
        return NoteDetailContentKt.ignoreStringArg((String) obj);
    }

    public ContentStringFunctionD(int i) {}
}

/*
 * Wraps NoteDetailContentKt.ignoreStringArg as a Function1 over String, returning that call's
 * result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class ContentStringFunctionD implements Function1 {
    public ContentStringFunctionD() {}

    @Override
    public final Object invoke(Object text) {
        // A non-String argument throws ClassCastException; null is passed on.
        return NoteDetailContentKt.ignoreStringArg((String) text);
    }

    public ContentStringFunctionD(int i) {}
}

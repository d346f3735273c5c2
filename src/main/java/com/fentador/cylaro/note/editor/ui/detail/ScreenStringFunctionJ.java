/*
 * Wraps NoteDetailScreenKt.noOpString as a Function1 over String, returning whatever that call
 * returns.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class ScreenStringFunctionJ implements Function1 {
    public ScreenStringFunctionJ() {}

    @Override
    public final Object invoke(Object text) {
        // A non-String argument throws ClassCastException; null passes through.
        return NoteDetailScreenKt.noOpString((String) text);
    }

    public ScreenStringFunctionJ(int i) {}
}

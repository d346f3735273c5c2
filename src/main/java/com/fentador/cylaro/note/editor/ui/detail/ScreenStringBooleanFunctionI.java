/*
 * Wraps NoteDetailScreenKt.noOpStringFlag as a Function2 over a String then a Boolean, returning
 * that call's result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function2;

public final class ScreenStringBooleanFunctionI implements Function2 {
    public ScreenStringBooleanFunctionI() {}

    @Override
    public final Object invoke(Object text, Object flag) {
        // If either argument has the wrong type, its cast throws ClassCastException.
        return NoteDetailScreenKt.noOpStringFlag((String) text, (Boolean) flag);
    }

    public ScreenStringBooleanFunctionI(int i) {}
}

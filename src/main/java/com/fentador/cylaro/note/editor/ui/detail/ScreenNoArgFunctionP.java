/*
 * Exposes NoteDetailScreenKt.noOpAction7 as a Function0 callback, returning that call's result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class ScreenNoArgFunctionP implements Function0 {
    public ScreenNoArgFunctionP() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction7();
    }

    public ScreenNoArgFunctionP(int i) {}
}

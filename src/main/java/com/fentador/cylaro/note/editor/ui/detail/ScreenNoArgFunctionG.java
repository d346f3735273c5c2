/*
 * Exposes NoteDetailScreenKt.noOpAction8 as a Function0 callback, returning that call's result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class ScreenNoArgFunctionG implements Function0 {
    public ScreenNoArgFunctionG() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction8();
    }

    public ScreenNoArgFunctionG(int i) {}
}

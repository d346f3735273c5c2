/*
 * Wraps NoteDetailScreenKt.noOpAction5 as a Function0 so it can be stored as a callback.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class ScreenNoArgFunctionO implements Function0 {
    public ScreenNoArgFunctionO() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction5();
    }

    public ScreenNoArgFunctionO(int i) {}
}

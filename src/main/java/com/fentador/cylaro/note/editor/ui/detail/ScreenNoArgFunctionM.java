/*
 * Wraps NoteDetailScreenKt.noOpAction9 as a Function0 and returns whatever that call returns.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class ScreenNoArgFunctionM implements Function0 {
    public ScreenNoArgFunctionM() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction9();
    }

    public ScreenNoArgFunctionM(int i) {}
}

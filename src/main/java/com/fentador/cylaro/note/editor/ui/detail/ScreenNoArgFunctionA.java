/*
 * Wraps NoteDetailScreenKt.noOpAction3 as a Function0 so it can be passed as a callback.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class ScreenNoArgFunctionA implements Function0 {
    public ScreenNoArgFunctionA() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction3();
    }

    public ScreenNoArgFunctionA(int i) {}
}

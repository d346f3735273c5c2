/*
 * Exposes NoteDetailScreenKt.noOpAction4 as a Function0 callback and returns its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class ScreenNoArgFunctionB implements Function0 {
    public ScreenNoArgFunctionB() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction4();
    }

    public ScreenNoArgFunctionB(int i) {}
}

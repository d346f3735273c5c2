/*
 * Wraps NoteDetailScreenKt.noOpAction2 as a Function0; the class has no fields, so instances are
 * interchangeable.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class ScreenNoArgFunctionB2 implements Function0 {
    public ScreenNoArgFunctionB2() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction2();
    }

    public ScreenNoArgFunctionB2(int i) {}
}

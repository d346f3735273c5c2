/*
 * Exposes NoteDetailScreenKt.noOpAction13 as a stateless Function0 callback, returning its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class ScreenNoArgFunctionN implements Function0 {
    public ScreenNoArgFunctionN() {}

    @Override
    public final Object invoke() {
        return NoteDetailScreenKt.noOpAction13();
    }

    public ScreenNoArgFunctionN(int i) {}
}

/*
 * Wraps NoteDetailTopBarKt.noOpTopBarAction1 as a Function0, so it can be stored or passed as a
 * callback.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class TopBarNoArgFunctionD implements Function0 {
    public TopBarNoArgFunctionD() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.noOpTopBarAction1();
    }

    public TopBarNoArgFunctionD(int i) {}
}

/*
 * Wraps NoteDetailTopBarKt.noOpTopBarAction3 as a Function0 and returns whatever that call
 * returns, with no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class TopBarNoArgFunctionV implements Function0 {
    public TopBarNoArgFunctionV() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.noOpTopBarAction3();
    }

    public TopBarNoArgFunctionV(int i) {}
}

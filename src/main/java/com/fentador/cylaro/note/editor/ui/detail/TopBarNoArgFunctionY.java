/*
 * Wraps NoteDetailTopBarKt.noOpTopBarAction5 as a stateless Function0, so it can be passed
 * wherever a no-argument callback is expected.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class TopBarNoArgFunctionY implements Function0 {
    public TopBarNoArgFunctionY() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.noOpTopBarAction5();
    }

    public TopBarNoArgFunctionY(int i) {}
}

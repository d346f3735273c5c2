/*
 * Wraps NoteDetailTopBarKt.noOpTopBarText as a Function1 over String, returning that call's
 * result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class TopBarStringFunctionK implements Function1 {
    public TopBarStringFunctionK() {}

    @Override
    public final Object invoke(Object text) {
        // A non-String argument throws ClassCastException; null is forwarded unchanged.
        return NoteDetailTopBarKt.noOpTopBarText((String) text);
    }

    public TopBarStringFunctionK(int i) {}
}

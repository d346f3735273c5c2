/*
 * Exposes NoteDetailTopBarKt.noOpTopBarAction4 as a Function0 callback, returning that call's
 * result unchanged to the caller.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class TopBarNoArgFunctionW implements Function0 {
    public TopBarNoArgFunctionW() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.noOpTopBarAction4();
    }

    public TopBarNoArgFunctionW(int i) {}
}

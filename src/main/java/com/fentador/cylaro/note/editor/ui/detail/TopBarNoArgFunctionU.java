/*
 * Exposes NoteDetailTopBarKt.noOpTopBarAction2 as a Function0 callback; it has no fields, so every
 * instance behaves alike.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class TopBarNoArgFunctionU implements Function0 {
    public TopBarNoArgFunctionU() {}

    @Override
    public final Object invoke() {
        return NoteDetailTopBarKt.noOpTopBarAction2();
    }

    public TopBarNoArgFunctionU(int i) {}
}

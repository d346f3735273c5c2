/*
 * Exposes NoteDetailBottomBarKt.noOpBottomBarAction2 as a Function0 callback; it has no fields, so
 * every instance behaves alike.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class BottomBarNoArgFunctionB implements Function0 {
    public BottomBarNoArgFunctionB() {}

    @Override
    public final Object invoke() {
        return NoteDetailBottomBarKt.noOpBottomBarAction2();
    }

    public BottomBarNoArgFunctionB(int i) {}
}

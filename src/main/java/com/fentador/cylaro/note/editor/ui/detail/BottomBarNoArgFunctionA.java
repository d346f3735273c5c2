/*
 * Wraps NoteDetailBottomBarKt.noOpBottomBarAction1 as a Function0, so it can be stored or passed
 * as a callback.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class BottomBarNoArgFunctionA implements Function0 {
    public BottomBarNoArgFunctionA() {}

    @Override
    public final Object invoke() {
        return NoteDetailBottomBarKt.noOpBottomBarAction1();
    }

    public BottomBarNoArgFunctionA(int i) {}
}

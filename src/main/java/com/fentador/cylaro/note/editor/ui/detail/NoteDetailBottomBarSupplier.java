/*
 * Wraps NoteDetailBottomBarKt.bottomBarFirst as a no-argument Kotlin function and calls it on each
 * invoke.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailBottomBarSupplier
        implements Function0 {
    public NoteDetailBottomBarSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailBottomBarKt.bottomBarFirst();
    }

    public NoteDetailBottomBarSupplier(int i) {}
}

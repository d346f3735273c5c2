/*
 * Wraps NoteDetailBottomBarKt.bottomBarSecond as a no-argument Kotlin function; each invoke calls
 * it anew and returns its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailBottomBarSecondSupplier
        implements Function0 {
    public NoteDetailBottomBarSecondSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailBottomBarKt.bottomBarSecond();
    }

    public NoteDetailBottomBarSecondSupplier(int i) {}
}

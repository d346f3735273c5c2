/*
 * Wraps NoteDetailBottomBarKt.bottomBarThird as a no-argument Kotlin function; each invoke calls
 * it and returns its result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function0;

public final class NoteDetailBottomBarThirdSupplier
        implements Function0 {
    public NoteDetailBottomBarThirdSupplier() {}

    @Override
    public final Object invoke() {
        return NoteDetailBottomBarKt.bottomBarThird();
    }

    public NoteDetailBottomBarThirdSupplier(int i) {}
}

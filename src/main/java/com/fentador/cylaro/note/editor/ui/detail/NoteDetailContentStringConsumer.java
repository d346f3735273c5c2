/*
 * Wraps NoteDetailContentKt.ignoreBodyText as a one-argument Kotlin function over a String, with
 * no state of its own.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;

public final class NoteDetailContentStringConsumer
        implements Function1 {
    public NoteDetailContentStringConsumer() {}

    @Override
    public final Object invoke(Object text) {
        return NoteDetailContentKt.ignoreBodyText((String) text);
    }

    /**
     * The int is ignored, giving the same instance as the no-argument constructor.
     */
    public NoteDetailContentStringConsumer(int i) {}
}

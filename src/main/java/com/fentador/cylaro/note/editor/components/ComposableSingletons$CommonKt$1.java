/*
 * Composable body that draws nothing. The generic invoke unboxes the change flags and passes them
 * to the typed invoke. That method either skips to the end of its group or only opens and closes
 * an optional trace section.
 */
package com.fentador.cylaro.note.editor.components;

import kotlin.Unit;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$CommonKt$1 implements Function2 {
    public static final ComposableSingletons$CommonKt$1 INSTANCE = new ComposableSingletons$CommonKt$1();

    public ComposableSingletons$CommonKt$1() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(Composer composer, int changed) {
        // The body runs unless the low two bits of changed equal 2 and the composer reports
        // skipping. For example, changed = 2 while skipping goes to skipToGroupEnd, and changed =
        // 3 runs the body.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This key must match the one passed to composableLambdaInstance in
                // ComposableSingletons$CommonKt.
                ComposerKt.traceEventStart(-2115589150, changed, -1, "com.fentador.cylaro.note.editor.components.ComposableSingletons$CommonKt.lambda-1.<anonymous> (Common.kt:121)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}

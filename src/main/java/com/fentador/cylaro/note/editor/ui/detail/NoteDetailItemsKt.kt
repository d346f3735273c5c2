/*
 * Holds one lambda, built once, that takes an inner text field composable, records in its changed
 * mask whether that argument changed, and either skips or forwards the lambda to g_2.a.
 */
package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.foundation.text.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object `ComposableSingletons$NoteDetailItemsKt` {
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: ((Composer, Int) -> Unit, Composer, Int) -> Unit =
      composableLambdaInstance(672815802, false, { innerTextField: (Composer, Int) -> Unit, composer: Composer, changedIn: Int ->
        var changed = changedIn
        if ((changed and 6) == 0) {
            // The composer is asked only when the caller left the parameter bits (mask 6) unset: 4
            // marks the lambda changed, 2 unchanged.
            changed =
                changed or if (composer.changed(innerTextField)) 4 else 2
        }

        if ((changed and 19) == 18 && composer.skipping)
            // Skips when the lambda is unchanged (2), the 16 bit is set and the 1 bit is clear:
            // changed 16 becomes 18 and skips; a changed lambda gives 20, which runs.
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(672815802, changed, -1, "com.fentador.cylaro.note.editor.ui.detail.ComposableSingletons\$NoteDetailItemsKt.lambda-1.<anonymous> (NoteDetailItems.kt:542)")

            // Draws the inner text field and reports whether the trace section is still open
            if (g_2.a(changed and 14, innerTextField, composer))
                traceEventEnd()
        }
    }) as ((Composer, Int) -> Unit, Composer, Int) -> Unit
}

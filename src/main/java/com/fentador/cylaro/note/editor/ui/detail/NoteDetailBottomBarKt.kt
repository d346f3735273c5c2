/*
 * Holds two content lambdas that take a lazy-list item scope, each built once when the object is
 * first used and shared by every caller, so callers reuse one instance across recompositions. Both
 * bodies match: skip when allowed, otherwise call N0_2.a with K0_2.B applied to Modifier and 8.dp,
 * between optional trace events.
 */
package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.N0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$NoteDetailBottomBarKt` {
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: (LazyItemScope, Composer, Int) -> Unit =
      composableLambdaInstance(-1198028267, false, { itemScope: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 17) == 16 && composer.skipping)
            // Skips only when the 1 bit of changed is clear, the 16 bit is set and the composer is
            // skipping: changed = 16 skips, while 17 or 0 runs the body.
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                // Start and end are both gated on isTraceInProgress, so nothing is recorded when
                // no trace runs; the key repeats the lambda's group key.
                traceEventStart(-1198028267, changed, -1, "com.fentador.cylaro.note.editor.ui.detail.ComposableSingletons\$NoteDetailBottomBarKt.lambda-1.<anonymous> (NoteDetailBottomBar.kt:953)")

            N0_2.a(K0_2.B(Modifier, 8.dp), composer, 6)

            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as (LazyItemScope, Composer, Int) -> Unit

  /**
   * Same body as lambda_1 under its own group key, so the two instances stay separate groups in
   * composition.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_2: (LazyItemScope, Composer, Int) -> Unit =
      composableLambdaInstance(-1712250932, false, { itemScope: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 17) == 16 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(-1712250932, changed, -1, "com.fentador.cylaro.note.editor.ui.detail.ComposableSingletons\$NoteDetailBottomBarKt.lambda-2.<anonymous> (NoteDetailBottomBar.kt:964)")

            N0_2.a(K0_2.B(Modifier, 8.dp), composer, 6)

            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as (LazyItemScope, Composer, Int) -> Unit
}

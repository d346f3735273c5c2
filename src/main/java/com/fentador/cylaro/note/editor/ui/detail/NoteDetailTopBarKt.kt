/*
 * Holds four content lambdas with no parameters, each built once when the object is first used, so
 * callers pass the same instance on every recomposition. lambda_1 passes the result of f_2.c for
 * the ic_more_vertical drawable, with the text "More icon", to t2_2.b. lambda_2 to lambda_4 each
 * call MenuItem_eaDK9VM with a drawable and a string resource for share, move and delete. All four
 * share one shape: skip when the composer allows it, otherwise run one call between optional trace
 * events.
 */
package com.fentador.cylaro.note.editor.ui.detail

import com.fentador.cylaro.R
import com.fentador.cylaro.note.editor.components.MenuItem_eaDK9VM
import androidx.compose.material3.t2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import l0.f_2
import l0.k_2

object `ComposableSingletons$NoteDetailTopBarKt` {
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: (Composer, Int) -> Unit =
      composableLambdaInstance(2068069408, false, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping)
            // With no parameters only the low two bits matter: changed = 2 skips while the
            // composer is skipping, 3 or 0 runs the body.
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(2068069408, changed, -1, "com.fentador.cylaro.note.editor.ui.detail.ComposableSingletons\$NoteDetailTopBarKt.lambda-1.<anonymous> (NoteDetailTopBar.kt:279)")

            t2_2.b(f_2.c(R.drawable.ic_more_vertical, composer, 6), "More icon", null, 0L, composer, 48, 12)

            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as (Composer, Int) -> Unit

  /**
   * Group keys differ per lambda, so each keeps its own group in composition even though the menu
   * bodies match in shape.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_2: (Composer, Int) -> Unit =
      composableLambdaInstance(551597446, false, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(551597446, changed, -1, "com.fentador.cylaro.note.editor.ui.detail.ComposableSingletons\$NoteDetailTopBarKt.lambda-2.<anonymous> (NoteDetailTopBar.kt:302)")

            // The three menu lambdas differ only in drawable, string resource and group key; each
            // passes 0L, 0L, 6 and 12 the same way.
            MenuItem_eaDK9VM(R.drawable.ic_note_menu_second, k_2.d(R.string.share, composer, 6), 0L, 0L, composer, 6, 12)

            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as (Composer, Int) -> Unit

  @Suppress("UNCHECKED_CAST")
  internal val lambda_3: (Composer, Int) -> Unit =
      composableLambdaInstance(-1838467842, false, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(-1838467842, changed, -1, "com.fentador.cylaro.note.editor.ui.detail.ComposableSingletons\$NoteDetailTopBarKt.lambda-3.<anonymous> (NoteDetailTopBar.kt:341)")

            MenuItem_eaDK9VM(R.drawable.ic_note_menu_third, k_2.d(R.string.note_menu_move, composer, 6), 0L, 0L, composer, 6, 12)

            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as (Composer, Int) -> Unit

  @Suppress("UNCHECKED_CAST")
  internal val lambda_4: (Composer, Int) -> Unit =
      composableLambdaInstance(1455443583, false, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(1455443583, changed, -1, "com.fentador.cylaro.note.editor.ui.detail.ComposableSingletons\$NoteDetailTopBarKt.lambda-4.<anonymous> (NoteDetailTopBar.kt:360)")

            MenuItem_eaDK9VM(R.drawable.ic_note_menu_fourth, k_2.d(R.string.note_menu_delete, composer, 6), 0L, 0L, composer, 6, 12)

            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as (Composer, Int) -> Unit
}

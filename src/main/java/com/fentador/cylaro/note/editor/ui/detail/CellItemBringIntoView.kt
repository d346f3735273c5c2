package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.foundation.relocation.e_2
import androidx.compose.runtime.d1_2
import androidx.compose.ui.text.b0_2
import androidx.compose.ui.text.input.i0_2

// Scrolls the cell's cursor into view; failures are only logged.
private suspend fun bringCellCursorIntoView(
    bringIntoViewRequester: e_2,
    textLayoutResult: b0_2,
    textField: d1_2<i0_2>,
) = try {
    // Any exception from the selection or layout lookup is printed and swallowed, so scrolling
    // never crashes the caller.
    textField.cellItemTextFieldValue().b_5.let { textSelection ->
        val boundsInRoot =
            textLayoutResult.b.e(androidx.compose.ui.text.i0_2.i(textSelection))
        bringIntoViewRequester.a(boundsInRoot)
    }
} catch (e: Throwable) {
    e.printStackTrace()
}

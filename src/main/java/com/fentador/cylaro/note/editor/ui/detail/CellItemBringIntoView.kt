/*
 * Turns the end of a text field's selection into a cursor rectangle from the text layout and asks
 * the requester to scroll to it. Any throwable is caught and its stack trace printed instead of
 * being rethrown.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue

// Scrolls the cell's cursor into view; failures are only logged.
private suspend fun bringCellCursorIntoView(
    bringIntoViewRequester: BringIntoViewRequester,
    textLayoutResult: TextLayoutResult,
    textField: MutableState<TextFieldValue>,
) = try {
    // Only the selection end is used, so with a range selected the scroll targets where the cursor
    // sits, not the range start.
    textField.value.selection.let { textSelection ->
        val boundsInRoot =
            textLayoutResult.getCursorRect(textSelection.end)
        bringIntoViewRequester.bringIntoView(boundsInRoot)
    }
} catch (e: Throwable) {
    e.printStackTrace()
}

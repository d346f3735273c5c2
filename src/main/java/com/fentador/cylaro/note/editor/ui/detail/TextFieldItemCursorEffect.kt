/*
 * Scrolls a text field item so its stored cursor end index is visible, turning that index into a
 * cursor rectangle for the requester. Errors propagate to the caller.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.text.TextLayoutResult
import com.fentador.cylaro.note.editor.model.entities.NoteItem

private suspend fun focusTextFieldCursor(
    bringIntoViewRequester: BringIntoViewRequester,
    textLayoutResult: TextLayoutResult,
    item: NoteItem,
) {
    val boundsInRoot =
        textLayoutResult.getCursorRect(item.cursorEndIndex)
    bringIntoViewRequester.bringIntoView(boundsInRoot)
}

/*
 * Scrolls a check box item's text so the rectangle at its stored cursor end index becomes visible,
 * using the layout result's cursor rectangle as the target.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.text.TextLayoutResult
import com.fentador.cylaro.note.editor.model.entities.NoteItem

private suspend fun focusCheckBoxCursor(
    bringIntoViewRequester: BringIntoViewRequester,
    textLayoutResult: TextLayoutResult,
    item: NoteItem,
) {
    val boundsInRoot =
        textLayoutResult.getCursorRect(item.cursorEndIndex)
    bringIntoViewRequester.bringIntoView(boundsInRoot)
}

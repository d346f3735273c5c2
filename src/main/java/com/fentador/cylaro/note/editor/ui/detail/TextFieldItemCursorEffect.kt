package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.foundation.relocation.e_2
import androidx.compose.ui.text.b0_2
import com.fentador.cylaro.note.editor.model.entities.NoteItem

private suspend fun focusTextFieldCursor(
    bringIntoViewRequester: e_2,
    textLayoutResult: b0_2,
    item: NoteItem,
) {
    // Only the cursorEndIndex rectangle is brought into view; errors here are not caught.
    val boundsInRoot =
        textLayoutResult.b.e(item.cursorEndIndex)
    bringIntoViewRequester.a(boundsInRoot)
}

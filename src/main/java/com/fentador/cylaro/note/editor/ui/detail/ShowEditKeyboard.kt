package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.fentador.cylaro.note.editor.model.entities.Note
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.tool.LogUtils2
import kotlinx.coroutines.delay

/**
 * note.items must not be empty, because last() throws NoSuchElementException on an empty list.
 */
private suspend fun showEditKeyboard(
    contentListState: LazyListState,
    note: Note,
    changeFocusIn: (item: NoteItem) -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    // 1. Scroll to the end of the list
    contentListState.animateScrollToItem(note.items.size)

    // 2. Wait for the UI to settle after scrolling
    delay(100)

    // 3. Focus the last item
    val lastItem = note.items.last()
    // Focus is set only after the scroll and the delay, so the last item is already on screen.
    changeFocusIn(lastItem)

    // 4. Show the keyboard
    keyboardController?.show()
    LogUtils2.logMessage("show keyboard --edit")
}

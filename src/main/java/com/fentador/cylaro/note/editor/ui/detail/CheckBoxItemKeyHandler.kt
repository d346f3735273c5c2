/*
 * Handles hardware keys for a check box item. Only an Enter key-down is acted on and consumed: it
 * adds a check box when item has text, and otherwise passes noteItem to the delete callback. Every
 * other event returns false so it passes on.
 */
package com.fentador.cylaro.note.editor.ui.detail

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType

private class CheckBoxItemKeyHandler(
    private val item: NoteItem,
    private val addCheckBox: (FormatCheckBoxType) -> Unit,
    private val deleteNoteItemField: (NoteItem) -> Unit,
    private val noteItem: NoteItem,
) : Function1<androidx.compose.ui.input.key.KeyEvent, Boolean> {
    /**
     * Unwraps the native Android event and delegates to onKeyEvent, so an instance can serve
     * directly as a Compose key handler.
     */
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean =
        onKeyEvent(event.nativeKeyEvent)

    // On the matching key press, adds a new check box or deletes an empty one.
    fun onKeyEvent(it: KeyEvent): Boolean {
        var result = false
        when(androidx.compose.ui.input.key.KeyEvent(it).key == Key.Enter) {
            true -> {
                when(androidx.compose.ui.input.key.KeyEvent(it).type == KeyEventType.KeyDown) {
                    true -> {
                        if (item.text.isNotEmpty()) {
                            addCheckBox(FormatCheckBoxType.ADD)
                        } else {
                            deleteNoteItemField(noteItem)
                        }
                        // Both branches consume the key-down, while the matching key-up falls
                        // through and returns false.
                        result = true
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
        return result
    }
}

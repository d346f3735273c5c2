package com.fentador.cylaro.note.editor.ui.detail

import android.view.KeyEvent
import androidx.compose.ui.input.key.b_2
import androidx.compose.ui.input.key.c_2
import androidx.compose.ui.input.key.d_2
import androidx.compose.ui.input.key.e_2
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType

private class CheckBoxItemKeyHandler(
    private val item: NoteItem,
    private val addCheckBox: (FormatCheckBoxType) -> Unit,
    private val deleteNoteItemField: (NoteItem) -> Unit,
    private val noteItem: NoteItem,
) : Function1<c_2, Boolean> {
    override fun invoke(event: c_2): Boolean =
        onKeyEvent(event.a)

    // On the matching key press, adds a new check box or deletes an empty one.
    fun onKeyEvent(it: KeyEvent): Boolean {
        var result = false
        // Only one key event type with one specific key is handled; every other event returns
        // false and passes on.
        when(b_2.E4(e_2.a(it), b_2.E0())) {
            true -> {
                when(d_2.g(e_2.b(it), d_2.a())) {
                    true -> {
                        // The text is checked on item, but the empty case deletes noteItem.
                        if (item.text.isNotEmpty()) {
                            addCheckBox(FormatCheckBoxType.ADD)
                        } else {
                            deleteNoteItemField(noteItem)
                        }
                        // Returning true consumes the key so the field does not handle it again.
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

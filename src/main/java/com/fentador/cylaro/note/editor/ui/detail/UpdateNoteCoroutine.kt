/*
 * Needs a non-null noteFile; stores the note's JSON (focus cleared) and plain text in it, then
 * saves, passing the result to updateNoteSave.
 */
package com.fentador.cylaro.note.editor.ui.detail

import com.fentador.cylaro.tool.NoteUtils

internal suspend fun NoteDetailViewModel.updateNote() {
    noteFile!!.content = note
        .trimNotContentFormat()
        .changeFocusIn(focusIn = null)
        .json
    noteFile!!.plainText = note.itemsText
    NoteUtils.saveNote(noteFile!!, note) { newNote ->
        updateNoteSave(newNote)
    }
}

/*
 * After a save, gives noteFile the stored record's id and its creation, update and pinned times,
 * but only while noteFile has no id yet; a null result changes nothing.
 */
package com.fentador.cylaro.note.editor.ui.detail

import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.LogUtils2

internal suspend fun NoteDetailViewModel.updateNote(newNote: LocalFilesInfo?) {
    LogUtils2.logMessage("updateNote newNote: $newNote")
    if (newNote == null) {
        return
    }

    if (noteFile!!.id == null) {
        noteFile = noteFile!!.copy(
            id = newNote.id,
            createTimestamp = newNote.createTimestamp,
            updateTime = newNote.updateTime,
            pinnedTime = newNote.pinnedTime
        )
    }
}

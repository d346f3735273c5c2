/*
 * Applies a save result to noteFile on the main dispatcher, so this change to noteFile happens on
 * the main thread.
 */
package com.fentador.cylaro.note.editor.ui.detail

import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NoteDetailViewModel.updateNoteSave(newNote: LocalFilesInfo?) {
    // Suspends until updateNote finishes on Dispatchers.Main.
    withContext(Dispatchers.Main) {
        updateNote(newNote)
    }
}

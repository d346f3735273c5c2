package com.fentador.cylaro.note.editor.ui.detail

/**
 * Has no effect; items are neither removed nor altered here.
 */
internal suspend fun NoteDetailViewModel.deleteNoteItem() {
    // Nothing to do.
}

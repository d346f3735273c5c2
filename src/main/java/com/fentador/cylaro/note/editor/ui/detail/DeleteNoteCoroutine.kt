package com.fentador.cylaro.note.editor.ui.detail

/**
 * Has no effect; no note data or file is removed here.
 */
internal suspend fun NoteDetailViewModel.deleteNote() {
    // Nothing to do.
}

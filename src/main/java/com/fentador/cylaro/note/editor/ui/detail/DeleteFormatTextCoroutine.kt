package com.fentador.cylaro.note.editor.ui.detail

/**
 * Has no effect; calling it changes nothing in the view model.
 */
internal suspend fun NoteDetailViewModel.deleteFormatText() {
    // Nothing to do.
}

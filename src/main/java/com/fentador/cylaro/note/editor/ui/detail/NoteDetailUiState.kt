/*
 * Models the note detail screen as loading, failed, or loaded with its note.
 */
package com.fentador.cylaro.note.editor.ui.detail

import com.fentador.cylaro.note.editor.model.entities.Note

sealed class NoteDetailUiState {
    data class Success(val note: Note) : NoteDetailUiState()

    data object Error : NoteDetailUiState()

    data object Loading : NoteDetailUiState()

    /**
     * Unchecked cast: Loading or Error throws ClassCastException.
     */
    fun asSuccess(): Success {
        return this as Success
    }
}

package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.runtime.d1_2
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class NoteHeaderPauseOrDispose(
    private val scope: LifecycleResumePauseEffectScope,
    private val saveTitle: (String) -> Unit,
    private val titleFieldValue: d1_2<Any?>,
) : LifecyclePauseOrDisposeEffectResult {
    // Saves the current title text when the screen pauses or leaves composition.
    override fun runPauseOrOnDisposeEffect() {
        // The state holder is read when the effect runs, so edits made after composition are saved
        // too.
        saveTitle(noteHeaderTitleValue(titleFieldValue).a_6.a)
    }
}

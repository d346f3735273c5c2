/*
 * Runs when the lifecycle pauses or the effect is disposed. It reads the shared title state and
 * hands its text to saveTitle.
 */
package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class NoteHeaderPauseOrDispose(
    private val scope: LifecycleResumePauseEffectScope,
    private val saveTitle: (String) -> Unit,
    private val titleFieldValue: MutableState<Any?>,
) : LifecyclePauseOrDisposeEffectResult {
    // Saves the current title text when the screen pauses or leaves composition.
    override fun runPauseOrOnDisposeEffect() {
        // The cast throws if the state holds anything other than a TextFieldValue.
        saveTitle((titleFieldValue.value as TextFieldValue).text)
    }
}

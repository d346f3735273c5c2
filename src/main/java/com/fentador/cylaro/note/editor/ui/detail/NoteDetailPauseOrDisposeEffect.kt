/*
 * Saves the note through the view model when the lifecycle pauses or the effect is disposed,
 * unless the note has already been deleted.
 */
package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.runtime.State
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class NoteDetailPauseOrDisposeEffect(
    private val scope: LifecycleResumePauseEffectScope,
    private val viewModel: NoteDetailViewModel,
    private val isNoteDeleted: State<Boolean>
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // The state is read when the effect runs, so a deletion made just before pausing skips the
        // update.
        if(!isNoteDeleted.value) {
            viewModel.updateNote()
        }
    }
}

/*
 * Calls the supplied move callback once from within a suspending function.
 */
package com.fentador.cylaro.note.editor.ui.detail

private suspend fun moveNoteAction(moveNote: () -> Unit) {
    moveNote()
}

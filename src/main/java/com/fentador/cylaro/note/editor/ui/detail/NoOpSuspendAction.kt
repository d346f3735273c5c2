/*
 * A suspending function that does nothing and returns immediately.
 */
package com.fentador.cylaro.note.editor.ui.detail

private suspend fun noOpSuspendAction() {
    // No operation
}

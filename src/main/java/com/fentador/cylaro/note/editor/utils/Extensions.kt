/*
 * Small helpers for the note editor: cutting text to its first line, getting a ViewModel scoped to
 * the editor activity, and formatting a Compose color as hex.
 */
package com.fentador.cylaro.note.editor.utils

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fentador.cylaro.note.editor.ui.NoteEditorActivity

fun String.firstLine(): String {
    return this.split("\n").first()
}

/**
 * get ViewModel inside Activity
 */
inline fun <reified T: ViewModel> Context.getViewModel(): T {
    // The receiver must be a NoteEditorActivity; any other Context makes this cast throw.
    val activity = this as NoteEditorActivity
    val viewModelFactory = ViewModelProvider(activity)
    return viewModelFactory[T::class.java]
}

fun Color.toHex(): String {
    // Pads the ARGB int to eight lowercase hex digits, alpha first, so opaque red gives
    // "#ffff0000".
    return "#"+String.format("%08x", this.toArgb())
}

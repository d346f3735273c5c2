package com.fentador.cylaro.note

/**
 * Opens the note editor (NoteEditorActivity) from the notes list, "+" and the import menu:
 * the companion of NoteEditorActivityVer2 does it.
 */
typealias NoteEditorLauncher = NoteEditorActivityVer2

package com.fentador.cylaro.note.editor.model.enums

/**
 * Background colour of a note, as a hex colour for the light and the dark theme.
 */
enum class NoteColor(val light: String, val dark: String) {
    DEFAULT("#FFFFFF", "#202124"),
    RED("#FAAFA8", "#77172E"),
    ORANGE("#F39F76", "#692B17"),
    YELLOW("#FFF8B8", "#7C4A03"),
    GREEN("#E2F6D3", "#264D3B"),
    BLUE("#D4E4ED", "#256377"),
    PURPLE("#D3BFDB", "#472E5B"),
    GRAY("#EFEFF1", "#3C3F43");

    fun getColor(isDarkTheme: Boolean): String = if (isDarkTheme) dark else light
}

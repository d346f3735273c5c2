package com.fentador.cylaro.note.editor.model.enums

/**
 * Colour of formatted text, as a hex colour for the light and the dark theme.
 */
enum class TextColor(val light: String, val dark: String) {
    DEFAULT("#333333", "#E8EAED"),
    RED("#E53935", "#EF9A9A"),
    ORANGE("#FB8C00", "#FFCC80"),
    YELLOW("#FDD835", "#FFF59D"),
    GREEN("#43A047", "#A5D6A7"),
    BLUE("#1E88E5", "#90CAF9"),
    PURPLE("#8E24AA", "#CE93D8");

    fun getColor(isDarkTheme: Boolean): String = if (isDarkTheme) dark else light
}

package com.fentador.cylaro.note.editor.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val fontColor1: Color = Color(ColorKt.getFontColor1())

private val LightColors = lightColorScheme(
    primary = Color(ColorKt.getColorPrimary()),
    secondary = Color(ColorKt.getFontColor1()),
    tertiary = Color(ColorKt.getColorF5F5F5()),
    background = Color(ColorKt.getWhite()),
    onBackground = Color(ColorKt.getLightGray())
)

private val DarkColors = darkColorScheme(
    primary = Color(ColorKt.getLightSkyBlue()),
    secondary = Color(ColorKt.getDarkWhite()),
    tertiary = Color(ColorKt.getColor4D4D4D()),
    background = Color(ColorKt.getBlack()),
    onBackground = Color(ColorKt.getDarkGray())
)

// The values of TypeKt.java (bodyLarge set, the rest default); Java cannot call Compose's
// TextStyle/Typography constructors with defaults, so TypeKt.java stays out of the build.
private val NoteTypography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 29.sp,
        letterSpacing = 0.5.sp
    )
)

/**
 * The note editor's Material theme.
 */
@Composable
fun NotePadTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        typography = NoteTypography,
        content = content
    )
}

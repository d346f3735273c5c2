package com.fentador.cylaro.note.editor.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.fentador.cylaro.note.editor.model.entities.FormatText
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.note.editor.model.enums.FormatType
import com.fentador.cylaro.note.editor.model.enums.ParagraphType

/**
 * "#RRGGBB" or "#AARRGGBB" to a Compose colour.
 */
fun getColorFromHex(hex: String): Color = Color(android.graphics.Color.parseColor(hex))

private fun FormatText.toSpanStyle(isDarkTheme: Boolean): SpanStyle = when (formatType) {
    FormatType.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
    FormatType.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
    FormatType.UNDERLINE -> SpanStyle(textDecoration = TextDecoration.Underline)
    FormatType.LINE_THROUGH -> SpanStyle(textDecoration = TextDecoration.LineThrough)
    FormatType.TEXT_COLOR -> SpanStyle(color = textColor?.let { getColorFromHex(it.getColor(isDarkTheme)) } ?: Color.Unspecified)
    FormatType.TYPE_TEXT -> SpanStyle(
        fontSize = (typeText?.fontSize ?: 16).sp,
        fontWeight = if (typeText?.isBold == true) FontWeight.Bold else null
    )
}

/**
 * The item's text with its formats as spans and its paragraph alignment.
 */
fun getAnnotatedString(noteItem: NoteItem, isDarkTheme: Boolean): AnnotatedString {
    val text = noteItem.text
    return buildAnnotatedString {
        append(text)
        noteItem.formats.forEach { format ->
            val start = format.startIndex.coerceIn(0, text.length)
            val end = format.endIndex.coerceIn(0, text.length)
            if (start < end) addStyle(format.toSpanStyle(isDarkTheme), start, end)
        }
        val align = when (noteItem.paragraphType) {
            ParagraphType.LEFT -> TextAlign.Left
            ParagraphType.RIGHT -> TextAlign.Right
            ParagraphType.CENTER -> TextAlign.Center
            ParagraphType.JUSTIFY -> TextAlign.Justify
        }
        addStyle(ParagraphStyle(textAlign = align), 0, text.length)
    }
}

package com.fentador.cylaro.note.editor.model.entities

import com.fentador.cylaro.note.editor.model.enums.FormatType
import com.fentador.cylaro.note.editor.model.enums.TextColor
import com.fentador.cylaro.note.editor.model.enums.TypeText
import com.fentador.cylaro.note.editor.model.utils.getNanoId

/**
 * One format applied to the characters startIndex until endIndex (exclusive) of an item's text.
 * typeText is set for TYPE_TEXT, textColor for TEXT_COLOR.
 */
data class FormatText(
    val startIndex: Int,
    val endIndex: Int,
    val formatType: FormatType,
    val typeText: TypeText? = null,
    val textColor: TextColor? = null,
    val id: String = getNanoId()
) {
    /**
     * Same format (type and value) and ranges that touch or overlap.
     */
    fun isConsecutiveSameType(other: FormatText): Boolean {
        return isSameType(other) && other.startIndex <= endIndex && startIndex <= other.endIndex
    }

    fun isSameType(other: FormatText): Boolean {
        return formatType == other.formatType && typeText == other.typeText && textColor == other.textColor
    }
}

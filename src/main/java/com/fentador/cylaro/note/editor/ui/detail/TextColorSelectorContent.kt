/*
 * Renders a full-width horizontal row of text-color choices, one TextColorItem per entry in a
 * shared state list, each receiving the current color, dark-theme flag and format callback.
 */
package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.enums.EnumEntries

import com.fentador.cylaro.note.editor.model.entities.FormatText
import com.fentador.cylaro.note.editor.model.enums.FormatType
import com.fentador.cylaro.note.editor.model.enums.TextColor

class TextColorSelectorContent(
    private val currentColor: TextColor,
    private val applyFormat: (FormatType, FormatText) -> Unit,
    private val isDarkTheme: Boolean,
    private val colors: MutableState<EnumEntries<TextColor>>
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            content = {
                item { }
                val itemList = colors.value
                items(itemList) { color ->
                    TextColorItem(currentColor, color, applyFormat, isDarkTheme)
                }
                item { }
            }
        )
    }
}

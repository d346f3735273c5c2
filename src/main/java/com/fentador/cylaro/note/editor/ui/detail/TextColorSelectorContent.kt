package com.fentador.cylaro.note.editor.ui.detail

import Xc.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.d1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fentador.cylaro.note.editor.model.entities.FormatText
import com.fentador.cylaro.note.editor.model.enums.FormatType
import com.fentador.cylaro.note.editor.model.enums.TextColor

/**
 * Each entry in colors becomes one TextColorItem, which receives the same currentColor,
 * applyFormat and isDarkTheme.
 */
class TextColorSelectorContent(
    private val currentColor: TextColor,
    private val applyFormat: (FormatType, FormatText) -> Unit,
    private val isDarkTheme: Boolean,
    private val colors: d1_2<a_2<TextColor>>
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        LazyRow(
            modifier = Modifier.h(),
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

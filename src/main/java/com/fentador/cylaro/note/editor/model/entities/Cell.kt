package com.fentador.cylaro.note.editor.model.entities

import com.fentador.cylaro.note.editor.model.utils.getNanoId

/**
 * One cell of a table item.
 */
data class Cell(
    val id: String = getNanoId(),
    val text: String = "",
    val isFocused: Boolean = false
)

/**
 * The cells of a table item, in one row.
 */
data class Table(
    val cells: List<Cell> = List(2) { Cell() }
)

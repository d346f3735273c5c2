package com.fentador.cylaro.tool

import android.database.Cursor

/** The value of the named column in the current row, or null when the column is absent or null. */
fun Cursor.getLongOrNull(column: String): Long? {
    val index = getColumnIndex(column)
    return if (index < 0 || isNull(index)) null else getLong(index)
}

/** The value of the named column in the current row, or null when the column is absent or null. */
fun Cursor.getStringOrNull(column: String): String? {
    val index = getColumnIndex(column)
    return if (index < 0 || isNull(index)) null else getString(index)
}

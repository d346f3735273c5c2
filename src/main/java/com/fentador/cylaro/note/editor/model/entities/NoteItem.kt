/*
 * Models one note block as an immutable value that is updated only by copying. The type field
 * decides whether the text, table or media fields matter. Table edits rebuild the cell list to
 * move focus or to replace a cell. The list extension below sorts formats by start and folds
 * neighbours that isConsecutiveSameType accepts into single spans, writing the result back into
 * the same list.
 */
package com.fentador.cylaro.note.editor.model.entities

import android.util.Log
import com.fentador.cylaro.note.editor.model.enums.MediaType
import com.fentador.cylaro.note.editor.model.enums.NoteItemType
import com.fentador.cylaro.note.editor.model.enums.ParagraphType
import kotlin.math.max
import kotlin.math.min

/**
 * One block of a note: a text paragraph, a checkbox line, a table or a media item.
 */
data class NoteItem(
    val id: String,
    val noteId: String,
    val type: NoteItemType = NoteItemType.TEXT,
    val text: String = "",
    val isChecked: Boolean = false,
    val isFocused: Boolean = false,
    val isEditable: Boolean = true,
    val cursorStartIndex: Int = 0,
    val cursorEndIndex: Int = 0,
    val formats: List<FormatText> = emptyList(),
    val paragraphType: ParagraphType = ParagraphType.LEFT,
    val table: Table? = null,
    val media: Media? = null
) {
    val isText: Boolean get() = type == NoteItemType.TEXT
    val isCheckBox: Boolean get() = type == NoteItemType.CHECK_BOX
    val isTable: Boolean get() = type == NoteItemType.TABLE
    val isMedia: Boolean get() = type == NoteItemType.Media
    /**
     * A media item with null media yields false here.
     */
    val isImage: Boolean get() = isMedia && media?.isImage() == true
    val mediaType: MediaType? get() = media?.type

    /**
     * The table focused on the cell with cellId (the item itself when it is no table).
     */
    fun changeFocusInTable(cellId: String): NoteItem {
        // A non-table item is only marked focused, with no cell changes.
        val table = table ?: return copy(isFocused = true)
        // Cells whose id equals cellId gain focus and all others lose it, so an unknown id leaves
        // no cell focused.
        return copy(isFocused = true, table = table.copy(cells = table.cells.map { it.copy(isFocused = it.id == cellId) }))
    }

    /**
     * The table with the cell of the same id replaced by cell.
     */
    fun applyInTable(cell: Cell): NoteItem {
        // Without a table the item comes back unchanged, and an id that matches no cell leaves the
        // cells as they were.
        val table = table ?: return this
        return copy(table = table.copy(cells = table.cells.map { if (it.id == cell.id) cell else it }))
    }

    /**
     * Also true when the table has no cells, since all on an empty list is true.
     */
    fun isTableEmpty(): Boolean = table?.cells?.all { it.text.isEmpty() } ?: true
}

/**
 * 合并连续相同类型的格式
 */
fun MutableList<FormatText>.mergeConsecutiveSameType() {
    // 合并连续相同类型的格式
    Log.d("NoteItem", "合并连续相同类型的格式, before: $this")
    // Sorting by start lets each format be compared only with the last merged span.
    val sorted = sortedBy { it.startIndex } // 按开始位置排序
    val merged = mutableListOf<FormatText>()
    for (current in sorted) {
        if (merged.isEmpty()) {
            merged.add(current)
            continue
        }
        // 判断是否需要和上一个格式合并
        val lastFormatText = merged.last()
        // If accepted, spans 0–3 and 3–6 become 0–6 through the min and max below.
        if (lastFormatText.isConsecutiveSameType(current)) {
            merged.remove(lastFormatText)
            // 合并：扩展范围
            merged.add(
                lastFormatText.copy(
                    startIndex = min(lastFormatText.startIndex, current.startIndex),
                    endIndex = max(lastFormatText.endIndex, current.endIndex)
                )
            )
        } else {
            merged.add(current)
        }
    }
    // Refilling the receiver mutates it in place, so callers holding this list see the merged
    // result.
    clear()
    addAll(merged)
    Log.d("NoteItem", "合并连续相同类型的格式, after: $this")
}

package com.fentador.cylaro.note.editor.model.entities

import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType
import com.fentador.cylaro.note.editor.model.enums.FormatType
import com.fentador.cylaro.note.editor.model.enums.NoteColor
import com.fentador.cylaro.note.editor.model.enums.NoteItemType
import com.fentador.cylaro.note.editor.model.enums.ParagraphType
import com.fentador.cylaro.note.editor.model.utils.getNanoId
import com.google.gson.Gson

/**
 * A note: its title, background colour and items. Every change returns a new Note; the focused
 * item is where text, checkboxes, images and tables are added and where formats apply.
 */
data class Note(
    val id: String,
    val title: String = "",
    val color: NoteColor = NoteColor.DEFAULT,
    val items: List<NoteItem> = emptyList()
) {
    val json: String get() = gson.toJson(this)

    /**
     * The plain text of all items, one line each, for search and the list preview.
     */
    val itemsText: String
        get() = items.mapNotNull { item ->
            when {
                item.isText || item.isCheckBox -> item.text
                item.isTable -> item.table?.cells?.joinToString(" ") { it.text }
                else -> null
            }
        }.joinToString("\n")

    val imageItems: List<NoteItem> get() = items.filter { it.isImage }

    fun getColor(isDarkTheme: Boolean): String = color.getColor(isDarkTheme)

    fun setEditable(editable: Boolean): Note = copy(items = items.map { it.copy(isEditable = editable) })

    fun duplicate(): Note {
        val newId = getNanoId()
        return copy(id = newId, items = items.map { it.copy(id = getNanoId(), noteId = newId) })
    }

    private fun focusedIndex(): Int = items.indexOfFirst { it.isFocused }

    /**
     * Puts newItems after the focused item (at the end when none is focused); the last new item
     * takes the focus.
     */
    private fun insertAfterFocused(vararg newItems: NoteItem): Note {
        val index = focusedIndex().let { if (it == -1) items.size else it + 1 }
        val unfocused = items.map { it.copy(isFocused = false) }.toMutableList()
        unfocused.addAll(index, newItems.toList())
        val lastId = newItems.last().id
        return copy(items = unfocused.map { if (it.id == lastId) it.copy(isFocused = true) else it })
    }

    private fun newItem(type: NoteItemType, text: String = ""): NoteItem =
        NoteItem(getNanoId(), id, type = type, text = text, cursorStartIndex = text.length, cursorEndIndex = text.length)

    fun addTextField(afterText: String?): Note = insertAfterFocused(newItem(NoteItemType.TEXT, afterText ?: ""))

    fun addCheckbox(type: FormatCheckBoxType): Note {
        val index = focusedIndex()
        if (type == FormatCheckBoxType.TOGGLE && index != -1) {
            val focused = items[index]
            val toggled = when {
                focused.isText -> focused.copy(type = NoteItemType.CHECK_BOX)
                focused.isCheckBox -> focused.copy(type = NoteItemType.TEXT, isChecked = false)
                else -> return this
            }
            return copy(items = items.map { if (it.id == focused.id) toggled else it })
        }
        return insertAfterFocused(newItem(NoteItemType.CHECK_BOX))
    }

    fun addImage(imagePath: String): Note {
        val image = newItem(NoteItemType.Media).copy(media = Media(getNanoId(), imagePath))
        return insertAfterFocused(image, newItem(NoteItemType.TEXT))
    }

    fun addTable(): Note {
        val table = newItem(NoteItemType.TABLE).copy(table = Table())
        return insertAfterFocused(table, newItem(NoteItemType.TEXT))
    }

    /**
     * Moves the focus to focusIn (null clears it); focusIn replaces the item of the same id, so a
     * table keeps its focused cell.
     */
    fun changeFocusIn(focusIn: NoteItem?): Note = copy(items = items.map { item ->
        if (item.id == focusIn?.id) {
            focusIn.copy(isFocused = true)
        } else {
            item.copy(
                isFocused = false,
                table = item.table?.let { t -> t.copy(cells = t.cells.map { it.copy(isFocused = false) }) }
            )
        }
    })

    fun applyParagraph(paragraphType: ParagraphType): Note =
        copy(items = items.map { if (it.isFocused) it.copy(paragraphType = paragraphType) else it })

    /**
     * Applies formatText to the focused item. A format of the same type and value that already
     * covers the whole range is taken off that range instead (the old format is deleted and
     * what lies outside the range is kept).
     */
    fun applyFormat(formatType: FormatType, formatText: FormatText, deleteFormatText: (String) -> Unit): Note {
        val focused = items.firstOrNull { it.isFocused && (it.isText || it.isCheckBox) } ?: return this
        // An empty range (as the bottom bar sends) means the focused item's selection.
        val fromSelection = formatText.startIndex == formatText.endIndex
        val start = if (fromSelection) focused.cursorStartIndex else formatText.startIndex
        val end = if (fromSelection) focused.cursorEndIndex else formatText.endIndex
        if (start >= end) return this
        val formats = focused.formats.toMutableList()
        val covering = formats.firstOrNull {
            it.formatType == formatType && it.isSameType(formatText) && it.startIndex <= start && it.endIndex >= end
        }
        if (covering != null) {
            formats.remove(covering)
            deleteFormatText(covering.id)
            if (covering.startIndex < start) formats.add(covering.copy(endIndex = start, id = getNanoId()))
            if (end < covering.endIndex) formats.add(covering.copy(startIndex = end, id = getNanoId()))
        } else {
            formats.add(formatText.copy(startIndex = start, endIndex = end, formatType = formatType))
            formats.mergeConsecutiveSameType()
        }
        return copy(items = items.map { if (it.id == focused.id) it.copy(formats = formats.toList()) else it })
    }

    /**
     * Replaces the item of the same id. When its text changed, formats after the change move
     * with the text and formats left empty are deleted.
     */
    fun updateNoteItemV1(noteItem: NoteItem, deleteFormatText: (String) -> Unit): Note {
        val old = items.firstOrNull { it.id == noteItem.id } ?: return this
        var updated = noteItem
        if (old.text != noteItem.text) {
            val oldText = old.text
            val newText = noteItem.text
            val prefix = oldText.commonPrefixWith(newText).length
            val suffix = oldText.substring(prefix).commonSuffixWith(newText.substring(prefix)).length
            val oldChangeEnd = oldText.length - suffix
            val newChangeEnd = newText.length - suffix
            // A format starting where text is typed moves with it; one ending there stays.
            fun move(i: Int, isStart: Boolean): Int = when {
                i < prefix || (!isStart && i == prefix) -> i
                i >= oldChangeEnd -> i + newText.length - oldText.length
                else -> newChangeEnd
            }
            val formats = noteItem.formats.map {
                it.copy(startIndex = move(it.startIndex, true), endIndex = move(it.endIndex, false))
            }
            formats.filter { it.startIndex >= it.endIndex }.forEach { deleteFormatText(it.id) }
            updated = noteItem.copy(formats = formats.filter { it.startIndex < it.endIndex })
        }
        return copy(items = items.map { if (it.id == updated.id) updated else it })
    }

    fun updateNoteImageItem(noteItem: NoteItem): Note =
        copy(items = items.map { if (it.id == noteItem.id) noteItem else it })

    /**
     * Removes the item and focuses the one before it (the new first item when it was first).
     */
    fun deleteNoteItemField(id: String): Note {
        val index = items.indexOfFirst { it.id == id }
        if (index == -1) return this
        val rest = items.filterNot { it.id == id }
        val focusIndex = (index - 1).coerceAtLeast(0)
        return copy(items = rest.mapIndexed { i, item ->
            if (i == focusIndex) item.copy(isFocused = true, cursorStartIndex = item.text.length, cursorEndIndex = item.text.length)
            else item.copy(isFocused = false)
        })
    }

    /**
     * Backspace at the start of a text: its text joins the text or checkbox before it; after a
     * table or image an empty text is removed and the item before takes the focus.
     */
    fun deleteTextField(id: String): Note {
        val index = items.indexOfFirst { it.id == id }
        if (index == -1) return this
        val item = items[index]
        if (index == 0) {
            return if (item.text.isEmpty() && items.size > 1) deleteNoteItemField(id) else this
        }
        val previous = items[index - 1]
        if (!(previous.isText || previous.isCheckBox)) {
            return if (item.text.isEmpty()) deleteNoteItemField(id) else changeFocusIn(previous)
        }
        val offset = previous.text.length
        val joined = previous.copy(
            text = previous.text + item.text,
            formats = previous.formats + item.formats.map {
                it.copy(startIndex = it.startIndex + offset, endIndex = it.endIndex + offset)
            },
            isFocused = true,
            cursorStartIndex = offset,
            cursorEndIndex = offset
        )
        return copy(items = items.filterNot { it.id == id }.map {
            if (it.id == previous.id) joined else it.copy(isFocused = false)
        })
    }

    /**
     * The note to store: formats that cover no text are dropped.
     */
    fun trimNotContentFormat(): Note = copy(items = items.map { item ->
        item.copy(formats = item.formats
            .map { it.copy(endIndex = it.endIndex.coerceAtMost(item.text.length)) }
            .filter { it.startIndex < it.endIndex })
    })

    companion object {
        private val gson = Gson()

        fun fromJson(json: String): Note = gson.fromJson(json, Note::class.java)
    }
}

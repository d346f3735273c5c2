package com.fentador.cylaro.note.editor.utils

import com.fentador.cylaro.note.editor.model.entities.Cell
import com.fentador.cylaro.note.editor.model.entities.Media
import com.fentador.cylaro.note.editor.model.entities.Note
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.note.editor.model.entities.Table
import com.fentador.cylaro.note.editor.model.enums.NoteItemType

// Sample data for the @Preview defaults of the editor's composables.

private const val MOCK_NOTE_ID = "mock_note"

fun getMockCell(): Cell = Cell(id = "mock_cell", text = "Cell")

fun getMockTextItem(): NoteItem = NoteItem("mock_text", MOCK_NOTE_ID, text = "Text")

fun getMockCheckBoxItem(): NoteItem =
    NoteItem("mock_check_box", MOCK_NOTE_ID, type = NoteItemType.CHECK_BOX, text = "Check box")

fun getMockImageItem(): NoteItem =
    NoteItem("mock_image", MOCK_NOTE_ID, type = NoteItemType.Media, media = Media("mock_media", ""))

fun getMockTableItem(): NoteItem =
    NoteItem("mock_table", MOCK_NOTE_ID, type = NoteItemType.TABLE, table = Table(listOf(getMockCell(), Cell("mock_cell_2"))))

fun getMockNoteItems(): List<NoteItem> = listOf(getMockTextItem(), getMockCheckBoxItem(), getMockTableItem())

fun getMockNote(): Note = Note(MOCK_NOTE_ID, title = "Note", items = getMockNoteItems())

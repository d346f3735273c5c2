package com.fentador.cylaro.note.editor.model

import androidx.compose.ui.text.font.FontWeight
import com.fentador.cylaro.note.editor.model.entities.FormatText
import com.fentador.cylaro.note.editor.model.entities.Note
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType
import com.fentador.cylaro.note.editor.model.enums.FormatType
import com.fentador.cylaro.note.editor.utils.getAnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoteModelTest {
    private fun note(text: String) = Note("n", items = listOf(NoteItem("i", "n", text = text, isFocused = true)))

    @Test
    fun boldIsAppliedMovedWithTextAndToggledOff() {
        val bold = FormatText(0, 5, FormatType.BOLD)
        var n = note("Hello world").applyFormat(FormatType.BOLD, bold) {}
        val spans = getAnnotatedString(n.items[0], false).spanStyles
        assertEquals(FontWeight.Bold, spans.single().item.fontWeight)
        assertEquals(0 to 5, spans.single().start to spans.single().end)
        // typing ">> " in front moves the bold range with the text
        n = n.updateNoteItemV1(n.items[0].copy(text = ">> Hello world")) {}
        assertEquals(3 to 8, n.items[0].formats.single().let { it.startIndex to it.endIndex })
        // bolding part of it again takes bold off that part
        val deleted = mutableListOf<String>()
        n = n.applyFormat(FormatType.BOLD, FormatText(3, 5, FormatType.BOLD)) { deleted += it }
        assertEquals(1, deleted.size)
        assertEquals(5 to 8, n.items[0].formats.single().let { it.startIndex to it.endIndex })
    }

    @Test
    fun checklistTextJoinAndJson() {
        var n = note("a").addCheckbox(FormatCheckBoxType.ADD)
        assertTrue(n.items[1].isCheckBox && n.items[1].isFocused)
        n = n.updateNoteItemV1(n.items[1].copy(text = "b")) {}.addCheckbox(FormatCheckBoxType.TOGGLE)
        assertTrue(n.items[1].isText)
        n = n.deleteTextField(n.items[1].id)
        assertEquals("ab", n.itemsText)
        assertEquals(n, Note.fromJson(n.json))
    }
}

/*
 * Renders the editable body of a note with Jetpack Compose. NoteDetailContent paints a full-size
 * card in the note's theme-dependent color and passes the note's items and its editing callbacks
 * to NoteBody. NoteBody lays the items out in a LazyColumn keyed by item id, chooses a row
 * composable for each item type, and scrolls the focused item into view when the list grows.
 * NoteHeader is a separate title editor: it keeps the title in local state and reports it only
 * when the screen pauses or the field leaves composition. The only state held here is UI state,
 * namely the title text and the last seen item count, and every edit leaves through the callbacks.
 */
package com.fentador.cylaro.note.editor.ui.detail

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.fentador.cylaro.note.editor.model.entities.Note
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType
import com.fentador.cylaro.note.editor.model.enums.MediaType
import com.fentador.cylaro.note.editor.model.enums.NoteItemType
import com.fentador.cylaro.note.editor.model.utils.orFalse
import com.fentador.cylaro.note.editor.utils.getColorFromHex
import com.fentador.cylaro.note.editor.utils.getMockNote
import com.fentador.cylaro.note.editor.utils.getMockNoteItems
import com.fentador.cylaro.tool.LogUtils2

@Preview(showBackground = true)
@Composable
fun NoteDetailContent(
    contentPadding: PaddingValues = PaddingValues(),
    listState: LazyListState = rememberLazyListState(),
    mediaPath: String = "",
    note: Note = getMockNote(),
    saveTitle: (String) -> Unit = {},
    isDarkTheme: Boolean = false,
    addTextField: (String) -> Unit = {},
    addCheckBox: (FormatCheckBoxType) -> Unit = {},
    updateNoteItem: (NoteItem) -> Unit = {},
    changeFocusIn: (NoteItem) -> Unit = {},
    deleteTextField: (NoteItem) -> Unit = {},
    deleteNoteItemField: (NoteItem) -> Unit = {},
    viewMedia: (NoteItem) -> Unit = {}
) {
    val noteColor = note.color
    // The color is recomputed only when the theme flag or the note's color changes, so other note
    // edits do not parse the hex again. note.getColor picks the hex for the current theme and
    // getColorFromHex converts it.
    val color = remember(isDarkTheme, noteColor) { getColorFromHex(note.getColor(isDarkTheme)) }

    // Only the top and bottom insets of contentPadding are applied. Horizontal spacing comes from
    // the inner Column's 8dp padding instead.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = contentPadding.calculateTopPadding(),
                end = 0.dp,
                bottom = contentPadding.calculateBottomPadding()
            ),
        shape = RoundedCornerShape(0.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color)
                .padding(horizontal = 8.dp)
        ) {
            // The arguments are positional, so they must follow NoteBody's parameter order.
            // Several callbacks share the type (NoteItem) -> Unit, so reordering either side would
            // silently rebind them without a compile error.
            NoteBody(
                mediaPath,
                note.items,
                listState,
                isDarkTheme,
                saveTitle,
                addTextField,
                addCheckBox,
                updateNoteItem,
                changeFocusIn,
                deleteTextField,
                deleteNoteItemField,
                viewMedia
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun NoteHeader(
    note: Note = getMockNote(),
    onTitleChange: (String) -> Unit = {}
) {
    val focusManager = LocalFocusManager.current

    // The title state is keyed on note.id. Recomposing with the same note keeps what the user
    // typed, and a different id resets the field to that note's title. A blank title such as "   "
    // starts as an empty field.
    var titleNote by remember(note.id) {
        mutableStateOf(TextFieldValue(if (!note.title.isBlank()) note.title else ""))
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Typing only updates local state, so nothing is saved per keystroke. The IME Done action
        // moves focus down to the next field instead of closing the keyboard.
        BasicTextField(
            value = titleNote,
            onValueChange = {
                titleNote = it
            },
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            ),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            }),
            cursorBrush = SolidColor(MaterialTheme.colorScheme.secondary)
        )
    }

    // Saves the edited title whenever the screen pauses or leaves composition
    LifecycleResumeEffect(note.id) {
        // The lambda reads titleNote when it runs, so the latest typed text is reported. It fires
        // on every pause, even if the title did not change.
        onPauseOrDispose {
            onTitleChange(titleNote.text)
        }
    }
}

@Composable
fun NoteBody(
    lastPreviewMediaPath: String = "",
    noteItems: List<NoteItem> = getMockNoteItems(),
    listState: LazyListState = rememberLazyListState(),
    enabled: Boolean = false,
    onSaveTitle: (String) -> Unit = {},
    onAddTextField: (String) -> Unit = {},
    onAddCheckBox: (FormatCheckBoxType) -> Unit = {},
    onUpdateNoteItem: (NoteItem) -> Unit = {},
    onChangeFocusIn: (NoteItem) -> Unit = {},
    onDeleteTextField: (NoteItem) -> Unit = {},
    onDeleteNoteItemField: (NoteItem) -> Unit = {},
    onViewMedia: (NoteItem) -> Unit = {}
) {
    // This survives recomposition and starts at 0, so the first non-empty list counts as growth.
    var lastSize by remember { mutableIntStateOf(0) }
    // When items were added, scroll the focused item into view if it is outside the visible range
    LaunchedEffect(noteItems) {
        val currentSize = noteItems.size
        Log.d("NoteDetailContent", "currentSize: $currentSize, lastSize: $lastSize")
        if (currentSize > lastSize) {
            // If items [a, b, c] have b focused, this gives 1. If nothing is focused, firstOrNull
            // returns null, indexOf(null) returns -1, and the index falls back to 0.
            val foundIndex = noteItems.indexOf(noteItems.firstOrNull { it.isFocused }).takeIf { it != -1 } ?: 0
            val firstVisibleIndex = listState.firstVisibleItemIndex
            // Before anything is laid out, visibleItemsInfo is empty and this defaults to 0.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            Log.d("NoteDetailContent", "firstVisibleIndex: $firstVisibleIndex, lastVisibleIndex: $lastVisibleIndex, focusedIndex: $foundIndex")
            // If items 3 through 10 are visible and the focused index is 12, the list animates to
            // 12. A focused index of 5 causes no scroll.
            if (foundIndex < firstVisibleIndex || foundIndex > lastVisibleIndex) {
                listState.animateScrollToItem(foundIndex)
            }

            LogUtils2.logMessageWithTag(
                "NoteDetailContent",
                "size changed, lastSize: $lastSize, currentSize: $currentSize"
            )

        }
        // This is updated on shrink as well. A delete followed by an add therefore counts as
        // growth and can trigger a scroll again.
        lastSize = currentSize
    }

    // Logs the whole list each time a new list instance arrives.
    LaunchedEffect(noteItems) {
        Log.d("NoteDetailContent", "noteItems: $noteItems")
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Tapping the list area creates a first text field only when the note has no
                // items. The null indication and the remembered interaction source suppress the
                // ripple.
                if (noteItems.isEmpty()) {
                    onAddTextField("")
                }
            },
        state = listState,
        contentPadding = PaddingValues(vertical = 10.dp)
    ) {
        // Ids must be unique within the list, because LazyColumn rejects duplicate keys. Stable
        // keys keep each row's composable state attached to its item when others are inserted or
        // removed.
        itemsIndexed(
            items = noteItems,
            key = { _, item -> item.id }) { index, item ->
            when (item.type) {
                NoteItemType.TEXT -> TextFieldItem(
                    item,
                    enabled,
                    onUpdateNoteItem,
                    onChangeFocusIn,
                    onDeleteTextField
                )

                NoteItemType.CHECK_BOX -> CheckBoxItem(
                    item,
                    enabled,
                    onAddCheckBox,
                    onUpdateNoteItem,
                    onChangeFocusIn,
                    onDeleteNoteItemField
                )

                // The extra flag tells TableItem whether the item directly above is a table. For
                // index 0, getOrNull(-1) yields null, which orFalse turns into false.
                NoteItemType.TABLE -> TableItem(
                    item,
                    enabled,
                    noteItems.getOrNull(index - 1)?.isTable.orFalse(),
                    onUpdateNoteItem,
                    onChangeFocusIn,
                    onDeleteNoteItemField
                )

                // Only IMAGE media gets a real row, which also receives lastPreviewMediaPath and
                // the media viewer callback. Any other media type shows centered placeholder text
                // followed by the item's media value.
                NoteItemType.Media -> when (item.mediaType) {
                    MediaType.IMAGE -> ImageItem(
                        lastPreviewMediaPath,
                        item,
                        enabled,
                        onUpdateNoteItem,
                        onChangeFocusIn,
                        onAddTextField,
                        onDeleteNoteItemField,
                        onViewMedia
                    )

                    else -> Text(
                        "Unsupported media\n" + item.media,
                        Modifier.fillMaxWidth().padding(10.dp),
                        textAlign = TextAlign.Center
                    )
                }

                else -> {}
            }
        }
    }
}

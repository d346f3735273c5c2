/*
 * Renders the editable rows of a note: plain text paragraphs, checkbox lines, images, and tables
 * made of cells. The composables never change a NoteItem themselves. Each edit goes to the parent
 * through a callback as a copied NoteItem, and the parent's updated item then re-seeds the field
 * state. Focus follows the model: effects keyed on isFocused request or free keyboard focus, and
 * clicks are reported through changeFocusIn so the parent can move that flag. Key handlers for
 * Backspace and Enter ask the parent to delete the item, add a checkbox or toggle one. TableItem
 * gives each CellItem its own FocusRequester and passes it the requester of the cell to its left.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.fentador.cylaro.note.editor.ui.detail

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.fentador.cylaro.R
import com.fentador.cylaro.note.editor.components.bottomBorder
import com.fentador.cylaro.note.editor.components.clickableWithoutRipple
import com.fentador.cylaro.note.editor.components.collectIsClickedAsState
import com.fentador.cylaro.note.editor.components.endBorder
import com.fentador.cylaro.note.editor.components.startBorder
import com.fentador.cylaro.note.editor.components.topBorder
import com.fentador.cylaro.note.editor.model.entities.Cell
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType
import com.fentador.cylaro.note.editor.utils.RotateTransformation
import com.fentador.cylaro.note.editor.utils.getAnnotatedString
import com.fentador.cylaro.note.editor.utils.getMockCell
import com.fentador.cylaro.note.editor.utils.getMockCheckBoxItem
import com.fentador.cylaro.note.editor.utils.getMockImageItem
import com.fentador.cylaro.note.editor.utils.getMockTableItem
import com.fentador.cylaro.note.editor.utils.getMockTextItem
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One cell of a table row. It keeps its own TextFieldValue, forwards each edit as
 * noteItem.applyInTable(...) through onDelete, and uses previousFocusRequester to step back on
 * Backspace. The preview defaults use a mock table and cell.
 */
@Preview(showBackground = true)
@Composable
fun CellItem(
    modifier: Modifier = Modifier,
    focus: Boolean = false,
    noteItem: NoteItem = getMockTableItem(),
    cell: Cell = getMockCell(),
    isFirstCell: Boolean = false,
    currentFocusRequester: FocusRequester = FocusRequester(),
    previousFocusRequester: FocusRequester? = null,
    onDelete: (NoteItem) -> Unit = {},
    changeFocusIn: (NoteItem) -> Unit = {},
    deleteNoteItemField: (NoteItem) -> Unit = {}
) {

    // Keyed on cell.id only, so cell.text is read once per cell, and later changes to cell.text
    // under the same id do not reset what is shown. The cursor starts at the end: for "abc" the
    // selection is (3, 3).
    var textField by remember(cell.id) {
        mutableStateOf(
            TextFieldValue(
                text = cell.text, selection = TextRange(cell.text.length, cell.text.length)
            )
        )
    }

    // Keyed on the cell id so that a different cell gets a fresh interaction source and scroll
    // requester.
    val interactionSource = remember(cell.id) { MutableInteractionSource() }
    val isClicked by interactionSource.collectIsClickedAsState()
    val bringIntoView = remember(cell.id) { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()

    // The effects exist only while the item is editable, so a read-only table neither takes focus
    // nor reports clicks.
    if (noteItem.isEditable) {
        LaunchedEffect(cell.id, cell.isFocused) {
            Log.d("CellItem", "isFocused: ${cell.isFocused}, ${cell.id}")
            // Restarts whenever the cell's isFocused flag changes. True pulls keyboard focus into
            // this field; false releases it.
            if (cell.isFocused) currentFocusRequester.requestFocus() else currentFocusRequester.freeFocus()
        }
        LaunchedEffect(cell.id, isClicked) {
            // Restarts each time the click flag changes, and only a true value reports a click. It
            // passes up the item returned by changeFocusInTable for this cell's id.
            if (isClicked) changeFocusIn(noteItem.changeFocusInTable(cell.id))
        }
    }

    Box(modifier) {
        // The local value is written first so the typed text shows at once. Only the new text, not
        // the selection, is sent up inside the table.
        BasicTextField(
            value = textField,
            onValueChange = { newTextField ->
                textField = newTextField
                onDelete(noteItem.applyInTable(cell.copy(text = textField.text)))
            },
            modifier = Modifier
                .focusProperties { canFocus = noteItem.isEditable }
                .fillMaxWidth()
                .focusRequester(currentFocusRequester)
                .bringIntoViewRequester(bringIntoView)
                .onKeyEvent { keyEvent ->
                    val isBackspace = keyEvent.key == Key.Backspace
                    // First cell of an empty table: focus moves to previousFocusRequester, which
                    // TableItem passes as null for index 0, so that call is skipped. The whole
                    // item then goes to deleteNoteItemField. Returning true consumes the key.
                    if (isFirstCell && isBackspace && noteItem.isTableEmpty()) {
                        previousFocusRequester?.requestFocus()
                        deleteNoteItemField(noteItem)
                        true
                    } else if (!isFirstCell && isBackspace && textField.text.isEmpty()) {
                        // Any other cell with no text hands focus to the cell on its left, e.g.
                        // Backspace in an empty cell 2 focuses cell 1. The cell itself is kept.
                        previousFocusRequester?.requestFocus()
                        true
                    } else {
                        // Returning false lets the text field handle the key normally, so
                        // Backspace deletes a character.
                        false
                    }
                },
            enabled = noteItem.isEditable,
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 16.sp,
                lineHeight = 29.sp
            ),
            onTextLayout = { textLayoutResult ->
                if (cell.isFocused) scope.launch {
                    // Only while the cell is focused, each new text layout scrolls so that the
                    // cursor rectangle at the selection end is visible.
                    bringIntoView.bringIntoView(textLayoutResult.getCursorRect(textField.selection.end))
                }
            },
            interactionSource = interactionSource,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
        )
    }
}

/**
 * A checkbox icon followed by one text line. The text and cursor come entirely from noteItem; only
 * the checked flag is held locally.
 */
@Preview(showBackground = true)
@Composable
fun CheckBoxItem(
    noteItem: NoteItem = getMockCheckBoxItem(),
    focus: Boolean = false,
    addCheckBox: (FormatCheckBoxType) -> Unit = {},
    onDelete: (NoteItem) -> Unit = {},
    changeFocusIn: (NoteItem) -> Unit = {},
    deleteNoteItemField: (NoteItem) -> Unit = {}
) {

    // Rebuilt whenever noteItem or focus changes, so the shown text and selection mirror the
    // model. An edit appears only after the parent passes back the item it got through onDelete.
    // getAnnotatedString builds the styled text from the item and the focus flag.
    val textField by remember(noteItem, focus) {
        mutableStateOf(
            TextFieldValue(
                getAnnotatedString(noteItem, focus),
                selection = TextRange(noteItem.cursorStartIndex, noteItem.cursorEndIndex)
            )
        )
    }
    // Held locally so the icon flips at once on a tap. It is seeded from noteItem.isChecked once
    // per item id.
    var isChecked by remember(noteItem.id) { mutableStateOf(noteItem.isChecked) }

    val focusRequester = remember(noteItem.id) { FocusRequester() }
    val interactionSource = remember(noteItem.id) { MutableInteractionSource() }
    val isClicked by interactionSource.collectIsClickedAsState()
    val bringIntoViewRequester = remember(noteItem.id) { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()

    if (noteItem.isEditable) {
        LaunchedEffect(noteItem.id, noteItem.isFocused) {
            // Restarts when isFocused changes: true requests focus for the text field, false frees
            // it.
            if (noteItem.isFocused) focusRequester.requestFocus() else focusRequester.freeFocus()
        }
        LaunchedEffect(noteItem.id, isClicked) {
            // Only a true click flag reports this item to the parent for focus.
            if (isClicked) changeFocusIn(noteItem)
        }
    }

    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Absolute.Left,
        verticalAlignment = Alignment.Top
    ) {
        // A 22 by 24 dp icon chosen by the local checked flag.
        Image(
            painter = painterResource(if (isChecked) R.drawable.ic_note_checkbox_checked else R.drawable.ic_note_checkbox_unchecked),
            contentDescription = null,
            modifier = Modifier
                .width(22.dp)
                .height(24.dp)
                .clickableWithoutRipple {
                    // Taps are ignored when read-only. The parent gets the toggled copy before the
                    // local flag flips, and both come from the same old value: unchecked sends
                    // isChecked = true, then the icon shows checked.
                    if (noteItem.isEditable) {
                        onDelete(noteItem.copy(isChecked = !isChecked))
                        isChecked = !isChecked
                    }
                }
                .alignBy(FirstBaseline),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        // Edits are not stored locally. Text and selection go up through onDelete and come back
        // through noteItem.
        BasicTextField(
            value = textField,
            onValueChange = { newTextField ->
                onDelete(
                    noteItem.copy(
                        text = newTextField.text,
                        cursorStartIndex = newTextField.selection.start,
                        cursorEndIndex = newTextField.selection.end
                    )
                )
            },
            modifier = Modifier
                .focusProperties {
                    // A read-only line cannot take focus, so the hardware key handlers below never
                    // fire for it.
                    canFocus = noteItem.isEditable
                }
                .fillMaxWidth()
                .padding(start = 8.dp)
                .focusRequester(focusRequester)
                .bringIntoViewRequester(bringIntoViewRequester)
                .onPreviewKeyEvent { keyEvent ->
                    if (keyEvent.key == Key.Enter) {
                        if (keyEvent.type == KeyEventType.KeyDown) {
                            // Enter is caught in the preview pass, before the text field can
                            // insert a newline. It acts only on KeyDown: a non-empty line asks for
                            // a new checkbox (ADD), and an empty line deletes this item.
                            if (noteItem.text.isNotEmpty()) addCheckBox(FormatCheckBoxType.ADD) else deleteNoteItemField(noteItem)
                        }
                        // Both KeyDown and KeyUp of Enter are consumed, so the field never
                        // receives either one.
                        true
                    } else {
                        false
                    }
                }
                .onKeyEvent { keyEvent ->
                    if (keyEvent.key == Key.Backspace && noteItem.text.isEmpty()) {
                        // Backspace on an empty line removes the item. This is checked before the
                        // cursor test, so an empty line is deleted rather than toggled.
                        deleteNoteItemField(noteItem)
                        return@onKeyEvent true
                    }
                    // Cursor collapsed at the very start of the text
                    val isCursorAtStart = textField.selection.start == textField.selection.end &&
                        textField.text.substring(0, textField.selection.start).isEmpty()
                    // substring(0, start) is empty exactly when start is 0. For example, (0, 0) in
                    // "milk" takes this branch, while (2, 2) falls through.
                    if (keyEvent.key == Key.Backspace && isCursorAtStart) {
                        // Requests TOGGLE from the parent instead of letting the field delete a
                        // character.
                        addCheckBox(FormatCheckBoxType.TOGGLE)
                        true
                    } else {
                        false
                    }
                }
                .align(Alignment.CenterVertically),
            enabled = noteItem.isEditable,
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 16.sp,
                lineHeight = 29.sp
            ),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = {
                if (noteItem.text.isNotEmpty()) {
                    // The soft keyboard's Next action follows the same rule as the hardware Enter
                    // key above.
                    addCheckBox(FormatCheckBoxType.ADD)
                } else {
                    deleteNoteItemField(noteItem)
                }
            }),
            onTextLayout = { textLayoutResult ->
                if (noteItem.isFocused) scope.launch {
                    // Scrolls to the model's cursorEndIndex rather than to the local selection.
                    bringIntoViewRequester.bringIntoView(textLayoutResult.getCursorRect(noteItem.cursorEndIndex))
                }
            },
            interactionSource = interactionSource,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
        )
    }
}

/**
 * A 2 dp bar, cursorHeight tall, drawn at the top end of the caller's Box while the image is
 * focused.
 */
@Composable
private fun ImageCursor(
    scope: BoxScope,
    isFocused: Boolean,
    cursorHeight: Dp
) {
    // Remembered without a key; the effect below resets it whenever focus is lost.
    var isCursorVisible by remember { mutableStateOf(false) }
    // Blinks the cursor while the image is focused
    LaunchedEffect(isFocused) {
        if (isFocused) {
            // While focused, visibility flips every 500 ms: hidden at first, shown at 500 ms,
            // hidden again at 1000 ms. The loop ends only when the effect is cancelled, which
            // happens when isFocused changes or the cursor leaves composition.
            while (true) {
                delay(500)
                isCursorVisible = !isCursorVisible
            }
        } else {
            // Forces the bar hidden so it cannot stay stuck in its visible phase after focus
            // leaves.
            isCursorVisible = false
        }
    }
    if (isCursorVisible) {
        Box(
            with(scope) {
                // BoxScope.align is reachable only inside the scope, hence with(scope). An end
                // padding of 22 dp plus a 2 dp width puts the bar 22 to 24 dp from the right edge,
                // just past the image's 24 dp end padding.
                Modifier
                    .padding(end = 22.dp)
                    .align(Alignment.TopEnd)
            }
                .width(2.dp)
                .height(cursorHeight)
                .background(MaterialTheme.colorScheme.primary)
        )
    }
}

/**
 * An image with an invisible, always empty text field beneath it. The field holds keyboard focus
 * and key input for the image; its Done action sends an empty path.
 */
@Preview(showBackground = true)
@Composable
fun ImageItem(
    directory: String = "",
    noteItem: NoteItem = getMockImageItem(),
    isFocused: Boolean = false,
    onDelete: (NoteItem) -> Unit = {},
    changeFocusIn: (NoteItem) -> Unit = {},
    onPathChange: (String) -> Unit = {},
    deleteNoteItemField: (NoteItem) -> Unit = {},
    onSelect: (NoteItem) -> Unit = {}
) {

    // Never written, so the field always shows empty text. Each input reaches onValueChange once
    // and is not kept.
    val textField by remember {
        mutableStateOf(TextFieldValue(text = ""))
    }

    val focusRequester = remember(noteItem.id) { FocusRequester() }
    val interactionSource = remember(noteItem.id) { MutableInteractionSource() }
    val isClicked by interactionSource.collectIsClickedAsState()
    // The image height in pixels, set by onGloballyPositioned. It is 0 until the image first lays
    // out, so the hidden field and the cursor have no height before then.
    var cursorHeight by remember { mutableIntStateOf(0) }

    if (noteItem.isEditable) {
        LaunchedEffect(noteItem.id, noteItem.isFocused) {
            Log.d("ImageItem", "isFocused: ${noteItem.isFocused}, ${noteItem.id}, ${noteItem.type}")
            if (noteItem.isFocused) {
                Log.d("ImageItem", "isFocused requestFocus, ${noteItem.id}, ${noteItem.type}")
                focusRequester.requestFocus()
            } else {
                focusRequester.freeFocus()
            }
        }
        LaunchedEffect(noteItem.id, isClicked) {
            // Same changeFocusInTable call as in CellItem, made with the item's own id.
            if (isClicked) changeFocusIn(noteItem.changeFocusInTable(noteItem.id))
        }
    }

    Box(
        modifier = Modifier
            .padding(start = 24.dp)
            .fillMaxWidth()
    ) {
        // Its height is tied to the measured image, so the focus target covers the image area, and
        // its decorationBox draws only the bare field.
        BasicTextField(
            value = textField,
            onValueChange = { newTextField ->
                if (newTextField.text.isNotEmpty()) {
                    // Any non-empty input is taken as a path: trimIndent, then one trailing
                    // newline removed, e.g. "photo.jpg\n" becomes "photo.jpg".
                    onPathChange(newTextField.text.trimIndent().removeSuffix("\n"))
                }
            },
            modifier = Modifier
                .focusProperties { canFocus = noteItem.isEditable }
                .fillMaxWidth()
                .height(with(LocalDensity.current) { cursorHeight.toDp() })
                .focusRequester(focusRequester)
                .onKeyEvent { keyEvent ->
                    if (keyEvent.key == Key.Backspace && noteItem.text.isEmpty()) {
                        // Backspace deletes the whole image item when noteItem.text is empty.
                        deleteNoteItemField(noteItem)
                        true
                    } else {
                        false
                    }
                },
            enabled = noteItem.isEditable,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onPathChange("") }),
            interactionSource = interactionSource,
            decorationBox = { innerTextField -> innerTextField() }
        )

        Box(modifier = Modifier.fillMaxSize()) {
            // Resolves the image source. Paths starting with "http" are used as they are, and so
            // are paths that already contain a separator.
            var path = noteItem.media?.path ?: ""
            if (!path.startsWith("http")) {
                if (!path.contains(File.separator)) {
                    // A bare file name is joined to directory, e.g. "notes" and "a.jpg" give
                    // "notes/a.jpg" with the "/" separator.
                    path = "$directory${File.separator}$path"
                }
            }

            // media must be non-null here, because the !! throws otherwise. Its rotation goes to
            // RotateTransformation as a float, and the image fills the width with its height
            // scaled to match.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(path)
                    .transformations(RotateTransformation(noteItem.media!!.rotation.toFloat()))
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 24.dp)
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        cursorHeight = coordinates.size.height
                    }
                    .clickable {
                        // A tap on the image reports the item through onSelect, not through
                        // changeFocusIn.
                        onSelect(noteItem)
                        Log.d("ImageItem", "clickable: ${noteItem.id}, ${noteItem.type}, ${noteItem.media?.path}")
                    },
                contentScale = ContentScale.FillWidth
            )
            // Drawn after the image in the same Box, so the cursor sits on top, and its height
            // follows the measured image.
            ImageCursor(
                scope = this,
                isFocused = noteItem.isFocused,
                cursorHeight = with(LocalDensity.current) { cursorHeight.toDp() }
            )
        }
    }
}

/**
 * A table row built from the item's cells, with shared borders and focus links between
 * neighbouring cells.
 */
@Preview(showBackground = true)
@Composable
fun TableItem(
    item: NoteItem = getMockTableItem(),
    isFocused: Boolean = false,
    hasNextText: Boolean = false,
    onDelete: (NoteItem) -> Unit = {},
    onChangeFocusIn: (NoteItem) -> Unit = {},
    onChangeFocusOut: (NoteItem) -> Unit = {}
) {

    // Nothing is drawn when the item has no table.
    item.table?.let { table ->
        val divider = MaterialTheme.colorScheme.onBackground

        // One requester per cell, sized to the cell count at the first composition for this item
        // id. They are kept across recompositions, so each cell's focus effect keeps targeting the
        // same requester.
        val focusRequesters = remember(item.id) {
            List(table.cells.size) { FocusRequester() }
        }

        // IntrinsicSize.Max makes the row as tall as its tallest cell, so the cells that fill its
        // height all match and their borders line up. The top border is 0.5 dp only when
        // hasNextText is false.
        Row(
            Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .topBorder(if (!hasNextText) 0.5.dp else 0.dp, divider)
                .bottomBorder(color = divider)
                .startBorder(color = divider)
                .endBorder(color = divider)
        ) {
            // weight(1f) gives the cells equal widths, e.g. 3 cells in 300 dp are 100 dp each.
            // Index 0 gets a null previous requester, and deleteNoteItemField is wired to
            // onChangeFocusOut.
            table.cells.forEachIndexed { index, cell ->
                CellItem(
                    modifier = Modifier
                        .fillMaxHeight()
                        .border(0.25.dp, divider)
                        .padding(8.dp)
                        .weight(1f),
                    focus = isFocused,
                    noteItem = item,
                    cell = cell,
                    isFirstCell = index == 0,
                    currentFocusRequester = focusRequesters[index],
                    previousFocusRequester = focusRequesters.getOrNull(index - 1),
                    onDelete = onDelete,
                    changeFocusIn = onChangeFocusIn,
                    deleteNoteItemField = onChangeFocusOut,
                )
            }
        }
    }
}

/**
 * A plain text paragraph whose text, selection and focus all come from noteItem.
 */
@Preview(showBackground = true)
@Composable
fun TextFieldItem(
    noteItem: NoteItem = getMockTextItem(),
    isFocused: Boolean = false,
    onDelete: (NoteItem) -> Unit = {},
    changeFocusIn: (NoteItem) -> Unit = {},
    deleteTextField: (NoteItem) -> Unit = {},
) {

    // Rebuilt whenever noteItem or isFocused changes, so the field always shows the model's text
    // and selection. Edits show only after the parent returns the updated item.
    val textField by remember(noteItem, isFocused) {
        mutableStateOf(
            TextFieldValue(
                getAnnotatedString(noteItem, isFocused),
                selection = TextRange(noteItem.cursorStartIndex, noteItem.cursorEndIndex)
            )
        )
    }

    val focusRequester = remember(noteItem.id) { FocusRequester() }
    val interactionSource = remember(noteItem.id) { MutableInteractionSource() }
    val isClicked by interactionSource.collectIsClickedAsState()
    val bringIntoViewRequester = remember(noteItem.id) { BringIntoViewRequester() }
    // Used to launch the scroll-into-view request from the layout callback.
    val scope = rememberCoroutineScope()

    if (noteItem.isEditable) {
        // Restarts when isFocused changes, then requests or frees focus for this paragraph.
        LaunchedEffect(noteItem.id, noteItem.isFocused) {
            Log.d("TextFieldItem", "isFocused ${noteItem.isFocused}, ${noteItem.id}")
            if (noteItem.isFocused) {
                Log.d("TextFieldItem", "isFocused requestFocus, ${noteItem.id}")
                focusRequester.requestFocus()
            } else {
                focusRequester.freeFocus()
            }
        }
        LaunchedEffect(noteItem.id, isClicked) {
            // Only a true click flag reports this item to the parent for focus.
            if (isClicked) {
                Log.d("TextFieldItem", "isPressed changeFocusItem ${noteItem.id}")
                changeFocusIn(noteItem)
            }
        }
    }

    BasicTextField(
        value = textField,
        onValueChange = { newTextField ->
            // Only report real changes of text or selection
            if (newTextField.text != textField.text ||
                newTextField.selection.start != textField.selection.start ||
                newTextField.selection.end != textField.selection.end
            ) {
                // Reached only when the text or either selection end differs from the shown value.
                // A callback carrying the same text and selection, such as a composition-only
                // change, is dropped.
                onDelete(
                    noteItem.copy(
                        text = newTextField.text,
                        cursorStartIndex = newTextField.selection.start,
                        cursorEndIndex = newTextField.selection.end
                    )
                )
            }
        },
        modifier = Modifier
            .focusProperties {
                // A read-only paragraph cannot take focus, so its Backspace handler never runs.
                canFocus = noteItem.isEditable
            }
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .bringIntoViewRequester(bringIntoViewRequester)
            .onKeyEvent { keyEvent ->
                // Cursor collapsed at the very start of the text
                val isCursorAtStart = textField.selection.start == textField.selection.end &&
                    textField.text.substring(0, textField.selection.start).isEmpty()
                // Backspace deletes the paragraph through deleteTextField when it is empty or the
                // cursor sits at index 0. For example, (0, 0) in "hello" deletes it, while (3, 3)
                // lets the field remove a character.
                if (keyEvent.key == Key.Backspace && (noteItem.text.isEmpty() || isCursorAtStart)) {
                    deleteTextField(noteItem)
                    true
                } else {
                    false
                }
            },
        enabled = noteItem.isEditable,
        textStyle = TextStyle(
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 16.sp,
            lineHeight = 29.sp
        ),
        onTextLayout = { textLayoutResult ->
            if (noteItem.isFocused) scope.launch {
                // Only while focused, scrolls so the model's cursorEndIndex stays on screen after
                // each layout.
                bringIntoViewRequester.bringIntoView(textLayoutResult.getCursorRect(noteItem.cursorEndIndex))
            }
        },
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
    )
}

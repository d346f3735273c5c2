package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fentador.cylaro.R
import com.fentador.cylaro.note.editor.components.MenuItem
import com.fentador.cylaro.note.editor.components.screens.ErrorScreen
import com.fentador.cylaro.note.editor.components.screens.LoadingScreen
import com.fentador.cylaro.note.editor.model.entities.FormatText
import com.fentador.cylaro.note.editor.model.entities.Note
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.note.editor.model.enums.BottomSheetType
import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType
import com.fentador.cylaro.note.editor.model.enums.FormatType
import com.fentador.cylaro.note.editor.model.enums.NoteColor
import com.fentador.cylaro.note.editor.model.enums.ParagraphType
import com.fentador.cylaro.note.editor.model.enums.TextColor
import com.fentador.cylaro.note.editor.model.enums.TypeText
import com.fentador.cylaro.note.editor.theme.MyIconPack
import com.fentador.cylaro.note.editor.theme.myiconpack.Aligncenter
import com.fentador.cylaro.note.editor.theme.myiconpack.Alignjustify
import com.fentador.cylaro.note.editor.theme.myiconpack.Alignleft
import com.fentador.cylaro.note.editor.theme.myiconpack.Alignright
import com.fentador.cylaro.note.editor.theme.myiconpack.bold
import com.fentador.cylaro.note.editor.theme.myiconpack.fontcolor
import com.fentador.cylaro.note.editor.theme.myiconpack.italic
import com.fentador.cylaro.note.editor.theme.myiconpack.linethrough
import com.fentador.cylaro.note.editor.theme.myiconpack.underline
import com.fentador.cylaro.note.editor.utils.getColorFromHex
import com.fentador.cylaro.note.editor.utils.getViewModel

/**
 * The note editor: top bar (back, pin, move, delete), the title and the items, and while the
 * note is editable a bottom bar to add checkboxes, images, links and tables and to format text.
 */
@Composable
fun NoteDetailScreen(
    onBack: () -> Unit,
    id: Long,
    editable: Boolean,
    addImage: () -> Unit,
    addLink: () -> Unit,
    moveNote: () -> Unit,
    deleteNote: () -> Unit,
    viewImages: (NoteItem) -> Unit
) {
    val viewModel = LocalContext.current.getViewModel<NoteDetailViewModel>()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val noteFile by viewModel.noteFileFlow.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val isNoteDeleted = rememberUpdatedState(viewModel.isRemoved)
    // The note is saved whenever the screen pauses or goes away, unless it was deleted.
    LifecycleResumeEffect(id) {
        NoteDetailPauseOrDisposeEffect(this, viewModel, isNoteDeleted)
    }
    Scaffold(
        topBar = {
            NoteDetailTopBar(
                isPinned = (noteFile?.pinnedTime ?: 0L) > 0L,
                onBack = onBack,
                onPin = viewModel::pinUpNote,
                moveNote = moveNote,
                deleteNote = deleteNote
            )
        },
        bottomBar = {
            val state = uiState
            if (state is NoteDetailUiState.Success && viewModel.editable) {
                NoteDetailBottomBar(
                    note = state.note,
                    addCheckBox = viewModel::addCheckBox,
                    addImage = addImage,
                    addLink = addLink,
                    addTable = viewModel::addTable,
                    applyFormat = viewModel::applyFormat,
                    applyParagraph = viewModel::applyParagraph,
                    changeColor = viewModel::changeColor
                )
            }
        }
    ) { padding ->
        when (val state = uiState) {
            NoteDetailUiState.Loading -> LoadingScreen()
            NoteDetailUiState.Error -> ErrorScreen(onBack)
            is NoteDetailUiState.Success -> Column(Modifier.padding(padding)) {
                NoteHeader(state.note) { title ->
                    if (title.isNotBlank()) viewModel.saveTitle(title, true)
                }
                NoteDetailContent(
                    contentPadding = PaddingValues(),
                    listState = listState,
                    mediaPath = viewModel.mediaPath,
                    note = state.note,
                    saveTitle = { viewModel.saveTitle(it, false) },
                    addTextField = viewModel::addTextField,
                    addCheckBox = viewModel::addCheckBox,
                    updateNoteItem = viewModel::updateNoteItem,
                    changeFocusIn = viewModel::changeFocusIn,
                    deleteTextField = viewModel::deleteTextField,
                    deleteNoteItemField = viewModel::deleteNoteItemField,
                    viewMedia = viewImages
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NoteDetailTopBar(
    isPinned: Boolean,
    onBack: () -> Unit,
    onPin: () -> Unit,
    moveNote: () -> Unit,
    deleteNote: () -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = { expanded = true }) {
                Icon(painterResource(R.drawable.ic_more_vertical), "More icon")
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                DropdownMenuItem(text = { PinMenuItem(isPinned) }, onClick = { expanded = false; onPin() })
                DropdownMenuItem(
                    text = { MenuItem(R.drawable.ic_note_menu_third, stringResource(R.string.note_menu_move)) },
                    onClick = { expanded = false; moveNote() }
                )
                DropdownMenuItem(
                    text = { MenuItem(R.drawable.ic_note_menu_fourth, stringResource(R.string.note_menu_delete)) },
                    onClick = { expanded = false; deleteNote() }
                )
            }
        }
    )
}

@Composable
private fun BarIcon(icon: ImageVector, description: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(icon, contentDescription = description, tint = MaterialTheme.colorScheme.secondary)
    }
}

@Composable
private fun NoteDetailBottomBar(
    note: Note,
    addCheckBox: (FormatCheckBoxType) -> Unit,
    addImage: () -> Unit,
    addLink: () -> Unit,
    addTable: () -> Unit,
    applyFormat: (FormatType, FormatText) -> Unit,
    applyParagraph: (ParagraphType) -> Unit,
    changeColor: (NoteColor) -> Unit
) {
    var sheet by remember { mutableStateOf(BottomSheetType.NONE) }
    fun toggle(type: BottomSheetType) {
        sheet = if (sheet == type) BottomSheetType.NONE else type
    }
    // An empty range applies the format to the focused item's selection.
    fun format(type: FormatType, typeText: TypeText? = null) = applyFormat(type, FormatText(0, 0, type, typeText = typeText))
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background)) {
        if (sheet.isFont) {
            Row {
                BarIcon(MyIconPack.INSTANCE.bold, "Bold") { format(FormatType.BOLD) }
                BarIcon(MyIconPack.INSTANCE.italic, "Italic") { format(FormatType.ITALIC) }
                BarIcon(MyIconPack.INSTANCE.underline, "Underline") { format(FormatType.UNDERLINE) }
                BarIcon(MyIconPack.INSTANCE.linethrough, "Line through") { format(FormatType.LINE_THROUGH) }
                BarIcon(MyIconPack.INSTANCE.Alignleft, "Align left") { applyParagraph(ParagraphType.LEFT) }
                BarIcon(MyIconPack.INSTANCE.Aligncenter, "Align center") { applyParagraph(ParagraphType.CENTER) }
                BarIcon(MyIconPack.INSTANCE.Alignright, "Align right") { applyParagraph(ParagraphType.RIGHT) }
                BarIcon(MyIconPack.INSTANCE.Alignjustify, "Justify") { applyParagraph(ParagraphType.JUSTIFY) }
            }
            LazyRow {
                items(TypeText.entries) { typeText ->
                    Text(
                        typeText.name,
                        Modifier.padding(8.dp).clickable { format(FormatType.TYPE_TEXT, typeText) },
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
            }
        }
        if (sheet.isColor) {
            LazyRow {
                items(NoteColor.entries) { color ->
                    ColorDot(getColorFromHex(color.getColor(false)), color == note.color) { changeColor(color) }
                }
            }
            TextColorSelectorContent(TextColor.DEFAULT, applyFormat, false, remember { mutableStateOf(TextColor.entries) })(this)
        }
        Row {
            BarIcon(Icons.Filled.CheckCircle, "Checkbox") { addCheckBox(FormatCheckBoxType.TOGGLE) }
            BarIcon(Icons.Filled.AddCircle, "Image") { addImage() }
            BarIcon(Icons.Filled.Share, "Link") { addLink() }
            BarIcon(Icons.Filled.List, "Table") { addTable() }
            BarIcon(MyIconPack.INSTANCE.bold, "Format") { toggle(BottomSheetType.FONT) }
            BarIcon(MyIconPack.INSTANCE.fontcolor, "Colour") { toggle(BottomSheetType.COLOR) }
        }
    }
}

@Composable
private fun ColorDot(color: Color, selected: Boolean, onClick: () -> Unit) {
    Box(
        Modifier
            .padding(6.dp)
            .size(28.dp)
            .background(color, CircleShape)
            .border(if (selected) 2.dp else 0.5.dp, MaterialTheme.colorScheme.primary, CircleShape)
            .clickable(onClick = onClick)
    )
}

/**
 * One text colour of the colour row: a tap colours the selection of the focused item.
 */
@Composable
fun TextColorItem(
    currentColor: TextColor,
    color: TextColor,
    applyFormat: (FormatType, FormatText) -> Unit,
    isDarkTheme: Boolean
) {
    ColorDot(getColorFromHex(color.getColor(isDarkTheme)), color == currentColor) {
        applyFormat(FormatType.TEXT_COLOR, FormatText(0, 0, FormatType.TEXT_COLOR, textColor = color))
    }
}

/*
 * Holds the state of one note detail screen: a note parsed from a database row, and the row
 * itself. manageNote reads the intent extras and either builds a new note in memory or loads a row
 * by id, moving uiState from Loading to Success or Error. Edit methods replace the Success note
 * with a copy made by Note's own edit methods, some inline on the caller's thread and some in
 * coroutines on Dispatchers.Default. File-level data such as folder, pin time and file name live
 * in noteFile, whose setter mirrors every assignment into noteFileFlow. Saving, deleting and media
 * cleanup are delegated to the imported deleteNote, updateNote and deleteNoteItemField functions.
 */
package com.fentador.cylaro.note.editor.ui.detail

import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.note.editor.model.entities.FormatText
import com.fentador.cylaro.note.editor.model.entities.Note
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType
import com.fentador.cylaro.note.editor.model.enums.FormatType
import com.fentador.cylaro.note.editor.model.enums.NoteColor
import com.fentador.cylaro.note.editor.model.enums.ParagraphType
import com.fentador.cylaro.note.editor.model.utils.getNanoId
import com.fentador.cylaro.note.editor.model.utils.getUUId
import com.fentador.cylaro.note.editor.utils.firstLine
import com.fentador.cylaro.tool.resolveLocalPath
import com.fentador.cylaro.tool.tag
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.NoteUtils
import com.fentador.cylaro.tool.event.EventHelp
import T9.PictureConstant
import app.cylaro.adapter.ClickBinder
import io.sentry.Sentry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.fentador.cylaro.note.editor.ui.detail.deleteNote as deleteNoteBlock
import com.fentador.cylaro.note.editor.ui.detail.deleteNoteItemField as deleteNoteItemFieldBlock
import com.fentador.cylaro.note.editor.ui.detail.updateNote as updateNoteBlock

class NoteDetailViewModel : ViewModel() {

    /**
     * Most coroutines here run on this Default dispatcher; only the media cleanup in
     * deleteNoteItemField uses Dispatchers.IO.
     */
    private val dispatcher = Dispatchers.Default

    /**
     * Stays Loading until getNoteById or insertNote publishes Success; failures caught by
     * getNoteById or tryOrError set Error.
     */
    private val _uiState = MutableStateFlow<NoteDetailUiState>(NoteDetailUiState.Loading)
    val uiState: StateFlow<NoteDetailUiState> = _uiState.asStateFlow()

    /**
     * The noteFile setter is the only place here that writes this flow, so assign noteFile rather
     * than this flow to keep the two in step.
     */
    val noteFileFlow: MutableStateFlow<LocalFilesInfo?> = MutableStateFlow(null)

    var showSelect = false
        private set
    /**
     * Once true, updateNote skips its save and duplicateNote skips saving the current note.
     */
    var isRemoved = false
    var folderName: String = PictureConstant.TYPE_CODE_A
        private set
    var editable: Boolean = true
        private set
    /**
     * Stays -1 when the intent carries no id, and manageNote then builds a new note instead of
     * loading one.
     */
    var id: Long = -1L
        private set
    var isSelect: MutableState<Boolean> = mutableStateOf(false)
    var noteFile: LocalFilesInfo? = null
        set(value) {
            // Every assignment is pushed to noteFileFlow, including the copies made by moveNote,
            // pinUpNote and saveTitle.
            field = value
            noteFileFlow.value = value
        }

    var isTakingPhoto = false

    var mediaPath = ""
        get() {
            // The getter ignores the stored value and resolves the path from noteFile, so reading
            // it throws NullPointerException while noteFile is null.
            return noteFile!!.resolveLocalPath()
        }

    val images: List<NoteItem>
        get() = note.imageItems

    val note: Note
        get() {
            // Reads the note through asSuccess, whereas onCleared uses a safe cast.
            val state = _uiState.value.asSuccess()
            return state.note
        }

    private fun checkMediaValid(note: Note) = viewModelScope.launch(dispatcher) {
        // Passes this view model to the two-argument checkMediaValid, on the Default dispatcher.
        checkMediaValid(note, this@NoteDetailViewModel)
    }

    private fun deleteFormatText(id: String) {
        viewModelScope.launch(dispatcher) {
            tryOrError {
            }
        }
    }

    @Deprecated("")
    private fun deleteNoteItem(noteItem: NoteItem) {
        Log.d("NoteDetailViewModel", "deleteNoteItem: $noteItem")
        viewModelScope.launch(dispatcher) {
            tryOrError {
            }
        }

    }

    private fun getNoteById(id: Long) {
        Log.d("NoteDetailViewModel", "getNoteById: $id")
        // Runs on Default: fetches the row, parses its JSON content and marks the note read-only
        // when editable is false. Any Throwable, including a null row hitting the non-null
        // assertion, is reported to Sentry and sets Error.
        viewModelScope.launch(dispatcher) {
            try {
                noteFile = appDb.localFilesInfoDao.queryDataById(id)
                val note = Note.fromJson(noteFile!!.content).let { note ->
                    if (editable) note else note.setEditable(false)
                }
                setSuccessState(note)
                // Runs only after parsing succeeded and Success is published; a failure above
                // skips it.
                checkMediaValid(note)
            } catch (e: Throwable) {
                Sentry.captureException(e)
                e.printStackTrace()
                setErrorState()
            }
        }
    }

    /**
     * This only builds the row in memory with a fresh UUID path. Nothing here writes it to
     * the database.
     */
    private fun insertNote(note: Note) {
        viewModelScope.launch(dispatcher) {
            // noteFile is set before Success is published, so methods that assert noteFile is
            // non-null, such as moveNote, find it set once the note is shown.
            noteFile = LocalFilesInfo(
                fileType = ImportType.NOTE,
                currentPath = getUUId(),
                currentDir = folderName,
                content = note.json
            )
            setSuccessState(note)
        }
    }

    private fun setErrorState() {
        _uiState.value = NoteDetailUiState.Error
    }

    private fun setSuccessState(note: Note) {
        _uiState.value = NoteDetailUiState.Success(note)
    }

    private suspend fun tryOrError(block: suspend () -> Unit) {
        // Only Exception is caught, so other Throwables propagate. The state switches to Error
        // before the report goes to Sentry.
        try {
            block()
        } catch (e: Exception) {
            setErrorState()
            Sentry.captureException(e)
        }
    }

    fun addCheckBox(type: FormatCheckBoxType) {
        viewModelScope.launch(dispatcher) {
            // Runs on Default. update may rerun its lambda when another update lands first, so the
            // lambda only derives a new note from the old state.
            _uiState.update { old ->
                val current = old.asSuccess()
                val data = current.note.addCheckbox(type)
                current.copy(data)
            }
        }
    }

    fun addImage(imagePath: String) {
        // The analytics event is sent on the caller's thread before the state change is queued.
        EventHelp.uploadWithAppContext("notes_edit_insert_pic")
        viewModelScope.launch(dispatcher) {
            _uiState.update { old ->
                val current = old.asSuccess()
                val data = current.note.addImage(imagePath)
                current.copy(data)
            }
        }
    }

    fun addTable() {
        viewModelScope.launch(dispatcher) {
            _uiState.update { old ->
                val current = old.asSuccess()
                val data = current.note.addTable()
                current.copy(data)
            }
        }
    }

    fun addTextField(afterText: String?) {
        viewModelScope.launch(dispatcher) {
            _uiState.update { old ->
                val current = old.asSuccess()
                val data = current.note.addTextField(afterText)
                current.copy(data)
            }
        }
    }

    fun applyFormat(formatType: FormatType, formatText: FormatText) {
        LogUtils2.logMessage("applyFormat: $formatType, $formatText")
        // Unlike the add methods, this updates state inline, so the new note is already in uiState
        // when the call returns. deleteFormatText is passed to Note.applyFormat as a callback.
        _uiState.update { old ->
            val current = old.asSuccess()
            val data = current.note.applyFormat(
                formatType,
                formatText,
                ::deleteFormatText,
            )
            current.copy(data)
        }
    }

    fun applyParagraph(paragraphType: ParagraphType) {
        _uiState.update { old ->
            val current = old.asSuccess()
            val data = current.note.applyParagraph(paragraphType)
            current.copy(data)
        }
    }

    fun changeColor(newColor: NoteColor) {
        _uiState.update { old ->
            val current = old.asSuccess()
            // Only the color changes; the items are kept as they are.
            current.copy(current.note.copy(color = newColor))
        }
    }

    fun changeFocusIn(noteItem: NoteItem?) {
        Log.d("NoteDetailViewModel", "changeFocusIn: $noteItem")
        viewModelScope.launch(dispatcher) {
            _uiState.update { old ->
                val current = old.asSuccess()
                val data = current.note.changeFocusIn(noteItem)
                current.copy(data)
            }
        }
    }

    fun deleteNote() {
        viewModelScope.launch(dispatcher) {
            // On a thrown Exception the screen switches to Error.
            tryOrError {
                deleteNoteBlock()
            }
        }
    }

    fun deleteNoteItemField(noteItem: NoteItem) {
        Log.d("NoteDetailViewModel", "deleteNoteItemField: $noteItem")
        // Runs inline. With several items, the item is simply removed. With one item, an empty
        // text field is added if nothing is left, so the note never ends up empty. For example, a
        // note whose only item is an image ends up with one empty text field.
        _uiState.update { old ->
            val current = old.asSuccess()
            val data = when {
                current.note.items.size > 1 -> {
                    current.note.deleteNoteItemField(
                        noteItem.id
                    ).let { d ->
                        current.copy(d)
                    }
                }

                else -> {
                    current.note.deleteNoteItemField(noteItem.id).let { note ->
                        if (note.items.isNotEmpty()) {
                            current.copy(note)
                        } else {
                            note.addTextField("").let { noteWithText ->
                                current.copy(noteWithText)
                            }
                        }
                    }
                }
            }
            data
        }.takeIf { noteItem.isMedia }?.let {
            viewModelScope.launch(Dispatchers.IO) {
                deleteNoteItemFieldBlock(noteItem)
            }
        }
    }

    fun deleteTextField(noteItem: NoteItem) {
        Log.d("NoteDetailViewModel", "deleteTextField: $noteItem")
        _uiState.update { old ->
            val current = old.asSuccess()
            val data = when {
                // The last remaining item is never removed: with one item, the state is written
                // back unchanged.
                current.note.items.size == 1 -> {
                    current
                }

                else -> {
                    current.note.deleteTextField(noteItem.id).let { d ->
                        Log.d("NoteDetailViewModel", "deleteTextField result: $d")
                        current.copy(d)
                    }
                }
            }
            data
        }
    }

    fun duplicateNote() {
        Log.d("NoteDetailViewModel", "duplicateNote: $note")
        // The duplicate is taken from the current note before the coroutine starts.
        val duplicate = note.duplicate()
        viewModelScope.launch(dispatcher) {
            if (!isRemoved) {
                tryOrError {
                    // The current note is saved before insertNote replaces noteFile with a new row
                    // for the duplicate. insertNote runs either way, even after a failed save.
                    updateNoteBlock()
                }
            }
            insertNote(duplicate)
        }
    }

    fun manageNote(intent: Intent) {
        id = intent.getLongExtra("id", -1L)
        // A missing or blank folderName falls back to PictureConstant.TYPE_CODE_A, and editable
        // defaults to true.
        folderName = intent.getStringExtra("folderName")
            .orEmpty().let { s -> if (s.isBlank()) PictureConstant.TYPE_CODE_A else s }
        editable = intent.getBooleanExtra("editable", true)
        isSelect.value = intent.getBooleanExtra("isSelected", false)
        showSelect = intent.getBooleanExtra("showSelect", false)
        if (id == -1L) {
            val nanoId = getNanoId()
            // The new note starts with one item, built from a second fresh nano id and the note's
            // own id.
            val note = Note(nanoId, items = listOf(NoteItem(getNanoId(), nanoId)))
            insertNote(note)
        } else {
            getNoteById(id)
        }
    }

    fun moveNote(newFolder: String) {
        // Only changes noteFile in memory, and needs it to be non-null; nothing is written here.
        val newNoteFile = noteFile!!.copy(currentDir = newFolder)
        noteFile = newNoteFile
    }

    /**
     * When the screen goes away, a note that NoteUtils judges empty is deleted and listeners are
     * notified. This only happens when the note has been loaded.
     */
    override fun onCleared() {
        val note = (_uiState.value as? NoteDetailUiState.Success)?.note
        noteFile?.let { file ->
            val instance = NoteUtils
            // The safe cast above means a Loading or Error state skips the empty check.
            if (note != null && instance.isEmptyNote(file, note)) {
                instance.deleteNotes(arrayOf(noteFile!!))
                ClickBinder.installDefaultListener(EventBus.getDefault())
            }
        }
        super.onCleared()
    }

    fun pinUpNote() {
        // Toggles pinning: a positive pinnedTime becomes 0, otherwise the current time in
        // milliseconds is stored. For example, 0 becomes now, and a stored time becomes 0.
        val pinned = noteFile!!.copy(
            pinnedTime = if (noteFile!!.pinnedTime > 0) 0L else System.currentTimeMillis()
        )
        _uiState.update { old ->
            val current = old.asSuccess()
            noteFile = pinned
            // Pin state lives in noteFile, so the note is only re-emitted as a copy; observers see
            // the change through noteFileFlow.
            current.copy()
        }
    }

    fun saveTitle(title: String, removeTag: Boolean) {
        // With removeTag true, the file name becomes tag plus title and note.title gets the title
        // without the prefix. With false, the first line of title is used, and only if the file
        // name is not tagged and either the file name or the full title contains the other. For
        // example, file name Shop with title Shopping list, followed by a line milk, becomes
        // Shopping list; file name Work with title Groceries is left alone.
        val newTitle = if (removeTag) tag + title else title.firstLine()
        if (!removeTag) {
            val fileName = noteFile!!.fileName
            if (fileName.startsWith(tag)) return
            if (!fileName.contains(title) && !title.contains(fileName)) return
        }
        Log.d("NoteDetailViewModel", "saveTitle: $newTitle")
        _uiState.update { old ->
            val current = old.asSuccess()
            noteFile = noteFile!!.copy(
                fileName = newTitle
            )
            Log.d("NoteDetailViewModel", "saveTitle noteFile: $noteFile")
            current.copy(current.note.copy(title = newTitle.removePrefix(tag)))
        }
    }

    fun updateNote() {
        // Once the note is marked removed, or while it is not loaded, saves are not started.
        if (isRemoved || _uiState.value !is NoteDetailUiState.Success) return
        Log.d("NoteDetailViewModel", "updateNote: ${note.itemsText}")
        // Saving runs on Default through updateNoteBlock, and a failure sets Error.
        viewModelScope.launch(dispatcher) {
            tryOrError {
                updateNoteBlock()
            }
        }
    }

    fun updateNoteItem(noteItem: NoteItem) {
        Log.d("NoteDetailViewModel", "updateNoteItem: $noteItem")
        viewModelScope.launch(dispatcher) {
            _uiState.update { old ->
                val current = old.asSuccess()
                // After Note.updateNoteItemV1, the first text or checkbox item is offered to
                // saveTitle as an automatic title, which saveTitle may reject under its own
                // checks.
                current.note.updateNoteItemV1(noteItem, ::deleteFormatText).also { data ->
                    val titleItem = data.items.takeIf { it.isNotEmpty() }?.let { items ->
                        items.firstOrNull { it.isText || it.isCheckBox }
                    }
                    if (titleItem != null) {
                        saveTitle(titleItem.text, false)
                    }
                }.let { d ->
                    current.copy(d)
                }
            }
        }
    }

    fun updateNoteMediaItem(noteItem: NoteItem) {
        Log.d("NoteDetailViewModel", "updateNoteImageItem: $noteItem")
        viewModelScope.launch(dispatcher) {
            _uiState.update { old ->
                val current = old.asSuccess()
                // Follows the same pattern as updateNoteItem, but through updateNoteImageItem and
                // without the title step.
                current.note.updateNoteImageItem(noteItem).let { d ->
                    current.copy(d)
                }
            }
        }
    }
}

/*
 * Runs a bottom dialog where the user picks a destination folder for the given notes and then
 * confirms the move. Folder rows are built from NoteUtils.getNotesByFolder(), and refreshList
 * filters them and seeds selectedFolder. Row taps change selectedFolder and rebind the list. The
 * "add folder" button opens MakeOrRenameNoteDirDialog, selects the created folder and scrolls to
 * it. Confirm writes the new directory for every note through the Room DAO, reports the name to
 * onSuccess and closes. Each user action also sends an analytics event.
 */
package com.fentador.cylaro.note

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.FolderItem
import com.fentador.cylaro.tool.MaxLineLinearLayoutManager
import com.fentador.cylaro.tool.NoteUtils
import com.fentador.cylaro.tool.showLongAppToastMessage
import com.fentador.cylaro.tool.event.EventHelp
import app.config.AppPreferences
import app.ui.binding.FolderPickerBinding
import databinding.UiTransferBinding

class MoveNoteDialog(
    context: Context,
    private val notes: List<LocalFilesInfo>,
    val onSuccess: (String) -> Unit
) : Dialog(context, R.style.SliderDialogTheme) {

    private val binding by lazy {
        FolderPickerBinding.inflate(layoutInflater, null, false)
    }
    private lateinit var adapter: BindingAdapter
    /**
     * Loaded once at construction and reloaded only after a folder is created here.
     */
    private var folders: List<FolderItem> = NoteUtils.getNotesByFolder()
    /**
     * An empty name means nothing is chosen, and the confirm button then refuses to move.
     */
    private var selectedFolder: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindow()

        binding.recyclerView.layoutManager = MaxLineLinearLayoutManager(context, 5)
        adapter = binding.recyclerView.setup {
            addType<FolderItem>(R.layout.move_note_dialog)
            onBind {
                val dvb = getBinding<UiTransferBinding>()
                dvb.maskNameText.text = NoteUtils.getLocalizedName(context, getModel<FolderItem>().name)
                // Compares by name, so at most the one row matching selectedFolder shows as
                // selected.
                dvb.addMoreImage.isSelected = getModel<FolderItem>().name == selectedFolder
            }
            onClick(R.id.iv_mask_more) {
                val folder = getModel<FolderItem>()
                selectedFolder = folder.name
                // Rebinds every row so the previously selected row loses its marker as well.
                notifyDataSetChanged()
                EventHelp.uploadWithAppContext(
                    "vault_menu_move_click",
                    mapOf(
                        "type" to "notes",
                        "action" to "edit_folder"
                    )
                )
            }
        }
        refreshList()
        binding.addFolderBtn.visibility = View.VISIBLE
        binding.addFolderBtn.setOnClickListener {
            // The callback receives the new folder's name. refreshList(false) keeps that name
            // selected instead of resetting to the first shown folder.
            MakeOrRenameNoteDirDialog(context) {
                selectedFolder = it
                folders = NoteUtils.getNotesByFolder()
                refreshList(false)
                // Posting with a 50 ms delay runs the lookup after the new models are applied,
                // then scrolls to the row whose name matches the selection.
                binding.recyclerView.postDelayed({
                    // 滚动到选中的 folder
                    val index = adapter.models?.indexOfFirst { m -> (m as? FolderItem)?.name == selectedFolder } ?: -1
                    binding.recyclerView.smoothScrollToPosition(index)
                }, 50)
            }.show()
            EventHelp.uploadWithAppContext(
                "vault_menu_move_click",
                mapOf(
                    "type" to "notes",
                    "action" to "new_folder"
                )
            )
        }
        binding.tvMaskCancel.setOnClickListener {
            dismiss()
            EventHelp.uploadWithAppContext(
                "vault_menu_move_click",
                mapOf(
                    "type" to "notes",
                    "action" to "cancel"
                )
            )
        }
        binding.tvMaskConform.setOnClickListener {
            if (selectedFolder.isNotEmpty()) {
                // The notes are spread as varargs, so every note in the list gets the same target
                // directory in one call.
                appDb.localFilesInfoDao.updateNoteDir(selectedFolder, *notes.toTypedArray())
                showLongAppToastMessage(context.getString(R.string.move_note_success))
                onSuccess(selectedFolder)
                // Set after the database write, marking that notes data was changed.
                AppPreferences.operateDatabaseDB = true
                dismiss()
                EventHelp.uploadWithAppContext(
                    "vault_menu_move_click",
                    mapOf(
                        "type" to "notes",
                        "action" to "ok"
                    )
                )
            } else {
                showLongAppToastMessage(context?.getString(R.string.move_note_choose_folder))
            }
        }
        EventHelp.uploadWithAppContext(
            "vault_menu_move_show1",
            mapOf(
                "type" to "notes",
                "num_check" to notes.size.toString()
            )
        )
    }

    /**
     * Rebuilds the rows from folders. When refOri is true it also selects the first shown folder,
     * or clears the selection if none is shown.
     */
    fun refreshList(refOri: Boolean = true) {
        val currentDirs = notes.map { it.currentDir }.toSet()
        // Hide the folder the notes are already in, unless they come from several folders
        val shownFolders = if (currentDirs.size > 1)
            folders
        else
            folders.filterNot { it.name == currentDirs.first() }
        if (refOri)
            selectedFolder = shownFolders.firstOrNull()?.name ?: ""
        adapter.models = shownFolders
        // An empty filtered list hides the RecyclerView entirely.
        binding.recyclerView.visibility =
            if (shownFolders.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Pins the dialog to the bottom at full width and wrap-content height. The transparent window
     * background lets only the layout's own background show. Tapping outside the dialog or
     * pressing back dismisses it.
     */
    private fun setupWindow() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}

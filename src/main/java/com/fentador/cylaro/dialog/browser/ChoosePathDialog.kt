/*
 * Shows the entries of a folder picked by actionType, lets the user mark one by name or create a
 * new folder, and hands the marked File to OnPathChosenListener on confirm. show() seeds
 * selectedName from FileHelp, then refreshList() loads the folder's entries and rebuilds the rows.
 * Selection is held only as a name, so every change goes through renderFileList() to redraw the
 * icons. The new-folder path runs through the shared InputTextDialog, whose validator creates the
 * folder, selects it and reloads the list.
 */
package com.fentador.cylaro.dialog.browser

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.context.setClickListenerWithInterval
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseDialog
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.apphelp.FileHelp
import T9.PictureConstant
import java.io.File

class ChoosePathDialog(private val activity: Activity,
                       val actionType: String) : BaseDialog(activity, R.style.Dialog) {
    private val files = mutableListOf<File>()
    private var pathListener: OnPathChosenListener? = null
    /**
     * Compared against File.name of each entry; empty means nothing is chosen yet, and loadFiles
     * then falls back to the first entry.
     */
    private var selectedName: String = ""
    /**
     * The first getInputDialog() call is in init, so the input dialog is built together with this
     * dialog and reused afterwards.
     */
    private val inputDialogLazy = lazy { createInputDialog() }

    fun getInputDialog(): InputTextDialog {
        return inputDialogLazy.value
    }

    private val listLayout: LinearLayout
    private val cancelButton: TextView
    private val confirmButton: TextView
    private val newFolderButton: TextView

    init {
        setContentView(R.layout.custom_dialog_path)
        listLayout = findViewById(R.id.file_list_container)
        cancelButton = findViewById<TextView>(R.id.dialog_cancel)
        confirmButton = findViewById<TextView>(R.id.dialog_confirm)
        newFolderButton = findViewById<TextView>(R.id.tv_tips)
        confirmButton.setClickListenerWithInterval { onConfirmClick(it) }
        cancelButton.setClickListenerWithInterval { onCancelClick(it) }
        newFolderButton.setClickListenerWithInterval { onNewFolderClick(it) }

        // Returning true makes InputTextDialog dismiss itself; for input "Trip" this creates the
        // folder "Trip" under the video or photo path.
        getInputDialog().setListener { input: String,  original: String ->
            val path = if (actionType == "action_video") {
                PictureConstant.VIDEO_PATH
            } else {
                PictureConstant.PHOTO_PATH
            }
            FileUtil.ensureDirectory(File(
                "$path${File.separator}$input${File.separator}"
            ))
            // Set before refreshList so loadFiles keeps this name instead of replacing an empty
            // selection with the first entry, and the new folder is drawn as selected.
            setSelectedName(input)
            refreshList()
            true
        }
    }

    private fun createInputDialog(): InputTextDialog {
        return InputTextDialog(activity)
    }


    private fun onFileClick(file: File, view: View) {
        selectFile(file)
    }

    private fun onConfirmClick(view: View) {
        // Entries from one folder listing have distinct names, so at most one match fires; if
        // nothing matches, such as with an empty folder, the dialog stays open.
        files.forEach { file ->
            if (file.name == selectedName) {
                pathListener?.onFileChosen(file)
                dismiss()
            }
        }
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onNewFolderClick(view: View) {
        getInputDialog().showInput("", "",
            title = context.getString(R.string.create_folder),
            info = context.getString(R.string.create_folder_tip)
        )
    }

    private fun setSelectedName(name: String) {
        this.selectedName = name
    }

    private fun renderFileList() {
        // Rows are rebuilt from scratch on every selection change, so old views and their click
        // listeners are discarded.
        listLayout.removeAllViews()
        files.forEach { file ->
            val itemView = LayoutInflater.from(context)
                .inflate(
                    R.layout.item_folder,
                    listLayout,
                    false)
            val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon)
            val tvName = itemView.findViewById<TextView>(R.id.tvFolderName)
            val tvX = itemView.findViewById<TextView>(R.id.tvX)
            tvX.visibility = View.GONE
            tvName.text = file.name

            // The selected row gets img_selected and every other row gets close_circle.
            if (file.name == selectedName) {
                ivIcon.setImageResource(R.drawable.img_selected)
            } else {
                ivIcon.setImageResource(R.drawable.close_circle)
            }
            listLayout.addView(itemView)
            itemView.setClickListenerWithInterval { onFileClick(file, it) }
        }
    }


    private fun selectFile(file: File) {
        selectedName = file.name
        renderFileList()
    }

    private fun loadFiles() {
        files.clear()
        val path = PictureConstant.getActionPath(actionType)
        // listFiles() returns null when the path is not a readable directory, which leaves the
        // list empty; plain files are listed alongside folders.
        val list = File(path).listFiles()
        list?.let { files.addAll(it) }
        if (files.isNotEmpty() && selectedName.isEmpty()) {
            selectedName = files[0].name
        }
    }

    interface OnPathChosenListener {
        fun onFileChosen(file: File)
    }

    fun setPathListener(l: OnPathChosenListener) {
        this.pathListener = l
    }

    private fun refreshList() {
        loadFiles()
        renderFileList()
    }


    override fun show() {
        super.show()
        // Overwrites any earlier selection each time the dialog opens, so a choice from a previous
        // showing is not kept.
        selectedName = if (actionType == "action_video") {
            FileHelp.getInstance().getFolderName(activity)
        } else {
            FileHelp.getInstance().getCurrentDirName(activity)
        }
        refreshList()
    }


}

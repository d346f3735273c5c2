/*
 * Popup menu anchored to a folder row that offers delete, rename and add for one FolderItem.
 * Delete branches on the folder's contents: an empty folder gets a confirmation dialog with its
 * name highlighted, and a non-empty one gets a PromptBottomSheet whose action deletes every note
 * in a coroutine. Both delete paths remove the folder name from ConfigMMKV.noteFolderList, put
 * PictureConstant.TYPE_CODE_A back if the list would be left empty, and then call
 * ClickBinder.installDefaultListener with the default EventBus. Rename and add open
 * MakeOrRenameNoteDirDialog, close the popup and post an analytics event.
 */
package com.fentador.cylaro.note

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ui.binding.FolderOperationBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.dialog.ConformDialog
import com.fentador.cylaro.dialog.PromptBottomSheet
import com.fentador.cylaro.tool.FolderItem
import com.fentador.cylaro.tool.NoteUtils
import com.fentador.cylaro.tool.showLongAppToastMessage
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import app.config.AppPreferences
import app.config.ConfigMMKV
import T9.PictureConstant
import app.cylaro.adapter.ClickBinder
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow

class NoteFolderContextMenu(
    val folder: FolderItem,
    private val activity: AppCompatActivity
) : BasePopupWindow(activity) {

    private val errorDialog: PromptBottomSheet by lazy {
        PromptBottomSheet(1)
    }

    init {
        setContentView(R.layout.folder_operation)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        // A background colour of 0 is fully transparent.
        setBackgroundColor(0)

        // Binds to the content view set above, so setContentView must run before this.
        val binding: FolderOperationBinding = FolderOperationBinding.bind(contentView)

        binding.deleteButton.setOnClickListener { onDeleteClick(it) }
        binding.renameButton.setOnClickListener { onRenameClick(it) }
        binding.addButton.setOnClickListener { onAddClick(it) }
    }

    private fun onDeleteClick(view: View) {
        // An empty folder only needs its name removed, so it goes straight to confirmation;
        // otherwise the sheet's callback deletes the notes first.
        if (folder.files.isEmpty()) {
            showDeleteConfirm(folder)
        } else {
            if (folder.files.isNotEmpty()) {
                val errorDialog = PromptBottomSheet(2) {
                    deleteFilesInBackground()
                }
                errorDialog.show(activity.supportFragmentManager, "FolderDeleteErrorDialog")
                // The popup closes at once while the sheet stays on screen.
                dismiss(true)
            } else
            {errorDialog.show(activity.supportFragmentManager, "FolderDeleteErrorDialog")
                dismiss(true)
            }
        }
        // Posted on every delete tap, before the user confirms or cancels.
        EventPairSender.postEventPair("type","del_folder",EventHelp,"vault_notes_list_click")
    }

    fun showDeleteConfirm(model: FolderItem) {
        val folderName: String =
            NoteUtils.getLocalizedName(context, model.name)
        val message: SpannableString? = buildHighlightedTitle(context, folderName)

        val build = ConformDialog.DialogBuilder(context)
        // The positive button is labelled cancel and the negative one delete, so the listeners
        // below are swapped to match.
        build.setTitle(context.getString(R.string.cancel_screen_pass_title))
            .setMessageSpan(message)
            .setPositiveText(context.getString(R.string.cancel))
            .setNegativeText(context.getString(R.string.delete_dialog_text))
            .setPositiveListener { dialog, which ->
                currentDialog?.dismiss()
            }
            .setNegativeListener { dialog, which ->
                dismiss(true)
                showLongAppToastMessage(context.getString(R.string.file_deleted))
                // Builds a new list without the name, e.g. ["A","B"] minus "A" gives ["B"]; an
                // empty result gets TYPE_CODE_A added so the list is never left empty.
                ConfigMMKV.noteFolderList = ConfigMMKV.noteFolderList - model.name
                if (ConfigMMKV.noteFolderList.isEmpty()) {
                    ConfigMMKV.noteFolderList = ConfigMMKV.noteFolderList + PictureConstant.TYPE_CODE_A
                }

                ClickBinder.installDefaultListener(EventBus.getDefault())
            }
        // Stored in a field so the cancel listener can close this same dialog.
        currentDialog = build.create()
        currentDialog!!.show()
    }

    private var currentDialog: ConformDialog? = null

    /**
     * True when the name was not found (-1) or the span would run past the message; for "Delete
     * Work?" (length 12) with "Work", start 7 and end 11 are in range.
     */
    fun isOutOfRange(highlightStart: Int, message: String, highlightEnd: Int): Boolean {
        return highlightStart == -1 || highlightStart > message.length || highlightEnd > message.length
    }

    fun buildHighlightedTitle(context: Context, folderName: String): SpannableString? {
        val message = String.format(
            context.getString(R.string.delete_folder_confirmation),
            folderName
        )
        // Only the first occurrence is highlighted if the name appears more than once.
        val highlightStart = message.indexOf(folderName)
        val highlightEnd = highlightStart + folderName.length
        val spannableString = SpannableString(message)

        // Falls back to uncoloured text, for example when the localized format string never
        // contains the name.
        if (isOutOfRange(highlightStart, message, highlightEnd)) return spannableString
        val colorSpan: ForegroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(context, R.color.actived)
        )
        // INCLUSIVE_EXCLUSIVE means text inserted at the start takes the colour but text appended
        // at the end does not.
        spannableString.setSpan(
            colorSpan,
            highlightStart,
            highlightEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun deleteFilesInBackground() {
        CoroutineLauncher.launch {
            for (file in folder.files) {
                // Deletes notes one per call, each wrapped in its own single-element array.
                NoteUtils.deleteNotes(arrayOf(file))
            }
        }.onSuccess {
            showLongAppToastMessage(
                context.getString(R.string.file_deleted)
            )
            ConfigMMKV.noteFolderList = ConfigMMKV.noteFolderList - folder.name
            if (ConfigMMKV.noteFolderList.isEmpty()) {
                ConfigMMKV.noteFolderList = ConfigMMKV.noteFolderList + PictureConstant.TYPE_CODE_A
            }

            ClickBinder.installDefaultListener(EventBus.getDefault())
            AppPreferences.operateDatabaseDB = true
        }
    }

    private fun onRenameClick(view: View) {
        // Same dialog as the add action, but given the current folder name.
        MakeOrRenameNoteDirDialog(context, folder.name).show()
        dismiss(true)
        EventPairSender.postEventPair("type","rename_folder",EventHelp,"vault_notes_list_click")
    }

    private fun onAddClick(view: View) {
        MakeOrRenameNoteDirDialog(context).show()
        dismiss(true)
        EventPairSender.postEventPair("type","add_folder",EventHelp,"vault_notes_list_click")
    }
}

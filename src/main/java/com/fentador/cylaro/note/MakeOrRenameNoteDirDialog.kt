/*
 * Shows a bottom-anchored input dialog that creates a note folder when oldName is empty, or
 * renames oldName otherwise. On confirm, the trimmed input is rejected if it is empty or equals
 * the displayed name of an existing folder. Otherwise ConfigMMKV.noteFolderList is updated, and a
 * rename also moves stored files through updateNoteDir. Both modes then set
 * AppPreferences.operateDatabaseDB, post a FileRefreshEvent and dismiss. show() focuses the field
 * and opens the keyboard shortly after the dialog appears.
 */
package com.fentador.cylaro.note

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.fentador.cylaro.R
import app.config.AppPreferences
import app.config.ConfigMMKV
import app.ui.binding.InputDialogBinding
import event.FileRefreshEvent
import org.greenrobot.eventbus.EventBus
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.tool.NoteUtils
import com.fentador.cylaro.tool.showLongAppToastMessage
import com.fentador.cylaro.tool.showKeyboard
import T9.PictureConstant

class MakeOrRenameNoteDirDialog(
    context: Context,
    private var oldName: String = "",
    private val onCreateSuccess: (String) -> Unit = {}
) : Dialog(context, R.style.style_dialog_black) {

    private val binding = InputDialogBinding.inflate(layoutInflater, null, false)
    // The folder list is read once, when the dialog is constructed, so the duplicate check does
    // not see folders added after that.
    private val existingDirs = NoteUtils.getNotesByFolder()

    // Compares against display names: the five built-in type codes are mapped to their localized
    // strings first, so typing a built-in folder's translated label counts as a duplicate. The
    // match is exact and case-sensitive.
    private fun isDuplicateName(newName: String): Boolean {
        val existingNames = existingDirs.map {
            when (it.name) {
                PictureConstant.TYPE_CODE_A -> context.getString(R.string.textNormal)
                PictureConstant.TYPE_CODE_B -> context.getString(R.string.workSchool)
                PictureConstant.TYPE_CODE_C -> context.getString(R.string.finance)
                PictureConstant.TYPE_CODE_D -> context.getString(R.string.travel)
                PictureConstant.TYPE_CODE_E -> context.getString(R.string.life)
                else -> it.name
            }
        }
        return newName in existingNames
    }

    private fun setupWindow() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindow()

        // An empty oldName means create mode; the same test chooses the branch at 96.
        if (oldName.isEmpty()){
            binding.itemTitleText.text = context.getString(R.string.create_folders)
        }else{
            binding.itemTitleText.text = context.getString(R.string.testManualNoteRenameText)
        }

        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.isEnabled = true
        binding.confirmButton.setOnClickListener {
            val name = binding.inputField.text.toString().trim()
            if (name.isEmpty()) {
                val tips = context.resources.getString(R.string.inputCanNotEmpty)
                // Both ASCII and full-width colons are stripped from the message before it is
                // shown.
                val finalTips = if (tips.contains(":") || tips.contains("：")) {
                    tips.replace(":", "").replace("：", "")
                } else {
                    tips
                }
                showLongAppToastMessage(finalTips)
                return@setOnClickListener
            }else{
                if (isDuplicateName(name)){
                    showLongAppToastMessage(context.resources.getString(R.string.folderIsExisting))
                    return@setOnClickListener
                }
            }

            // Only create mode calls onCreateSuccess. Rename mode swaps oldName for the new name
            // in the folder list and repoints stored files from the old directory name to the new
            // one.
            if (oldName.isEmpty()){
                ConfigMMKV.noteFolderList = ConfigMMKV.noteFolderList + name
                showLongAppToastMessage(context.resources.getString(R.string.createFolderSuccess))
                onCreateSuccess(name)
            }else{
                ConfigMMKV.noteFolderList = ConfigMMKV.noteFolderList - oldName + name
                appDb.localFilesInfoDao.updateNoteDir(oldName, name)
            }
            // Runs for both create and rename, after the stored folder data has changed.
            AppPreferences.operateDatabaseDB = true
            EventBus.getDefault().post(FileRefreshEvent(0))
            dismiss()
        }

        // 填充原名称的本地化显示
        binding.inputField.setText(NoteUtils.getLocalizedName(context, oldName))
    }

    override fun show() {
        super.show()
        // Runs 100 ms after the dialog is shown. It clicks the field, puts the cursor at the end
        // of the prefilled text, then focuses the field and opens the keyboard.
        binding.inputField.postDelayed({
            // 自动聚焦 + 弹出键盘
            binding.inputField.performClick()
            try {
                // Null text gives position 0, and any Throwable from setSelection is swallowed so
                // focusing still proceeds.
                binding.inputField.setSelection(binding.inputField.text?.toString()?.length?:0)
            }catch (_: Throwable){}
            binding.inputField.requestFocus()
            binding.inputField.showKeyboard()
        }, 100)
    }
}

/*
 * Lets the user rename a downloaded file from a bottom sheet and keeps the record and its database
 * row in step. onViewCreated fills the field with the current name, wires the buttons and sizes
 * the window, and the sheet is expanded once it is shown. On confirm, a trimmed, non-empty name
 * goes to FileUtilObject.renameDownloadFile. Only if that reports success are fileName and
 * originalPath updated, the row written through localFilesInfoDao, onRenamed called and the sheet
 * dismissed. Empty names and failed renames show a message and leave the sheet open.
 */
package com.fentador.cylaro.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import app.context.setClickListener
import app.ui.binding.InputDialogBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.showFragmentShortMessage
import com.fentador.cylaro.tool.showLongAppToastMessage

/**
 * Because every parameter has a default, the fragment gets a no-argument constructor the framework
 * can use to recreate it. An instance made that way carries an empty record and a no-op callback.
 */
@StabilityInferred(parameters = 0)
class RenameFileDialog(
    val fileInfo: LocalFilesInfo = LocalFilesInfo(),
    val onRenamed: (String) -> Unit = {},
) : BottomSheetDialogFragment() {

    // Set in onCreateView and cleared in onDestroyView; bind throws if it is read outside that
    // span.
    private var binding: InputDialogBinding2? = null
    private val bind get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.RenameBottomSheetDialogTheme
        )
        // A sheet restored after rotation no longer knows its file or its caller, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = InputDialogBinding2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelling disabled, back presses and outside taps do nothing, so only the two
        // buttons close the sheet.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        val fileName = fileInfo.fileName
        bind.inputField.setText(fileName)
        bind.inputField.requestFocus()
        bind.inputField.performClick()
        // Places the cursor after the name, for example at 5 for "a.txt"; null text gives 0.
        bind.inputField.setSelection(bind.inputField.text?.length ?: 0)

        bind.cancelButton.setClickListener { onCancelClick(it) }
        bind.confirmButton.setClickListener { onConfirmClick(bind, it) }

        with(dialog?.window) {
            if (this !== null) {
                val param = attributes
                param.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes = param
                setGravity(Gravity.BOTTOM)
                // ADJUST_RESIZE shrinks the window when the keyboard opens, so the field stays
                // above the keyboard.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        // Expansion waits for the show listener, so it runs each time the dialog is shown.
        dialog?.setOnShowListener { dialogInterface ->
            expandSheet(dialogInterface)
        }
    }

    private fun expandSheet(dialog: DialogInterface) {
        // 找到BottomSheet
        val bottomSheetDialog = this.dialog
        val bottomSheet = bottomSheetDialog?.findViewById<View?>(R.id.mtrl_bottomsheet)
        // 设置默认完全展开
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // skipCollapsed makes a downward swipe go straight to hidden instead of stopping at a
            // collapsed height.
            behavior.skipCollapsed = true
            behavior.isFitToContents = true
            // 给bottomSheet设置透明触摸拦截
            it.setOnTouchListener { view, event -> consumeTouch(view, event) }
        }
    }

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        // 消费掉所有的 Touch 事件，阻止穿透
        return true
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(binding: InputDialogBinding2, view: View) {
        context?.apply {
            // Surrounding spaces are dropped first, so input made only of spaces counts as empty.
            val newName = binding.inputField.text.toString().trim()
            if (newName.isEmpty()) {
                val msg = getString(R.string.rename_empty)
                showFragmentShortMessage(msg)
            } else {
                val success = FileUtilObject.renameDownloadFile(
                    this, newName,
                )
                if (success) {
                    // The old name is read before fileName is overwritten, because the path
                    // rewrite below needs it.
                    val oldName = fileInfo.fileName
                    fileInfo.fileName = newName
                    // Replaces only the last occurrence of the old name. For example, "/dl/a.txt/a.txt"
                    // renamed to "b.txt" becomes "/dl/a.txt/b.txt".
                    fileInfo.originalPath = fileInfo.originalPath.lastIndexOf(oldName).let { i ->
                        if (i < 0) fileInfo.originalPath
                        else fileInfo.originalPath.replaceRange(i, i + oldName.length, newName)
                    }
                    // A null id is sent as 0. The row also gets the new name, the rewritten path
                    // and the current time in milliseconds.
                    appDb.localFilesInfoDao.updateFileName(
                        fileInfo.id ?: 0L,
                        newName,
                        fileInfo.originalPath,
                        System.currentTimeMillis()
                    )
                    onRenamed(newName)
                    dismiss()
                } else {
                    val msg = context?.getString(R.string.rename_failed)
                    showLongAppToastMessage(msg)
                }
            }
        }
    }

}

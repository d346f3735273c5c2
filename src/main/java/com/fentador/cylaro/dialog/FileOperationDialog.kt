/*
 * Asks the user to confirm a file operation, then tracks the deletion with a counter dialog until
 * the work ends. Confirming hides this dialog, resets and shows the CounterDialog, and starts
 * FileDeleteManager.deleteTask. Each WorkInfo state it reports goes to onScheduleUpdate. That
 * method updates the progress, reports a result through clickItemListener as (success, true,
 * count, true) and closes everything. Any dismiss of this dialog also cancels the deletion, and
 * the cancelled flag it sets stops a later CANCELLED update from reporting a second result.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkInfo
import com.fentador.cylaro.R
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.protectapp.fileexport.FileDeleteManager
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.ToastTool
import app.config.AppPreferences
import app.ui.binding.MaskDialogBinding

class FileOperationDialog(
    context: Context,
    val actionType: String,
    fileMaskInfoList: List<LocalFilesInfo>,
    private val clickItemListener: (Boolean, Boolean, Int, Boolean) -> Unit,
) : NormalDialog(context) {

    private var initialized = true
    private lateinit var binding: MaskDialogBinding
    private lateinit var fileDeleteManager: FileDeleteManager
    private lateinit var scheduleDialog: CounterDialog
    /**
     * Set by every dismiss. The CANCELLED branch reads it to tell a cancel that this dialog caused
     * from one that arrived from the work itself.
     */
    var cancelled = false
    /**
     * The last progress value from a RUNNING update. FAILED and CANCELLED report it plus one, so a
     * progress of 4 is reported as 5.
     */
    private var progress = 0

    init {
        setupLayout(context, fileMaskInfoList)
    }

    /**
     * Every close path, whether button, outside touch, back or a state update, also cancels the
     * deletion. This relies on fileDeleteManager, which setupLayout assigns from init before the
     * dialog can be shown.
     */
    override fun dismiss() {
        super.dismiss()
        cancelled = true
        fileDeleteManager.cancelDeletion()
    }

    fun setupLayout(
        context: Context,
        fileMaskInfoList: List<LocalFilesInfo>,
    ) {
        binding = MaskDialogBinding.inflateWithParent(layoutInflater, null, false)
        setContentView(binding.root)
        val attributes = window!!.getAttributes()
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(attributes)
        window!!.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        fileDeleteManager = FileDeleteManager(context)
        run {
            // Cancelling from the counter dialog stops only the deletion; this dialog stays until
            // a CANCELLED update closes it.
            scheduleDialog = CounterDialog(context) {
                cancelDeletion(this)
            }
        }
        binding!!.cancelText.setOnClickListener { view -> onCloseClick(this, view) }
        val isInRecycleBin = fileMaskInfoList[0].currentPath.contains("recyclebin")
        binding!!.conformText.setOnClickListener { view ->
            onStartClick(this, fileMaskInfoList, context, view)
        }
    }

    companion object {
        private fun onCloseClick(dialog: FileOperationDialog, view: View) {
            dialog.dismiss()
        }

        private fun cancelDeletion(dialog: FileOperationDialog) {
            dialog.fileDeleteManager.cancelDeletion()
        }

        private fun onStartClick(
            dialog: FileOperationDialog,
            fileMaskInfoList: List<LocalFilesInfo>,
            context: Context,
            view: View,
        ) {
            // Hide instead of dismiss: dismiss would cancel the deletion that is about to start
            // and set cancelled, which would suppress the result report.
            dialog.hide()
            // The counter dialog's total is the number of selected files.
            dialog.scheduleDialog.resetWithTotal(fileMaskInfoList.size)
            dialog.scheduleDialog.show()
            // The lambda receives each state update of the deletion work.
            dialog.fileDeleteManager.deleteTask(true, true, true, fileMaskInfoList) { bean ->
                onScheduleUpdate(dialog, context, fileMaskInfoList, bean)
            }
        }

        private fun onScheduleUpdate(
            dialog: FileOperationDialog,
            context: Context,
            fileMaskInfoList: List<LocalFilesInfo>,
            bean: FileOperationScheduleBean,
        ) {
            when (bean.state) {
                // A BLOCKED update closes the dialog, and the overridden dismiss also cancels the
                // deletion.
                WorkInfo.State.BLOCKED -> dialog.dismiss()
                WorkInfo.State.FAILED -> {
                    if (dialog.scheduleDialog.isShowing()) {
                        dialog.scheduleDialog.dismiss()
                    }
                    dialog.clickItemListener.invoke(false, true, dialog.progress + 1, true)
                    AppPreferences.operateDatabaseDB = true
                    dialog.dismiss()
                }

                WorkInfo.State.RUNNING -> {
                    // The progress comes from the work data's "progress" key and falls back to 0
                    // when the key is missing.
                    dialog.progress = bean.data.getInt("progress", 0)
                    dialog.scheduleDialog.updateProgress(dialog.progress)
                    // The counter dialog is shown again if it was hidden, unless the manager has
                    // already been cancelled.
                    if (!dialog.scheduleDialog.isShowing()) {
                        if (!dialog.fileDeleteManager.cancelled) {
                            dialog.scheduleDialog.show()
                        }
                    }
                }

                WorkInfo.State.SUCCEEDED -> {
                    if (dialog.scheduleDialog.isShowing()) {
                        // The final "count" is pushed to the counter dialog only if it is still
                        // showing, just before it closes.
                        dialog.scheduleDialog.updateProgress(bean.data.getInt("count", 0))
                        dialog.scheduleDialog.dismiss()
                    }
                    AppPreferences.operateDatabaseDB = true
                    ToastTool.showToastFromAnyThread(context.getResources().getString(R.string.toast_result_complete))
                    // Success reports the full list size, for example 12 for 12 selected files,
                    // not the last progress value.
                    dialog.clickItemListener.invoke(true, true, fileMaskInfoList.size, true)
                    val instance = InterstitialAdManager.getInstance()
                    // The context must be an AppCompatActivity; this cast throws for any other
                    // context.
                    instance.showAd(context as AppCompatActivity, "ad_insert_file_results_show")
                    dialog.dismiss()
                }

                WorkInfo.State.CANCELLED -> {
                    // When the dismiss override caused this cancel, cancelled is already true, so
                    // no result or ad follows.
                    if (!dialog.cancelled) {
                        if (dialog.scheduleDialog.isShowing()) {
                            dialog.scheduleDialog.dismiss()
                        }
                        dialog.clickItemListener.invoke(false, true, dialog.progress + 1, true)
                        AppPreferences.operateDatabaseDB = true
                        val instance = InterstitialAdManager.getInstance()
                        instance.showAd(context as AppCompatActivity, "ad_insert_file_results_show")
                    }
                    dialog.dismiss()
                }

                else -> {}
            }
        }
    }
}

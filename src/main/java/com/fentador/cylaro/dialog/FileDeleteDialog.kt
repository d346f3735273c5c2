/*
 * A bottom-sheet confirmation for deleting a list of LocalFilesInfo, built entirely in init.
 * Confirming hides the sheet, shows a CounterDialog with progress and starts
 * FileDeleteManager.deleteTask. Each WorkInfo state the task reports updates that progress dialog
 * and, when the work ends, reports the outcome through clickItemListener. The dismiss override
 * always cancels the deletion and sets dismissed, and the CANCELLED branch reads that flag to tell
 * a user cancel from a dialog close. Every button press also sends a "vault_menu_delete_click"
 * analytics event.
 */
package com.fentador.cylaro.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkInfo
import app.config.AppPreferences
import app.context.setGone
import app.ui.binding.MaskTransferBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.protectapp.fileexport.FileDeleteManager
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.buildHighlightedNote
import com.fentador.cylaro.tool.event.EventHelp
import T9.PictureConstant

class FileDeleteDialog(
    context: Context,
    val actionType: String,
    fileMaskInfoList: List<LocalFilesInfo>,
    private val clickItemListener: (isSuccess: Boolean, isCancel: Boolean, position: Int, isCheck: Boolean) -> Unit
) : NormalDialog(context) {
    private lateinit var binding: MaskTransferBinding
    private lateinit var fileDeleteManager: FileDeleteManager
    private lateinit var scheduleDialog: CounterDialog
    /**
     * Holds the last "progress" value from a RUNNING update. FAILED and CANCELLED report progress
     * + 1 as the position.
     */
    private var progress = 0
    /**
     * Starts true and flips on each viewSelect tap. It is passed as the second flag to deleteTask
     * and as the last listener argument.
     */
    private var checkedOn = true
    /**
     * Set only by the dismiss override. The CANCELLED branch checks it so that no result is
     * reported when the cancel came from closing the dialog.
     */
    var dismissed = false

    init {
        setupViews(context, fileMaskInfoList)
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews(context: Context, list: List<LocalFilesInfo>) {
        binding = MaskTransferBinding.inflate(layoutInflater, null, false)
        setContentView(binding.rootView)

        val window = this.window!!
        val attr = window.attributes
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attr
        this.window!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        fileDeleteManager=FileDeleteManager(context)
        // Cancelling from the progress dialog only cancels the work and does not dismiss this
        // dialog. The CANCELLED branch therefore still sees dismissed as false and reports the
        // partial result.
        scheduleDialog = CounterDialog(context) {
            cancelSchedule()
        }
        // Maps the action type to the analytics "type" value: ACTION_TYPES[0] gives photo,
        // ACTION_TYPES[1] gives video, the note action gives notes, and anything else gives files.
        val aType = if (actionType == PictureConstant.ACTION_TYPES[0]) {
            "photo"
        } else if (actionType == PictureConstant.ACTION_TYPES[1]) {
            "video"
        } else if (actionType == ImportType.NOTE.getActionType()) {
            "notes"
        } else {
            "files"
        }

        binding.tvMaskCancel.setOnClickListener {
            dismiss()
            EventHelp.upload(
                context,
                "vault_menu_delete_click",
                mapOf("type" to aType, "action" to "cancel")
            )
        }
        // Files already in the recycle bin are deleted without the keep-original option
        if (list[0].currentPath.contains("recyclebin")) {
            binding.layoutGroup.setGone()
            binding.viewSelect.setGone()
        }

        if (actionType == ImportType.NOTE.getActionType()) {
            binding.tvMaskDesc.setText(context.getString(R.string.mask_note))
        }

        // Each tap swaps the description text and the checkbox image between the checked and
        // unchecked variants, with separate texts for notes.
        binding.viewSelect.setOnClickListener {
            checkedOn = !checkedOn
            if (checkedOn) {
                if (actionType == ImportType.NOTE.getActionType()) {
                    binding.tvMaskDesc.setText(context.getString(R.string.mask_note))
                } else {
                    binding.tvMaskDesc.setText(R.string.mask_photo_hint)
                }
                binding.ivSelectorView.setImageResource(R.drawable.titlebar_select_continue_sel)
            } else {
                if (actionType == ImportType.NOTE.getActionType()) {
                    binding.tvMaskDesc.setText(context.getString(R.string.mask_note_single))
                } else {
                    binding.tvMaskDesc.setText(context.getString(R.string.mask_phone))
                }
                binding.ivSelectorView.setImageResource(R.drawable.titlebar_select_continue)
            }
            EventHelp.upload(context, "vault_menu_delete_click", mapOf("type" to aType,
                "action" to if (checkedOn) "check_on" else "check_off")
            )
        }
        binding.tvTransferContent.setText(buildHighlightedNote(this.context))
        binding.tvMaskConform.setOnClickListener {
            // hide() is used instead of dismiss() because the dismiss override would set dismissed
            // and cancel the deletion that is about to start.
            hide()
            // The total is set before the work starts, so later updateProgress values count up
            // towards list.size.
            scheduleDialog.resetWithTotal(list.size)
            scheduleDialog.show()
            fileDeleteManager.deleteTask(false, checkedOn, false, list) {
                when (it.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        if (scheduleDialog.isShowing) {
                            // The final count comes from the work's output "count", defaulting to
                            // 0. The listener then receives list.size, not that count, as the
                            // position.
                            scheduleDialog.updateProgress(it.data.getInt("count", 0))
                            scheduleDialog.dismiss()
                        }
                        // This flag is set on success, on failure and on a reported cancel.
                        AppPreferences.operateDatabaseDB = true
                        InterstitialAdManager.getInstance()
                            .showAd(context as AppCompatActivity, "ad_insert_file_results_show")
                        dismiss()
                        clickItemListener.invoke(true, false, list.size, checkedOn)
                    }

                    WorkInfo.State.RUNNING -> {
                        progress = it.data.getInt("progress", 0)
                        scheduleDialog.updateProgress(progress)
                        // This re-opens the progress dialog if it was closed while the work is
                        // still running, unless the deletion was already cancelled.
                        if (!scheduleDialog.isShowing && !fileDeleteManager.cancelled) {
                            scheduleDialog.show()
                        }
                    }

                    WorkInfo.State.BLOCKED -> {
                        // A blocked task only closes the dialog. Through the override this also
                        // cancels the deletion, and no listener call is made.
                        dismiss()
                    }

                    WorkInfo.State.FAILED -> {
                        if (scheduleDialog.isShowing) {
                            scheduleDialog.dismiss()
                        }
                        // For example, if the last RUNNING update reported progress 3, the
                        // listener receives 4.
                        clickItemListener.invoke(false, false, progress + 1,checkedOn)
                        AppPreferences.operateDatabaseDB = true
                        dismiss()
                    }

                    WorkInfo.State.CANCELLED -> {
                        // When dismissed is true, the cancel came from dismiss(), and the result
                        // and ad are skipped.
                        if (!dismissed) {
                            if (scheduleDialog.isShowing) {
                                scheduleDialog.dismiss()
                            }

                            clickItemListener.invoke(false, false, progress + 1,checkedOn)
                            AppPreferences.operateDatabaseDB = true
                            InterstitialAdManager.getInstance()
                                .showAd(context as AppCompatActivity, "ad_insert_file_results_show")
                        }

                        // Runs in both cases. A repeated dismiss calls cancelDeletion again.
                        dismiss()
                    }
                    else -> {}
                }
            }
            EventHelp.upload(
                context,
                "vault_menu_delete_click",
                mapOf("type" to aType, "action" to "ok")
            )
        }
    }

    private fun cancelSchedule() {
        fileDeleteManager.cancelDeletion()
    }

    override fun dismiss() {
        // Every close path goes through this override, including the cancel button, success,
        // failure and block, so closing the dialog always cancels any running deletion.
        super.dismiss()
        dismissed = true
        fileDeleteManager.cancelDeletion()
    }
}

/*
 * Shows a bottom sheet that, on confirm, moves a list of local files through FileMoveManager and
 * reports the result. Confirming hides the sheet, opens a CounterDialog sized to the list and
 * starts the move. The move's state updates flow into onScheduleStateChanged, which drives the
 * counter and, on a final state, the listeners and dismissal. Every dismissal sets the dismissed
 * flag and cancels the move, and a CANCELLED update is acted on only while that flag is false. The
 * ad calls cast the context, so it must be an AppCompatActivity.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.work.WorkInfo
import app.config.AppPreferences
import app.ui.binding.TransferMaskBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.protectapp.fileexport.FileMoveManager
import com.fentador.cylaro.tool.DensityUtils
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.buildPlainCount

class FileMoveDialog(context: Context, actionType: String, val cancelable: Boolean = false,
                     fileMaskInfoList: MutableList<LocalFilesInfo>, val clickItemListener: (count: Int) -> Unit,
                     val resultListener: ((retry: Boolean) -> Unit)? = null)
    : NormalDialog(context) {
    private lateinit var binding: TransferMaskBinding
    private lateinit var fileMoveManager: FileMoveManager
    private lateinit var scheduleDialog: CounterDialog
    private var progress = 0
    var dismissed = false
    private var actionType = ""
    init {
        initViews(context, actionType, cancelable, fileMaskInfoList)
    }

    private fun initViews(context: Context, actionType: String, cancelable: Boolean, fileMaskInfoList: MutableList<LocalFilesInfo>) {
        binding = TransferMaskBinding.inflate(layoutInflater, null, false)

        setContentView(binding.root)

        // 设置弹出窗口大小
        val window = window
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setGravity(Gravity.BOTTOM)

        setCanceledOnTouchOutside(true) // 允许点击外部取消弹出窗口

        setCancelable(true)

        fileMoveManager = FileMoveManager(context)

        // The trailing lambda handed to the counter cancels the running move through the same
        // manager.
        scheduleDialog = CounterDialog(
            context,
        ) {
            fileMoveManager.cancelMove()
        }

        binding.maskCancelText.setOnClickListener { v -> onCancelClick(v) }
        binding.maskConformText.setOnClickListener { v -> onStartClick(fileMaskInfoList, context, v) }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onCloseClick(v: View) {

        dismiss()
    }

    private fun onStartClick(fileMaskInfoList: MutableList<LocalFilesInfo>, context: Context, v: View?) {
        progress = 0

        // Progress is reset, and the counter's total is the list size, so three entries give a
        // total of three.
        scheduleDialog.resetWithTotal(fileMaskInfoList.size)

        scheduleDialog.show()

        // Calling hide rather than dismiss keeps the dismissed flag false and skips the cancelMove
        // in the dismiss override, so the move keeps running behind the counter.
        hide()

        fileMoveManager.moveTask(true, "", "", fileMaskInfoList) { bean ->
            onScheduleStateChanged(context, bean)
        }
    }

    /**
     * 进度回调
     */
    private fun onScheduleStateChanged(context: Context, bean: FileOperationScheduleBean) {
        when (bean.state) {
            WorkInfo.State.SUCCEEDED -> {
                if (scheduleDialog.isShowing){
                    // The final count, or 0 if the key is absent, is shown before the counter
                    // closes, and the same value also feeds clickItemListener and the hint.
                    scheduleDialog.updateProgress(bean.data.getInt("count",0))
                    scheduleDialog.dismiss()
                }
                AppPreferences.operateDatabaseDB = true

                ToastTool.showToastFromAnyThread(context.resources.getString(R.string.a1211))

                clickItemListener(bean.data.getInt("count",0))

                showHintDialog(bean.data.getInt("count",0), confirmCallback = {
                    onHintConfirmed()
                })

                InterstitialAdManager.getInstance().showAd(context as AppCompatActivity, "ad_insert_file_results_show")

                // This dismiss also calls cancelMove on the finished move and sets dismissed, so
                // any later CANCELLED update skips its callback and ad.
                dismiss()
            }
            WorkInfo.State.RUNNING -> {
                // 更新进度
                progress = bean.data.getInt("progress",0)
                scheduleDialog.updateProgress(progress)

                // A closed counter is shown again on the next running update unless the manager
                // reports the move as stopped.
                if (!scheduleDialog.isShowing && !fileMoveManager.stopped){
                    scheduleDialog.show()
                }
            }
            WorkInfo.State.FAILED, WorkInfo.State.BLOCKED -> {
                if (scheduleDialog.isShowing){
                    scheduleDialog.dismiss()
                }
                // Only failure types 1 and 2 report a retry; -1 means the key is absent (always so
                // when BLOCKED), and every other failure reports none.
                if ((bean.data.getInt("failureType",-1) == 1) || (bean.data.getInt("failureType",-1) == 2)){
                    AppPreferences.operateDatabaseDB = true

                    resultListener?.invoke(true)
                } else {
                    resultListener?.invoke(false)
                }

                dismiss()
            }
            WorkInfo.State.CANCELLED -> {
                // Acted on only while this dialog is still undismissed; a cancel that follows any
                // dismiss, including the cancel button's, goes straight to the final dismiss.
                if (!dismissed){
                    if (scheduleDialog.isShowing){
                        scheduleDialog.dismiss()
                    }

                    AppPreferences.operateDatabaseDB = true

                    resultListener?.invoke(true)

                    InterstitialAdManager.getInstance().showAd(context as AppCompatActivity, "ad_insert_file_results_show")
                }

                dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * Runs after the hint's button is pressed, reporting the finished move with retry set to
     * false.
     */
    private fun onHintConfirmed() {
        resultListener?.invoke(false)
    }

    override fun dismiss() {
        super.dismiss()

        // The flag is set before cancelMove, so a CANCELLED update arriving after this call finds
        // it true.
        dismissed = true

        fileMoveManager.cancelMove()
    }

    /**
     * Builds the completion hint: a 55 dp square icon with 24 dp above and 19 dp below it, and a
     * message built from count.
     */
    fun showHintDialog(count: Int, confirmCallback: () -> Unit) {
        // Held as a nullable var because the button lambda is created before the dialog exists; it
        // is assigned right after create, so a later click sees it.
        var hintDialog: HintDialog? = null
        val context = context
        val iconSize = DensityUtils.dpToPx(context, 55f)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        layoutParams.topMargin = DensityUtils.dpToPx(context, 24f)
        layoutParams.bottomMargin = DensityUtils.dpToPx(context, 19f)

        val builder = HintDialog.DialogBuilder(context)
        builder.params.styledMessage = buildPlainCount(getContext(), count)
        builder.params.icon = ContextCompat.getDrawable(context, R.drawable.file_move_complete_icon)
        builder.params.iconLayoutParams = layoutParams
        builder.params.cancelable = true
        builder.setNegativeButton(getContext().getString(R.string.a1031), { _, _ ->
            hintDialog?.dismiss()
            confirmCallback()
        }).create().also { this.attachDialog(it) }.also { hintDialog = it }
    }
}

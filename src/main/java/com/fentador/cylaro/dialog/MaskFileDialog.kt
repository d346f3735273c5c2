/*
 * A bottom-anchored dialog that lets the user send the files in fileMaskInfoList either back to
 * their original location or to a fixed MyBox folder chosen by action type, then runs the export
 * and reports the outcome. initView builds the layout and wires the cancel, path-choice and
 * confirm clicks. The choice lives in originalPath: empty means the original location, and
 * non-empty holds the getMyBoxPath folder. OkClickListener hides this dialog, shows a
 * CounterDialog and starts FileExportManager.exportTask, whose WorkInfo callbacks drive the
 * progress display, the result hint and both listeners. Because dismiss also cancels the export,
 * each finished branch dismisses only after its results are reported.
 */
package com.fentador.cylaro.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.work.WorkInfo
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.protectapp.fileexport.FileExportManager
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.buildCameraCountHint
import com.fentador.cylaro.tool.buildCameraCountSpan
import com.fentador.cylaro.tool.event.EventHelp
import app.config.AppPreferences
import T9.PictureConstant.Companion.ACTION_TYPES
import T9.PictureConstant.Companion.MYBOX_OTHER_PATH
import T9.PictureConstant.Companion.MYBOX_PHOTO_PATH
import T9.PictureConstant.Companion.MYBOX_VIDEO_PATH
import T9.PictureConstant.Companion.getMyBoxPath
import T9.PictureConstant.Companion.toSdCardPath
import T9.PictureConstant.Companion.isInternalPath
import app.ui.binding.PathMaskDialogBinding
import app.context.setGone
import java.io.File

/**
 * clickItemListener receives the file count the export reports, or the last progress value on
 * cancel. resultListener receives true after failure type 2 or a user cancel, and false only once
 * the success hint's button is tapped.
 */
@SuppressLint("SetTextI18n")
class MaskFileDialog(
    context: Context,
    actionType: String,
    val fixedPath: Boolean = false,
    fileMaskInfoList: List<LocalFilesInfo>,
    val clickItemListener: (Int) -> Unit,
    val resultListener: ((Boolean) -> Unit)? = null
) : NormalDialog(context) {
    /**
     * Created in initView. cancelExport is reached both from the counter dialog's cancel callback
     * and from this dialog's dismiss.
     */
    private lateinit var fileExportManager: FileExportManager
    private lateinit var scheduleDialog: CounterDialog
    /**
     * Last value read from a RUNNING update. On CANCELLED it is reported as the done count, e.g.
     * progress 3 of 10 gives clickItemListener(3).
     */
    private var progress: Int = 0

    lateinit var binding: PathMaskDialogBinding
    /**
     * Set by dismiss. The CANCELLED branch checks it, so a cancel triggered by this dialog's own
     * dismiss is not reported a second time.
     */
    var dismissed = false

    /**
     * Passed to exportTask as the target. It also picks which text showConfirmDialog quotes.
     */
    var originalPath = ""
    /**
     * Filled from the constructor argument in initView and read by updateHintText, showFixedPath
     * and showConfirmDialog.
     */
    var actionType = ""

    /**
     * Every other member relies on the lateinit binding and fileExportManager, which this call
     * sets before any click can happen.
     */
    init {
        initView(context, actionType, fixedPath, fileMaskInfoList)
    }

    @SuppressLint("SetTextI18n")
    private fun initView(
        context: Context,
        actionType: String,
        fixedPath: Boolean,
        fileMaskInfoList: List<LocalFilesInfo>
    ) {
        binding = PathMaskDialogBinding.inflateWithParent(layoutInflater, null, false)
        setContentView(binding.rootLayout)
        this.actionType = actionType
        // A full width, content height window at the bottom makes the dialog span the screen edge
        // to edge.
        val windowParams = window!!.attributes
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = windowParams
        window!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // The first two action types share one title, and every other type gets the second.
        binding.titleText.text =
            if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1]) {
                context.getString(R.string.caudgfeated_st)
            } else {
                context.getString(R.string.arofhded_lie_s)
            }
        fileExportManager = FileExportManager(context)
        // Closing the counter dialog cancels the running export.
        scheduleDialog = CounterDialog(context) {
            fileExportManager.cancelExport()
        }
        binding.maskCancelText.setOnClickListener {
            // Analytics fire only for action types 0, 1 and 7, reported as photo, video and files
            // respectively.
            if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1] ||
                actionType == ACTION_TYPES[7]
            ) {
                val type = when {
                    actionType == ACTION_TYPES[0] -> "photo"
                    actionType == ACTION_TYPES[1] -> "video"
                    else -> "files"
                }
                EventHelp.upload(
                    context, "vault_menu_export_click", mapOf(
                        "type" to type,
                        "click" to "cancel"
                    )
                )
            }
            dismiss()
        }
        // A separate listener holds a reference to this dialog so it can reach its private export
        // manager and counter dialog.
        binding.unhideConfirmText.setOnClickListener(OkClickListener(actionType, context, this, fixedPath, fileMaskInfoList))
        // With a single file, the original-location option is hidden and the fixed path forced
        // when its originalPath is empty or contains either marker. Otherwise the parent folder is
        // shown, e.g. /a/b/c.jpg shows /a/b.
        if (fileMaskInfoList.size == 1) {
            val bean = fileMaskInfoList[0]
            if (TextUtils.isEmpty(bean.originalPath) || bean.originalPath.orEmpty()
                    .contains("com.photobox.nbexppll") || bean.originalPath.orEmpty()
                    .contains(".imghider")
            ) {
                setGone(binding.group)
                setGone(binding.originGroupView)
                showFixedPath(fileMaskInfoList)
            } else {
                binding.originPathText.text = File(bean.originalPath).parent
            }
            // The plain fixed folder label is set first, and updateHintText may then replace it
            // with its SD card form.
            if (actionType == ACTION_TYPES[0]) {
                binding.fixedPathText.text = MYBOX_PHOTO_PATH
            } else if (actionType == ACTION_TYPES[1]) {
                binding.fixedPathText.text = MYBOX_VIDEO_PATH
            } else {
                binding.fixedPathText.text = MYBOX_OTHER_PATH
            }
            updateHintText(fileMaskInfoList)
        } else {
            // With several files, the original-location option survives if at least one file has
            // an originalPath. The single path text is hidden because the files may sit in
            // different folders.
            val bean = fileMaskInfoList.firstOrNull {
                !it.originalPath.isNullOrEmpty()
            }
            if (bean == null) {
                setGone(binding.group)
                setGone(binding.originGroupView)
                showFixedPath(fileMaskInfoList)
            } else {
                setGone(binding.originPathText)
            }
            binding.fixedPathText.text = if (actionType == ACTION_TYPES[0]) {
                MYBOX_PHOTO_PATH
            } else if (actionType == ACTION_TYPES[1]) {
                MYBOX_VIDEO_PATH
            } else {
                MYBOX_OTHER_PATH
            }
            updateHintText(fileMaskInfoList)

        }
        // Choosing the fixed folder also refreshes the hint through showFixedPath.
        binding.fixedGroupView.setOnClickListener {
            showFixedPath(fileMaskInfoList)
            if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1] ||
                actionType == ACTION_TYPES[7]
            ) {
                val type = when {
                    actionType == ACTION_TYPES[0] -> "photo"
                    actionType == ACTION_TYPES[1] -> "video"
                    else -> "files"
                }
                EventHelp.upload(
                    context, "vault_menu_export_click", mapOf(
                        "type" to type,
                        "click" to "fixed_path"
                    )
                )
            }
        }
        binding.originGroupView.setOnClickListener {
            showOriginalPath()
            if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1] ||
                actionType == ACTION_TYPES[7]
            ) {
                val type = when {
                    actionType == ACTION_TYPES[0] -> "photo"
                    actionType == ACTION_TYPES[1] -> "video"
                    else -> "files"
                }
                EventHelp.upload(
                    context, "vault_menu_export_click", mapOf(
                        "type" to type,
                        "click" to "orginal_path"
                    )
                )
            }
        }
    }

    /**
     * Runs the export when the confirm text is tapped, translating WorkInfo states from
     * FileExportManager into UI changes and listener calls.
     */
    private class OkClickListener(
        private val actionType: String,
        private val context: Context,
        private val self: MaskFileDialog,
        private val fixedPath: Boolean,
        private val fileMaskInfoList: List<LocalFilesInfo>
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1] ||
                actionType == ACTION_TYPES[7]
            ) {
                val type = when {
                    actionType == ACTION_TYPES[0] -> "photo"
                    actionType == ACTION_TYPES[1] -> "video"
                    else -> "files"
                }
                EventHelp.upload(
                    context,
                    "vault_menu_export_click",
                    mapOf("type" to type, "click" to "ok")
                )
            }
            // hide keeps the dialog alive. Calling dismiss here would cancel the export it is
            // about to start.
            self.hide()
            // The counter's total is the number of files selected, e.g. 10 files gives a 0 to 10
            // counter.
            self.scheduleDialog.resetWithTotal(fileMaskInfoList.size)
            self.scheduleDialog.show()
            self.fileExportManager.exportTask(
                actionType, self.originalPath, fileMaskInfoList
            ) {
                when (it.state) {
                    WorkInfo.State.RUNNING -> {
                        // A missing progress key reads as 0.
                        self.progress = it.data.getInt("progress", 0)
                        self.scheduleDialog.updateProgress(self.progress)
                        // Shows the counter again if something hid it, but only while the manager
                        // is not busy.
                        if (!self.scheduleDialog.isShowing && !self.fileExportManager.busy) {
                            self.scheduleDialog.show()
                        }
                    }

                    // The count key holds the final number processed. It updates the counter one
                    // last time before closing it.
                    WorkInfo.State.SUCCEEDED -> {
                        if (self.scheduleDialog.isShowing) {
                            self.scheduleDialog.updateProgress(
                                it.data.getInt("count", 0)
                            )
                            self.scheduleDialog.dismiss()
                        }
                        val del = it.data.getInt("count", 0)
                        // The preference flag is set before clickItemListener runs, and in the
                        // same way in the failure type 2 and cancel branches.
                        AppPreferences.operateDatabaseDB = true
                        self.clickItemListener.invoke(del)
                        // resultListener(false) waits until the user taps the hint's button. The
                        // interstitial and dismiss below run right away.
                        self.showConfirmDialog(del) {
                            self.resultListener?.invoke(false)
                        }
                        // 显示广告
                        InterstitialAdManager.getInstance().showAd(
                            context as AppCompatActivity, "ad_insert_file_results_show"
                        )
                        // 取消处理
                        self.dismiss()
                    }

                    WorkInfo.State.FAILED -> {
                        // Failure type defaults to -1 when absent. Type 1 only shows a toast, type
                        // 2 reports the count and true, and any other value just closes the
                        // dialog.
                        val failureType = it.data.getInt("failureType", -1)
                        if (self.scheduleDialog.isShowing) {
                            self.scheduleDialog.dismiss()
                        }
                        when (failureType) {
                            1 -> {
                                ToastTool.showToastFromAnyThread(
                                    context.getString(R.string.carfteled)
                                )
                            }

                            2 -> {
                                val del = it.data.getInt("count", 0)
                                AppPreferences.operateDatabaseDB = true
                                self.clickItemListener.invoke(del)
                                if (context == null) return@exportTask
                                self.resultListener?.invoke(true)
                            }
                        }
                        self.dismiss()
                    }

                    // Dismissing here also cancels the blocked work through the dismiss override.
                    WorkInfo.State.BLOCKED -> {
                        self.dismiss()
                    }

                    WorkInfo.State.CANCELLED -> {
                        // A false flag means the cancel came from the counter dialog, not this
                        // dialog, so the partial progress is reported and the interstitial shown.
                        if (!self.dismissed) {
                            if (self.scheduleDialog.isShowing) {
                                self.scheduleDialog.dismiss()
                            }
                            AppPreferences.operateDatabaseDB = true
                            self.clickItemListener.invoke(self.progress)
                            self.resultListener?.invoke(true)
                            // 显示广告
                            InterstitialAdManager.getInstance().showAd(
                                context as AppCompatActivity, "ad_insert_file_results_show"
                            )
                            // 取消处理
                            self.dismiss()
                        }

                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The fixed label is swapped for toSdCardPath's form only when every file's currentPath passes
     * isInternalPath. An empty list also matches, since both sizes are 0.
     */
    fun updateHintText(fileMaskInfoList: List<LocalFilesInfo>) {
        val list = fileMaskInfoList.filter { item ->
            val file = File(item.currentPath)
            isInternalPath(file)
        }
        if (list.size == fileMaskInfoList.size) {
            if (actionType == ACTION_TYPES[0]) {
                binding.fixedPathText.text =
                    toSdCardPath(context, MYBOX_PHOTO_PATH)
            } else if (actionType == ACTION_TYPES[1]) {
                binding.fixedPathText.text =
                    toSdCardPath(context, MYBOX_VIDEO_PATH)
            } else {
                binding.fixedPathText.text =
                    toSdCardPath(context, MYBOX_OTHER_PATH)
            }
        }
    }

    /**
     * Every close path, from the cancel text through outside touches to each finished state, ends
     * here. So closing always stops the export and marks the dialog dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        dismissed = true
        fileExportManager.cancelExport()
    }

    @SuppressLint("SetTextI18n")
    fun showFixedPath(fileMaskInfoList: List<LocalFilesInfo>) {
        // A non-empty originalPath tells exportTask and showConfirmDialog that the fixed folder
        // was chosen.
        originalPath = getMyBoxPath(actionType)
        updateHintText(fileMaskInfoList)
        // The two icons swap between the selected and unselected drawable, and showOriginalPath
        // swaps them back.
        binding.originSelectImage.setImageResource(R.drawable.afsgsci_rccf)
        binding.fixedSelectImage.setImageResource(R.drawable.afsgsci_rccd)
    }

    fun showOriginalPath() {
        // Empty means export to each file's original location.
        originalPath = ""
        binding.originSelectImage.setImageResource(R.drawable.afsgsci_rccd)
        binding.fixedSelectImage.setImageResource(R.drawable.afsgsci_rccf)
    }

    /**
     * Builds the result message from count i and the on-screen text for the chosen destination.
     * The first two action types use buildCameraCountSpan, others use buildCameraCountHint.
     */
    fun showConfirmDialog(i: Int, confirmCallback: () -> Unit) {
        val context = this.context
        val string: SpannableString? =
            if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1]) {
                buildCameraCountSpan(
                    context, i, if (TextUtils.isEmpty(originalPath)) {
                        binding.maskTipsText.text.toString()
                    } else {
                        binding.fixedDescText.text.toString()
                    }
                )
            } else {
                buildCameraCountHint(
                    context!!, i, if (TextUtils.isEmpty(originalPath)) {
                        binding.maskTipsText.text.toString()
                    } else {
                        binding.fixedDescText.text.toString()
                    }
                )
            }
        // Declared before the builder so the button lambda can close the dialog it belongs to once
        // create assigns it.
        var dialog: HintDialog? = null
        val builder = HintDialog.DialogBuilder(context)
        builder.params.styledMessage = string
        val icon = ContextCompat.getDrawable(context!!, R.drawable.agfefecd_g_s)
        builder.params.icon = icon
        builder.params.cancelable = true
        // The single button both closes the hint and runs confirmCallback.
        builder.setNegativeButton(
            context.getString(R.string.sure_s)
        ) { _, _ ->
            dialog?.dismiss()
            confirmCallback()
        }
        val mDialog = builder.create()
        dialog = mDialog
        // The created hint is passed to attachDialog, then placed at the bottom and its window
        // configured.
        attachDialog(dialog)
        dialog.setWindowGravity(Gravity.BOTTOM)
        dialog.configureWindow()
    }
}

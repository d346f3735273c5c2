/*
 * Wires the save, export, move and delete buttons of a bottom action bar to handlers that act on a
 * list of selected LocalFilesInfo items. bindBottomActions attaches the listeners. Each handler
 * may first show an interstitial ad when the context is a PreviewActivity, then rejects an empty
 * selection with a toast, opens a dialog and uploads analytics events chosen by actionType and
 * mode. Saving checks free space on the main thread, copies the files into NO_MEDIA_PATH on a
 * worker thread, then returns to the main thread to open a share chooser. Dialog callbacks report
 * back through BaseUi.refreshLayout or onClickConform so the page can reload.
 */
package com.fentador.cylaro.mvp.persenter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseUi
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.ConfirmDialog
import com.fentador.cylaro.dialog.FileDeleteDialog
import com.fentador.cylaro.dialog.HintDialog
import com.fentador.cylaro.dialog.MaskFileDialog
import com.fentador.cylaro.dialog.ProgressDialog
import com.fentador.cylaro.dialog.TransferDialog
import com.fentador.cylaro.dialog.VaultImportResultDialog
import com.fentador.cylaro.dialog.browser.SniffHintDialog
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.DensityUtils
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.IntentHelper
import com.fentador.cylaro.tool.ThreadUtils
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.dismissSafely
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.explore.SdTool
import com.fentador.cylaro.tool.findActivity
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.ui.activity.PreviewActivity
import app.config.ConfigMMKV
import T9.PictureConstant.Companion.ACTION_TYPES
import T9.PictureConstant.Companion.NO_MEDIA_PATH
import T9.PictureConstant.Companion.formatFileSize
import T9.ThemeStorage.Companion.MAX_THEME_COUNT
import app.context.setClickListener
import app.hider.AnalyticsHolder
import java.io.File

@StabilityInferred(parameters = 0)
object LayoutBottomPresenter {

    const val TAG = "LayoutBottomPresenter"
    const val UN_HIDE_FILE_TAG = "un_hide_file_tag"
    const val SHARE_TAG = "share_tag"

    /**
     * Set on every bindBottomActions call; since this is an object, the value is shared by every
     * screen and holds the mode of the most recent bind.
     */
    var actionMode = 0

    /**
     * The handlers below compare mode with the literal 2, the same value as STATE_TWO.
     */
    object ActionState {
        const val STATE_ONE = 1
        const val STATE_TWO = 2
    }

    /**
     * 绑定底部操作栏事件
     * @param context 上下文
     * @param actionType 操作类型
     * @param view 页面接口
     * @param layoutBottom 底部操作栏视图
     * @param selectPictureInoList 选中的文件列表
     * @param mode 模式
     */
    fun bindBottomActions(context: Context?, actionType: String, view: BaseUi, layoutBottom: View,
        selectPictureInoList: List<LocalFilesInfo>, mode: Int) {
        // A null context returns before any listener is attached, so the bar's buttons are left as
        // they were.
        context ?: return
        // One progress dialog per bind, reused by every save click from this bar.
        val progressDialog = ProgressDialog(context, false)
        actionMode = mode
        val isPreview = view is PreviewActivity
        // An empty list also returns before binding, so listeners from an earlier bind stay
        // attached to the buttons.
        if (selectPictureInoList.isEmpty()) {
            return
        }
        val tvSave = layoutBottom.findViewById<View>(R.id.tv_save)
        tvSave.setClickListener {
            onSaveClick(context, selectPictureInoList, layoutBottom, progressDialog, actionType, tvSave, mode, it)
        }

        val llExport = layoutBottom.findViewById<View>(R.id.ll_export)
        llExport.setClickListener {
            onExportClick(context, selectPictureInoList, layoutBottom, actionType, mode, view, it)
        }

        val llMove = layoutBottom.findViewById<View>(R.id.ll_move)
        llMove.setClickListener {
            onMoveClick(context, selectPictureInoList, layoutBottom, actionType, mode, view, it)
        }

        val llDelete = layoutBottom.findViewById<View>(R.id.ll_delete)
        llDelete.setClickListener {
            onDeleteClick(context, selectPictureInoList, layoutBottom, actionType, mode, view, it)
        }

    }

    /**
     * The ad check runs before the selection check, so the ad can appear even when nothing is
     * selected.
     */
    private fun onSaveClick(context: Context, selectPictureInoList: List<LocalFilesInfo>, layoutBottom: View,
        progressDialog: ProgressDialog, actionType: String, tvSave: View, mode: Int, it: View) {
        if (context is PreviewActivity) InterstitialAdManager.getInstance().showAd(
            context.findActivity(),
            "ad_insert_preview_edit_show"
        )
        if (hasNoSelection(selectPictureInoList, layoutBottom)) return

        val appDownloadVideoPath = PictureHandleTool.getAppDownloadVideoPath(AppContextHolder.appContext.applicationContext)
        // Only the first selected file's originalPath is tested. While the stored counter is below
        // MAX_THEME_COUNT, a hint dialog replaces the share, and dismissing it re-clicks tvSave,
        // which runs this check again. The share only gets past this point once the counter is no
        // longer below the limit.
        if (appDownloadVideoPath.isNotEmpty() && selectPictureInoList.first().originalPath.contains(appDownloadVideoPath)) {
            val times = ConfigMMKV.firstShareFileByDownload
            if (times < MAX_THEME_COUNT) {
                val dialog = SniffHintDialog(context, 2)
                dialog.setOnDismissListener { onDismissClick(tvSave, it) }
                dialog.show()
                return
            }
        }

        // The progress dialog is shown before the space check. On low space, the ConfirmDialog
        // callback is what dismisses it.
        AnalyticsHolder.showDialog(context, progressDialog)

        // Creating the folder gives getAvailableSizeByPath an existing path and gives the copies
        // below a destination.
        if (!File(NO_MEDIA_PATH).exists()) {
            File(NO_MEDIA_PATH).mkdirs()
        }
        val availableSize = SdTool.getAvailableSizeByPath(NO_MEDIA_PATH)
        // hasNoSelection above keeps the list non-empty. The combined size of all selected files
        // is checked against free space: files of 30 MB and 35 MB with 40 MB free fail (65 > 40).
        val maxSize = selectPictureInoList.map { it.currentPath }.sumOf { File(it).length() }
        // This is the shortfall, computed before the comparison. With 65 MB needed and 40 MB free,
        // it formats 25 MB. When space is sufficient the difference is negative, but the value is
        // not used on that path. A null from formatFileSize becomes "0".
        val fmtMaxSize = (formatFileSize(maxSize - availableSize) ?: 0).toString()
        if (maxSize > availableSize) {
            val message = "$fmtMaxSize/"
            ConfirmDialog(context, message, actionType, fmtMaxSize, true) { dismissProgress(context, progressDialog) }.show()
            // Only ACTION_TYPES entries 0, 1 and 7 log the event, mapped to "photo", "video" and
            // "files". Any other type shows the dialog without logging.
            if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1] || actionType == ACTION_TYPES[7]) {
                val type = when {
                    actionType == ACTION_TYPES[0] -> "photo"
                    actionType == ACTION_TYPES[1] -> "video"
                    else -> "files"
                }
                EventHelp.upload(context, "vault_tips_cache_space", mapOf("type" to type))
            }
            return
        }

        // Copying runs off the main thread. prepareFiles must hop back to the main thread before
        // touching the share UI.
        ThreadUtils.execute { prepareFiles(selectPictureInoList, progressDialog, layoutBottom, context, actionType, mode) }
    }

    /**
     * mapNotNull drops every item for which both copy attempts return null. The share then goes
     * ahead with whatever copies succeeded.
     */
    private fun prepareFiles(selectPictureInoList: List<LocalFilesInfo>, progressDialog: ProgressDialog,
        layoutBottom: View, context: Context, actionType: String, mode: Int) {
        val mediaFiles = selectPictureInoList.mapNotNull {
            // The suffix is appended only when it appears nowhere in the name. "clip" with ".mp4"
            // becomes "clip.mp4", while "a.mp4.bak" is left as is.
            val fileName = if (!it.fileName.contains(it.suffix)) "${it.fileName}${it.suffix}" else it.fileName
            // The copy replaces a file of that name left in NO_MEDIA_PATH, so the current file is
            // shared.
            val destinationFile = FileUtilObject.copyFile(File(it.currentPath), NO_MEDIA_PATH, fileName, true)
            if (destinationFile != null) {
                destinationFile
            } else {
                // Copying under the original name failed, retry with a random name
                val nextName = AppHelp.randomAlphanumeric(8) + it.suffix
                FileUtilObject.copyFile(File(it.currentPath), NO_MEDIA_PATH, nextName, true)
            }
        }

        // This runs on the worker thread, hence the any-thread toast. Reaching this branch means
        // every copy failed or the list was empty.
        if (mediaFiles.isEmpty()) {
            dismissSafely(progressDialog)
            ToastTool.showToastFromAnyThread(layoutBottom.context.resources.getString(R.string.can_not_share_now))
            return
        }

        // The chooser must be started on the main thread.
        ThreadUtils.runOnMainThread { shareFiles(progressDialog, context, actionType, mediaFiles, selectPictureInoList, mode) }
    }

    /**
     * The MIME type is resolved from the original selection, while the intent carries the copied
     * files in NO_MEDIA_PATH. The analytics event fires only for mode 2 and ACTION_TYPES 0 or 1.
     */
    private fun shareFiles(progressDialog: ProgressDialog, context: Context, actionType: String,
        mediaFiles: List<File>, selectPictureInoList: List<LocalFilesInfo>, mode: Int) {
        dismissSafely(progressDialog)
        val chooserTitle = context.resources.getString(R.string.share_to)
        val mimeType = IntentHelper.resolveMimeType(*selectPictureInoList.toTypedArray())
        IntentHelper.shareFileListWithAction(context, actionType, mediaFiles, chooserTitle, mimeType)

        if (mode == 2) {
            if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1]) {
                val type = when {
                    actionType == ACTION_TYPES[0] -> "vault_browse_img_click"
                    else -> "vault_browse_video_click"
                }
                EventHelp.upload(context, type, mapOf("type" to "share"))
            }
        }
    }

    /**
     * The DialogInterface argument is ignored; performClick replays onSaveClick through the bar's
     * own listener.
     */
    private fun onDismissClick(tvSave: View, it: DialogInterface) {
        tvSave.performClick()
    }

    private fun dismissProgress(context: Context, progressDialog: ProgressDialog) {
        AnalyticsHolder.dismissDialog(context, progressDialog)
    }

    /**
     * MaskFileDialog takes two callbacks: the first receives an Int, which shadows the outer mode,
     * and goes to onExportConfirm; the second receives a Boolean and goes to onExportResult. The
     * "shown" event records the selection size as num_files.
     */
    private fun onExportClick(context: Context, selectPictureInoList: List<LocalFilesInfo>, layoutBottom: View,
        actionType: String, mode: Int, baseFileUi: BaseUi, it: View) {
        if (context is PreviewActivity) InterstitialAdManager.getInstance().showAd(
            context.findActivity(),
            "ad_insert_preview_edit_show"
        )
        if (hasNoSelection(selectPictureInoList, layoutBottom)) return

        val maskFileDialog = MaskFileDialog(
            layoutBottom.context, actionType, false, selectPictureInoList, { mode -> onExportConfirm(baseFileUi, actionType, context, mode) },
            { onExportResult(layoutBottom, baseFileUi, it) }
        )
        maskFileDialog.show()

        if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1] || actionType == ACTION_TYPES[7]) {
            val type = when {
                actionType == ACTION_TYPES[0] -> "photo"
                actionType == ACTION_TYPES[1] -> "video"
                else -> "files"
            }
            val eventParameter = mutableMapOf<String, Any>()
            eventParameter["type"] = type
            eventParameter["num_files"] = selectPictureInoList.size
            EventHelp.upload(context, "vault_menu_export_show", eventParameter)
        }
        // The browse-click event is logged only in mode 2, and only for ACTION_TYPES 0 and 1.
        if (mode == 2) {
            if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1]) {
                val type = when {
                    actionType == ACTION_TYPES[0] -> "vault_browse_img_click"
                    else -> "vault_browse_video_click"
                }
                EventHelp.upload(context, type, mapOf("type" to "export"))
            }
        }
    }

    /**
     * This always logs result "suc". The page is refreshed with UN_HIDE_FILE_TAG so it can tell an
     * export refresh from the null tag used after a move.
     */
    private fun onExportConfirm(baseFileUi: BaseUi, actionType: String, context: Context, mode: Int) {
        baseFileUi.refreshLayout(UN_HIDE_FILE_TAG)
        if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1] || actionType == ACTION_TYPES[7]) {
            val type = when {
                actionType == ACTION_TYPES[0] -> "photo"
                actionType == ACTION_TYPES[1] -> "video"
                else -> "files"
            }
            val eventParameter = mutableMapOf<String, Any>()
            eventParameter["type"] = type
            eventParameter["result"] = "suc"
            EventHelp.upload(context, "vault_menu_export_result", eventParameter)
        }
    }

    /**
     * The hint appears only when the dialog reports true, but onClickConform runs in both cases.
     */
    private fun onExportResult(layoutBottom: View, baseFileUi: BaseUi, it: Boolean) {
        if (it) {
            showHintDialog(layoutBottom.context, layoutBottom.context.getString(R.string.export_file))
        }
        baseFileUi.onClickConform()
    }

    /**
     * TransferDialog reports a Boolean to onMoveConfirm. num_check is sent as "no_" plus the
     * count, so three selected files give "no_3".
     */
    private fun onMoveClick(context: Context, selectPictureInoList: List<LocalFilesInfo>, layoutBottom: View,
        actionType: String, mode: Int, baseFileUi: BaseUi, it: View) {
        if (context is PreviewActivity) InterstitialAdManager.getInstance().showAd(
            context.findActivity(),
            "ad_insert_preview_edit_show"
        )
        if (hasNoSelection(selectPictureInoList, layoutBottom)) return

        val transferDialog = TransferDialog(layoutBottom.context, actionType, selectPictureInoList) {
            onMoveConfirm(layoutBottom, baseFileUi, it)
        }

        transferDialog.show()

        if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1] || actionType == ACTION_TYPES[7]) {
            val type = when {
                actionType == ACTION_TYPES[0] -> "photo"
                actionType == ACTION_TYPES[1] -> "video"
                else -> "files"
            }
            val eventParameter = mutableMapOf<String, Any>()
            eventParameter["type"] = type
            eventParameter["num_check"] = "no_${selectPictureInoList.size}"
            EventHelp.upload(context, "vault_menu_move_show1", eventParameter)
        }
        if (mode == 2) {
            if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1]) {
                val type = when {
                    actionType == ACTION_TYPES[0] -> "vault_browse_img_click"
                    else -> "vault_browse_video_click"
                }
                EventHelp.upload(context, type, mapOf("type" to "move"))
            }
        }
    }

    /**
     * The page is refreshed whether or not the move reported success.
     */
    private fun onMoveConfirm(layoutBottom: View, baseFileUi: BaseUi, it: Boolean) {
        if (it) {
            showHintDialog(layoutBottom.context, layoutBottom.context.getString(R.string.export_file))
        }
        baseFileUi.refreshLayout(null)
    }

    /**
     * FileDeleteDialog hands back four values, which are forwarded unchanged. The third is passed
     * on to VaultImportResultDialog as its success count.
     */
    private fun onDeleteClick(context: Context, selectPictureInoList: List<LocalFilesInfo>, layoutBottom: View,
        actionType: String, mode: Int, baseFileUi: BaseUi, it: View) {
        if (context is PreviewActivity) InterstitialAdManager.getInstance().showAd(
            context.findActivity(),
            "ad_insert_preview_edit_show"
        )

        if (hasNoSelection(selectPictureInoList, layoutBottom)) return

        FileDeleteDialog(layoutBottom.context, actionType, selectPictureInoList) { isItemDelete, isKeep,
            fileCount, deleteAll ->
            onDeleteConfirm(context, actionType, layoutBottom, baseFileUi, isItemDelete, isKeep, fileCount, deleteAll)
        }.show()

        if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1] || actionType == ACTION_TYPES[7]) {
            val type = when {
                actionType == ACTION_TYPES[0] -> "photo"
                actionType == ACTION_TYPES[1] -> "video"
                else -> "files"
            }
            val eventParameter = mutableMapOf<String, Any>()
            eventParameter["type"] = type
            eventParameter["num_check"] = "no_${selectPictureInoList.size}"
            EventHelp.upload(context, "vault_menu_delete_show1", eventParameter)
        }
        if (mode == 2) {
            if (actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1]) {
                val type = when {
                    actionType == ACTION_TYPES[0] -> "vault_browse_img_click"
                    else -> "vault_browse_video_click"
                }
                EventHelp.upload(context, type, mapOf("type" to "del"))
            }
        }
    }

    /**
     * The "deleted" toast is shown before branching. When isItemDelete is true, the refresh waits
     * for the result dialog's callback. Otherwise the hint is shown and the page refreshes
     * immediately.
     */
    private fun onDeleteConfirm(context: Context, actionType: String, layoutBottom: View, baseFileUi: BaseUi,
        isItemDelete: Boolean, isKeep: Boolean, keepItemCount: Int, deleteAllImage: Boolean) {
        ToastTool.showToastFromAnyThread(context.resources?.getString(R.string.deleted_selected))
        if (isItemDelete) {
            showConfirmDialog(context, actionType, deleteAllImage, keepItemCount, 1) { refreshUi(baseFileUi) }
            return
        }
        showHintDialog(layoutBottom.context, layoutBottom.context.getString(R.string.export_file))
        baseFileUi.refreshLayout()
    }

    private fun refreshUi(baseFileUi: BaseUi) {
        baseFileUi.refreshLayout()
    }

    /**
     * Shared guard for all four buttons; an empty list shows the "no selection" toast and stops
     * the handler.
     */
    private fun hasNoSelection(selectPictureInoList: List<LocalFilesInfo>, layoutBottom: View): Boolean {
        if (selectPictureInoList.isEmpty()) {
            ToastTool.showToastFromAnyThread(layoutBottom.context.resources.getString(R.string.no_select_file))
            return true
        }
        return false
    }

    /**
     * The icon is a 55 dp square with 24 dp above and 19 dp below. At a density of 3, that is 165
     * px with margins of 72 px and 57 px. hintDialog is declared before the builder so that the
     * button lambda can dismiss the dialog created afterwards; the lambda reads the variable at
     * click time.
     */
    fun showHintDialog(context: Context, cameraName: String) {
        var hintDialog: HintDialog? = null
        val size: Int = DensityUtils.dpToPx(context, 55f)
        val layoutParams = LinearLayout.LayoutParams(size, size).apply {
            topMargin = DensityUtils.dpToPx(context, 24f)
            bottomMargin = DensityUtils.dpToPx(context, 19f)
        }
        val hintBuilder = HintDialog.DialogBuilder(context).setMessage(cameraName).setIcon(
            ContextCompat.getDrawable(
                context, com.fentador.cylaro.R.drawable.bg_rice_bowl
            )
        ).setIconLayoutParams(layoutParams).setCancelable(true).setNegativeButton(
            context.getString(
                R.string.ok
            ) ?: ""
        ) { _, _ ->
            hintDialog?.dismiss()
        }
        hintDialog = hintBuilder.create()
        // The dialog is shown only for a live Activity context. An application context or a
        // finishing activity drops it silently.
        showDialogIfActive(context, hintDialog)
    }

    /**
     * showSize takes deleteAllImage, successCount takes keepItemCount, and resultType takes
     * operationId. folderName is always passed as an empty string, and the callback may be null.
     */
    private fun showConfirmDialog(context: Context, actionType: String, deleteAllImage: Boolean,
        keepItemCount: Int, operationId: Int, callback: (() -> Unit)? = null) {
        val vaultResultDialog = VaultImportResultDialog(context, actionType,
            folderName = "", showSize = deleteAllImage, successCount = keepItemCount,
            resultType = operationId
        ) {
            callback?.invoke()
        }
        vaultResultDialog.show()
    }

    fun showDialogIfActive(context: Context, dialog: Dialog?) {
        val activity = context as? Activity
        // Checking isFinishing keeps show() from being called on an activity that is being torn
        // down.
        if (activity != null && !activity.isFinishing && dialog != null) {
            dialog.show()
        }
    }


}

/*
 * Connects the recover, delete and cancel buttons of a vault selection's bottom bar to dialogs,
 * layout refreshes and analytics events. bindBottomActions captures the selected list when it
 * binds, and each handler works on that list. Recover and delete first stop on an empty selection
 * with a toast. Otherwise they open a move or operation dialog, whose callbacks may show an error
 * hint and then refresh the BaseUi. showHintDialog builds an error dialog that appears only when
 * its context is an Activity that is not finishing.
 */
package com.fentador.cylaro.mvp.persenter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.context.setClickListenerWithInterval
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseUi
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.FileMoveDialog
import com.fentador.cylaro.dialog.FileOperationDialog
import com.fentador.cylaro.dialog.HintDialog
import com.fentador.cylaro.tool.DensityUtils
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.event.EventHelp

/**
 * 隐藏相册页面的 UI 操作逻辑
 */
object VaultRecycleActions {
    /**
     * Tag passed to refreshLayout whenever the move dialog reports a selection change.
     */
    const val UN_HIDE_FILE_TAG = "un_hide_file_tag"

    /**
     * actionType is passed to both dialogs as their path argument.
     */
    fun bindBottomActions(
        context: Context?,
        actionType: String,
        view: BaseUi,
        layoutBottom: View,
        selectPictureInoList: List<LocalFilesInfo>,
    ) {
        layoutBottom.findViewById<View>(R.id.tv_recover).setClickListenerWithInterval {
            onRecoverClick(selectPictureInoList, layoutBottom, actionType, view, context, it)
        }
        layoutBottom.findViewById<View>(R.id.tv_delete).setClickListenerWithInterval {
            onDeleteClick(selectPictureInoList, context, actionType, view, it, layoutBottom)
        }
        layoutBottom.findViewById<View>(R.id.tv_cancel).setClickListenerWithInterval {
            onCancelClick(view, context, selectPictureInoList, it)
        }
    }

    private fun onRecoverClick(
         selectedList: List<LocalFilesInfo>,
        vaultAnchor: View,
        vaultPath: String,
        ui: BaseUi,
        context: Context?,
        view: View,
    ) {

        // An empty selection stops here after the toast, so no event is uploaded and no dialog
        // opens.
        if (checkSelectionEmpty(selectedList, vaultAnchor)) return
        // When hasData is true an error hint is shown first, and onClickConform runs in either
        // case.
        val conformListener: (Boolean) -> Unit = { hasData ->
            if (hasData)
                showHintDialog(vaultAnchor.context, vaultAnchor.context.getString(R.string.other))
            ui.onClickConform()
        }
        val selectionChangeListener: (Int) -> Unit = {
                ui.refreshLayout(UN_HIDE_FILE_TAG)
        }
        // The dialog gets a new mutable list, so removing items inside it does not change
        // selectedList.
        val dialog = FileMoveDialog(vaultAnchor.context, vaultPath, true, selectedList.toMutableList(),selectionChangeListener,conformListener)
        val map = mutableMapOf<String,String>()
        map["type"] = "recover"
        // For example, three selected files give num_check "no_3".
        map["num_check"] = "no_" + selectedList.size
        EventHelp.upload(context, "vault_recycle_list_select_click1", map)
        dialog.show()
    }

    private fun onDeleteClick(
        selectedList: List<LocalFilesInfo>,
        context: Context?,
        vaultPath: String,
        ui: BaseUi,
        view: View,
        vaultAnchor: View,
    ) {

        if (checkSelectionEmpty(selectedList, vaultAnchor)) return
        val map = mutableMapOf<String,String>()
        map["type"] = "del"
        map["num_check"] = "no_" + selectedList.size
        EventHelp.upload(context, "vault_recycle_list_select_click1", map)
        val dialog = FileOperationDialog(vaultAnchor.context,vaultPath,selectedList){
                // Only the success flag is read. A failure shows the error hint, and the layout
                // refreshes whatever the outcome.
                success,_,i,_ ->
            if (!success) {

                showHintDialog(vaultAnchor.context, vaultAnchor.context.getString(R.string.other))

            }
            ui.refreshLayout()
        }

        dialog.show()

    }

    private fun onCancelClick(
        ui: BaseUi,
        context: Context?,
        selectedList: List<LocalFilesInfo>,
        vaultAnchor: View,
    ) {

        // Cancel needs no selection, so it refreshes and logs even when zero files are selected.
        ui.refreshLayout()
        val map = mutableMapOf<String,String>()
        map["type"] = "cancel"
        map["num_check"] = "no_" + selectedList.size
        EventHelp.upload(context, "vault_recycle_list_select_click1",map)
    }

    fun checkSelectionEmpty(
        selectedList: List<LocalFilesInfo>,
        vaultAnchor: View,
    ): Boolean {
        // Returns true, after the toast, only when nothing is selected, and the callers then
        // return early.
        if (selectedList.isNotEmpty()) return false
        val message =
            vaultAnchor.context.resources.getString(R.string.select_at_least_one_file)
        ToastTool.showToastFromAnyThread(message)
        return true
    }
    /**
     * 显示错误提示弹窗
     */
    fun showHintDialog(context: Context?, cameraName: String) {
        // With a null context nothing is built or shown.
        context?.let { ctx ->
            var dialog: Dialog? = null
            val iconSize = DensityUtils.dpToPx(ctx, 55f)
            val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
            layoutParams.topMargin = DensityUtils.dpToPx(ctx, 24f)
            layoutParams.bottomMargin = DensityUtils.dpToPx(ctx, 19f)
            // dialog is declared before the builder so the button lambda can capture it. It is
            // null while building and is assigned once create returns, before any click can
            // happen.
            dialog =
                HintDialog.DialogBuilder(ctx).run {
                    params.apply {
                        this.message = cameraName
                        this.icon = ContextCompat.getDrawable(ctx, R.drawable.err_iv_dialog)
                        this.iconLayoutParams = layoutParams
                        this.cancelable = true
                    }
                    setNegativeButton(ctx.getString(R.string.got_it)) { _, _ ->
                        dismissHintDialog(dialog)
                    }
                        .create()
                }
            // When ctx is not a live Activity, the dialog is created but never shown.
            showDialogIfAlive(ctx, dialog)
        }
    }
    private fun dismissHintDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }
    fun showDialogIfAlive(context: Context?, dialog: Dialog?) {
        // A context that is not an Activity returns here without showing the dialog.
        val activity = context as? Activity ?: return
        if (!activity.isFinishing && dialog != null) {
            dialog.show()
        }
    }
}

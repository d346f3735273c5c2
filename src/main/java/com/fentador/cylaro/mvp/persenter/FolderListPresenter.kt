/*
 * Drives the folder list screen for one action type: it confirms and runs a folder's move to the
 * recycle bin followed by deletion from disk, opens a folder dialog that reports success or
 * failure, shows the sort popup, and starts image or video import after a free-space check. The
 * two dialog fields hold the open dialogs, so a second request while one is showing is ignored and
 * the dialogs' own buttons can dismiss them. Every path that changes a folder ends in
 * refreshFolder, which passes the reload request to the view.
 */
package com.fentador.cylaro.mvp.persenter

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import app.hider.AnalyticsHolder
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.BasePresenter
import com.fentador.cylaro.data.FolderData
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.dialog.BuildDirDialog
import com.fentador.cylaro.dialog.ConformDialog
import com.fentador.cylaro.dialog.SortPopup
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.MaskImportUtil
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.explore.SdTool
import com.fentador.cylaro.tool.highlightFolderName
import com.fentador.cylaro.tool.picture.PictureHandleTool
import T9.PictureConstant
import contract.DriveStore
import java.io.File

/**
 * actionType fixes which storage path the import space check measures, and toolbar is the anchor
 * for the sort popup.
 */
class FolderListPresenter(
    val actionType: String,
    var toolbar: View
) : BasePresenter<DriveStore.View2>(), DriveStore.Presenter {

    companion object {
        const val TAG: String = "FolderListPreenter"
    }

    /**
     * Each field holds the dialog last created by its show method; the show method checks
     * isShowing on it to refuse a duplicate, and the dialog's listeners use it to dismiss.
     */
    var dirDialog: BuildDirDialog? = null
    var confirmDialog: ConformDialog? = null
    /**
     * Returns the attached view only when it is a BaseActivity; a null view or any other view type
     * yields null.
     */
    val activity: Context?
        get() {
            var view1: DriveStore.View2? = view
            return if (view1 is BaseActivity<*>) {
                view1 as BaseActivity<*>?
            } else {
                null
            }
        }

    /**
     * If the confirm dialog is already on screen, nothing happens.
     */
    fun showConfirmDialog(model: FolderData, actionType: String, customPopMenu: PopupMenu) {
        if (confirmDialog != null && confirmDialog!!.isShowing) {
            return
        }

        val builder: ConformDialog.DialogBuilder =
            ConformDialog.DialogBuilder(context)
        builder.setTitle(
            context!!.getString(R.string.layout_bottom_item_empty_recycle_bin)
        )
        builder.setMessageSpan(
            highlightFolderName(
                context!!, model.folderName
            )
        )
        builder.setPositiveText(context!!.getString(R.string.alert_dialog_clear))
        builder.setNegativeText(context!!.getString(R.string.alert_dialog_cancel))
        builder.setNegativeListener { dialogInterface: DialogInterface?, i: Int ->
            confirmDialog!!.dismiss()
        }
        // The view and its context are read again at click time, so a detached view makes the
        // click return without doing anything.
        builder.setPositiveListener { dialogInterface: DialogInterface?, i: Int ->
            val currentView = view
            if (currentView == null) {
                return@setPositiveListener
            }
            val context = currentView.getContext()
            if (context == null) {
                return@setPositiveListener
            }
            // The callback clears the folder's contents before deleting the folder, so the
            // directory is empty when its own deletion is tried. It then refreshes with reload set
            // and posts a toast through a helper that accepts any thread.
            PictureHandleTool.transferToRecycle(
                context,
                model.folderPath
            ) {
                customPopMenu.dismiss()
                FileUtil.clearDirectory(File(model.folderPath))
                FileUtil.deleteFileIfPossible(File(model.folderPath))
                refreshFolder(actionType, true, model)
                ToastTool.showToastFromAnyThread(context.resources.getString(R.string.alert_operation_deal_success))
            }
        }
        confirmDialog = builder.create()
        confirmDialog!!.show()
    }

    fun showBuildDirDialog(
        allModel: List<FolderData>,
        model: FolderData,
        actionType: String,
        customPopMenu: PopupMenu
    ) {
        if (dirDialog != null && dirDialog!!.isShowing) {
            return
        }
        val builder: BuildDirDialog.Builder =
            BuildDirDialog.Builder(context)
        builder.setTitle(
            if (PictureConstant.isPhotoOrVideo(actionType)) context?.getString(R.string.put_folder_to_hide) else context?.getString(
                R.string.put_folder_to_hide
            )
        )
        // Collects the names of all folders in allModel order, sized up front to allModel.size.
        val list: MutableList<String> = ArrayList<String>(allModel.size)
        for (folderData in allModel) {
            list.add(folderData.folderName)
        }
        builder.setFolderList(list)
        builder.setFolder(model.folderPath)
        builder.setFolderName(model.folderName)
        builder.setMessage(
            if (PictureConstant.isPhotoOrVideo(actionType)) context?.resources?.getString(R.string.layout_bottom_item_path_setting_message) else context?.resources?.getString(
                R.string.layout_bottom_item_path_setting_message
            )
        )
        builder.setCreateTime(model.createTime)
        builder.setType(1)
        // On success the popup menu and the dialog are dismissed and the list reloads around the
        // model. On failure a short toast is shown from the application context, because 0 is
        // Toast.LENGTH_SHORT.
        builder.setResultCallback { success: Boolean ->
            if (success) {
                customPopMenu.dismiss()
                refreshFolder(actionType, true, model)
                dirDialog?.dismiss()
            } else {
                Toast.makeText(
                    AppContextHolder.appContext,
                    AppContextHolder.appContext.resources.getString(R.string.not_found_path),
                    0
                ).show()
            }
        }
        builder.setNegativeListener { dialogInterface: DialogInterface?, i: Int ->
            dirDialog?.dismiss()
        }
        builder.setNeutralListener(DirDialogListener())
        dirDialog = builder.create()
        dirDialog?.show()
    }

    /**
     * Toggles the sort popup under the toolbar and returns at once when there is no context. When
     * a sort is chosen, the view is told first and the choice is then saved for this actionType.
     */
    fun showPathPicker(actionType: String, sortFileInfo: SortPopup.SortFileInfo?) {
        val context = context ?: return
        SortPopup(
            context,
            sortFileInfo,
            actionType
        ) { info: SortPopup.SortFileInfo ->
            view?.onSortChanged(info)
            SortPopup.saveSortInfo(actionType, info, true)
        }.togglePopup(toolbar)
    }

    /**
     * actionType is not used here. When no view is attached, the call does nothing.
     */
    fun refreshFolder(actionType: String, reload: Boolean, forecastPicturesFolderData: FolderData?) {
        view?.onFolderChanged(
            reload,
            forecastPicturesFolderData
        )
    }

    /**
     * The import dialog opens only when checkStorageSpace reports enough room.
     */
    fun importImage() {
        val imagePath = PictureHandleTool.imageFilePath
        if (checkStorageSpace(imagePath, actionType)) return
        MaskImportUtil.showImportDialog(view?.baseActivity, imagePath, ImportType.IMAGE)
    }

    fun importVideo() {
        val videoPath = PictureHandleTool.videoFilePath
        if (checkStorageSpace(videoPath, actionType)) return
        MaskImportUtil.showImportDialog(view?.baseActivity, videoPath, ImportType.VIDEO)
    }

    /**
     * Returns true when the import must stop. Free space is measured on the parent of this action
     * type's directory, and the file may use at most 88% of it. For example, with 1000 MB free the
     * limit is 880 MB, so a 900 MB file is refused, the loading indicator is dismissed and a toast
     * is shown.
     */
    private fun checkStorageSpace(path: String, actionType: String): Boolean {
        val fileSize = File(path).length().toFloat()
        val availableSize =
            SdTool.getAvailableSizeByPath(File(PictureConstant.getActionPath(actionType)).parent)
                .toFloat()
        // Keep a 12% reserve of the free space
        if (fileSize > availableSize * 0.88f) {
            AnalyticsHolder.dismissLoading()
            ToastTool.showToastFromAnyThread(context?.getString(R.string.alert_dialog_not_enough_space))
            return true
        }
        return false
    }

    /**
     * Passed as the folder dialog's neutral listener; it ignores the created folder name.
     */
    class DirDialogListener : BuildDirDialog.FolderCreatedListener {
        override fun onFolderCreated(folderName: String?) {
        }
    }
}

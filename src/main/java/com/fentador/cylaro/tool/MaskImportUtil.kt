/*
 * Imports a single file into a user-chosen local folder, shows its progress, then opens the
 * folder's picture list. showImportDialog checks the path and gets the default folder from
 * PictureConstant, then shows SelectFolderDialog. The chosen folder is saved, and startImport
 * queues the file on a new FileImportManager. An ImportStateDialog, held in the shared
 * currentImportDialog, receives progress. When it finishes, onImportConfirmed may show a limited
 * number of first-import tips before opening MaskPictureListActivity, and always calls
 * MediaStoreManager.sync.
 */
package com.fentador.cylaro.tool

import T9.PictureConstant
import T9.ThemeStorage
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.config.ConfigMMKV
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.data.FileWrapper
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.importfile.DismissConfirmDialog
import com.fentador.cylaro.importfile.ImportStateDialog
import com.fentador.cylaro.importfile.SelectFolderDialog
import com.fentador.cylaro.importfile.manager.MediaStoreManager
import com.fentador.cylaro.protectapp.fileexport.FileImportManager
import com.fentador.cylaro.ui.activity.MaskPictureListActivity
import java.io.File

object MaskImportUtil{
    /**
     * Only one import dialog is tracked at a time. The dialog clears this reference through
     * onReset.
     */
    private var currentImportDialog: ImportStateDialog? = null

    fun showImportDialog(
        activity: AppCompatActivity?,
        maskFilePath: String,
        importType: ImportType,
        folderNameInput: String? = null // 输入的文件上级文件夹名
    ) {
        // A null activity or a failed isFileExists check ends the call silently, with no dialog.
        if (activity == null) return

        // 路径校验不通过则直接返回
        if (!isFileExists(maskFilePath)) return

        // 创建目录（如果不存在）
        val importFolderPath = PictureConstant.getImportFolder(importType, folderNameInput)

        // 显示文件夹选择对话框
        SelectFolderDialog(
            importFolderPath,
            importType,
        ) { directory: File ->
            importMaskFile(importType, activity, maskFilePath, directory)
        }.show(activity.supportFragmentManager, null)
    }

    private fun importMaskFile(importType: ImportType, activity: AppCompatActivity, maskFilePath: String, parentLocalDir: File) {
        // The chosen folder is stored for this import type before the import starts.
        PictureConstant.saveImportFolder(importType, parentLocalDir)
        startImport(activity, File(maskFilePath), parentLocalDir, importType)
    }

    fun startImport(activity: AppCompatActivity, maskFile: File, importFolder: File, importType: ImportType) {
        // A new manager is created per import, and the cancel callback captures this instance, so
        // cancelling stops only this import's pending work.
        val fileImportManager = FileImportManager(activity)

        // The dialog is assigned before enqueueImport, so progress callbacks find it through
        // currentImportDialog; totalCount 1 matches the one-element list below. Showing it comes
        // after enqueueing.
        currentImportDialog  = ImportStateDialog (
            dataType = importType,
            totalCount = 1,
            onCancel = { dismissProgressWindow(fileImportManager)},
            onReset = { currentImportDialog = null },
            onFinished = { confirm ->
                onImportConfirmed(activity, importFolder, importType, confirm)
            })

        val wrappers = listOf( FileWrapper(maskFile).toMediaInfo(importType))

        fileImportManager.enqueueImport(
            task = wrappers,
            targetDirectory = importFolder.absolutePath,
            fileType = importType,
            callback = { schedule -> updateImportDialog(schedule) }
        )

        currentImportDialog?.show(activity.supportFragmentManager, "ImportStateDialog")
    }

    /**
     * 专门处理进度窗口的关闭
     */
    private fun dismissProgressWindow(fileImportManager: FileImportManager ){
        fileImportManager.cancelPendingWork()
    }

    /**
     * Uses a safe call, so schedules that arrive after onReset has cleared the reference are
     * dropped.
     */
    private fun updateImportDialog(schedule: FileOperationScheduleBean) = currentImportDialog?.addFileOperation(schedule)

    private fun onImportConfirmed(activity: AppCompatActivity, importFolder: File, importType: ImportType, confirm: Boolean) {
        // The tip shows only while the counter is below ThemeStorage.importTipLimit. Example: with
        // a limit of 3, the first three confirmed imports show the tip, and later ones open the
        // list directly.
        if (confirm && (ConfigMMKV.firstImportDTip < ThemeStorage.importTipLimit )) {
            // On the tip path, the list opens only from the tip dialog's callback.
            DismissConfirmDialog {
                importAndOpenPictures(activity, importFolder, importType)
            }.show(activity.supportFragmentManager, "FirstImportSuccessDialog")
            ConfigMMKV.firstImportDTip  = ConfigMMKV.firstImportDTip+1
        } else {
            // A declined import opens nothing and leaves the tip counter unchanged.
            if(confirm){
                openMaskPictureList(activity, importFolder, importType)
            }
        }
        // Sync runs for confirmed and declined imports alike.
        MediaStoreManager.sync()
    }


    private fun importAndOpenPictures(activity: AppCompatActivity, localPath: File, importType: ImportType) {
        openMaskPictureList(activity, localPath, importType)
    }

    fun openMaskPictureList(context: Context, localPath: File, importType: ImportType) {
        // Passes the folder's absolute path and name, the import type's action type, request code
        // 2 and first = true.
        MaskPictureListActivity.start(context,
            localPath.absolutePath,
            localPath.name,
            importType.getActionType(),
            requestCode = 2,
            first = true)
    }

}

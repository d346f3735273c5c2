/*
 * Decides whether a folder may be deleted, using the list and reference filled by an earlier file
 * collection. It either blocks the request with the activity's directory dialog or asks for
 * confirmation through a bottom sheet. On confirmation, a background coroutine deletes the
 * folder's files on disk and then the matching database rows. On success it refreshes the
 * activity's sort settings and folder listing. Every branch dismisses the loading indicator once a
 * dialog or sheet is shown.
 */
package com.fentador.cylaro.ui.activity

import androidx.appcompat.app.AppCompatActivity
import app.config.AppPreferences
import app.hider.AnalyticsHolder
import com.fentador.cylaro.R
import com.fentador.cylaro.data.FolderData
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.dialog.PromptBottomSheet
import com.fentador.cylaro.dialog.SortPopup
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class DeleteJudgeHandler(
    private val unexpectedFile: Ref.ObjectRef<File?>,
    private val activity: ImageAndFileActivity,
    private val allFileList: List<File>,
    private val pathList: MutableList<String?>,
    private val folderData: FolderData,
    private val recycleBinItems: MutableList<LocalFilesInfo>
) {
    suspend operator fun invoke() {
        // A non-null element means the collection found a plain file directly inside the folder,
        // and that alone blocks deletion.
        if (unexpectedFile.element != null) {
            activity.getDirDialogOf().show(
                (activity.context as AppCompatActivity).supportFragmentManager,
                null
            )
            AnalyticsHolder.dismissLoading()
        } else {
            val filePathList =
                allFileList.map { it.absolutePath }
            // The intersection is the set of paths present in both lists. For example, if a
            // collected entry's absolute path also appears in pathList, the set has one element
            // and the blocking dialog is shown instead of the prompt.
            if (filePathList.intersect(pathList).isNotEmpty()) {
                activity.getDirDialogOf().show(
                    (activity.context as AppCompatActivity).supportFragmentManager,
                    null
                )
                AnalyticsHolder.dismissLoading()
            } else {
                PromptBottomSheet(2) {
                    CoroutineLauncher.launch(
                        CoroutineLauncher.GLOBAL_SCOPE
                    ) {
                        // show the loading dialog on the main thread
                        withContext(Dispatchers.Main) {
                            AnalyticsHolder.showLoading(activity)
                        }
                        // 文件
                        FileUtilObject.deleteFiles(File(folderData.folderPath))
                        // 内部删除
                        appDb
                            .localFilesInfoDao.deleteFiles(recycleBinItems)
                    }
                        .onSuccess {
                            AnalyticsHolder.dismissLoading()
                            activity.sortFileInfo =
                                SortPopup.loadSortInfo(
                                    activity.getActionTypeOf()
                                )
                            activity.loadFolderData(true, folderData, true)
                            ToastTool.showToastFromAnyThread(
                                activity.context.getString(R.string.delete_success)
                            )
                            AppPreferences.operateDatabaseDB = true
                        }
                        .onError {
                            AnalyticsHolder.dismissLoading()
                        }
                        .onComplete {
                            AnalyticsHolder.dismissLoading()
                        }
                }.apply {
                    // The sheet is shown and the loading indicator dismissed right away. The
                    // deletion only starts when the sheet's callback runs, and the database rows
                    // are removed only after the disk deletion call returns.
                    show(
                        (this@DeleteJudgeHandler.activity.context as AppCompatActivity).supportFragmentManager,
                        null
                    )

                    AnalyticsHolder.dismissLoading()
                }
            }
        }
    }
}

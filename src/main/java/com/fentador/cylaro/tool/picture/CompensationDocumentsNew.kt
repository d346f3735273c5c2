/*
 * Adds Room rows for hidden files found under HIDDEN_ROOT_PATH that the localFilesInfo table does
 * not know about. A recursive walk collects every file outside BACK_UP_DB_PATH whose path ends in
 * "+HT" or that is an nmzip note file. Each file is checked against a single loadAll snapshot. The
 * unmatched files are converted, stale rows in their directories are deleted, the new rows are
 * inserted, and a FileRefreshEvent is posted. The function returns silently when the root is
 * missing, nothing is unmatched or the scope is cancelled.
 */
package com.fentador.cylaro.tool.picture

import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.isNmzipFile
import app.config.AppPreferences
import T9.PictureConstant
import T9.PictureConstant.Companion.BACK_UP_DB_PATH
import event.FileRefreshEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus
import java.io.File

internal fun PictureHandleTool.compensationDocumentsNew(
    scope: CoroutineScope
) {
    val existingAlbum = appDb.localFilesInfoDao.loadAll()
    val currentFilePath = arrayListOf<File>()

    val existRootPath = PictureConstant.HIDDEN_ROOT_PATH
    val file = File(existRootPath)
    if (!file.exists()) return
    file.walk().forEach {
        if (it.isFile && it.exists() && !it.absolutePath.contains(BACK_UP_DB_PATH)) {
            val contains = it.absolutePath.endsWith("+HT")
            val isNMFile = it.isNmzipFile()
            if (contains || isNMFile) currentFilePath.add(it)
        }
    }

    val deleteList = arrayListOf<File>()
    currentFilePath.forEach {
        // Note archives are matched by file name without extension against currentPath of NOTE
        // rows; all other files are matched by full absolute path.
        val contain = if (it.isNmzipFile()) {
            existingAlbum.any { albumBase -> albumBase.fileType == ImportType.NOTE && it.nameWithoutExtension == albumBase.currentPath }
        } else {
            existingAlbum.any { albumBase -> it.absolutePath == albumBase.currentPath }
        }
        if (!contain) deleteList.add(it)
    }
    if (deleteList.isEmpty()) return
    if (scope.isActive) {
        val index = 0
        val albumBeans = arrayListOf<LocalFilesInfo>()
        val notesBeans = arrayListOf<LocalFilesInfo>()
        // Converters may return null, and those files are dropped; the same index 0 is passed for
        // every normal file.
        val list = deleteList.map { if (it.isNmzipFile()) convertNoteFile(it) else convertNormalFile(it, index) }.filterNotNull()

        if (list.isNotEmpty()) {
            list.forEach {
                // The pattern is the parent directory plus "/%": "/x/y/a+HT" queries "/x/y/%".
                // Rows matching it whose file no longer exists are removed before the insert.
                val queryDataByCurrentPathLike = appDb.localFilesInfoDao.queryDataByCurrentPathLike(it.currentPath.substringBeforeLast("/") + "/%")
                if (queryDataByCurrentPathLike != null) {
                    queryDataByCurrentPathLike.forEach {
                        val matches = File(it.currentPath).exists()
                        if (!matches) {
                            // A null id is passed as 0L; the row is also deleted by entity.
                            appDb.localFilesInfoDao.deleteById(it.id ?: 0L)
                            appDb.localFilesInfoDao.delete(it)
                        }
                    }
                }
            }
            appDb.localFilesInfoDao.insertFiles(list)
            // Posted after the insert so receivers reload data that already contains the new rows.
            EventBus.getDefault().post(FileRefreshEvent(0))
            var imageCount = 0
            var audioCount = 0
            var docCount = 0
            var videoCount = 0
            var otherCount = 0
            // Each inserted row is tallied by ImportType; types outside the five listed are
            // ignored.
            list.forEach {
                when (it.fileType) {
                    ImportType.IMAGE -> imageCount += 1
                    ImportType.VIDEO -> videoCount += 1
                    ImportType.AUDIO -> audioCount += 1
                    ImportType.DOCUMENT -> docCount += 1
                    ImportType.OTHER -> otherCount += 1
                    else -> {}
                }
            }
            // Set only when at least one converted row was inserted.
            AppPreferences.operateDatabaseDB = true
        }
    }
}

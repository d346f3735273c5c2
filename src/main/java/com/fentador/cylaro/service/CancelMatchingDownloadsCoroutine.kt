/*
 * Cancels a file's download in two steps. First it removes the Aria task built from the file's
 * cache URL. Then it scans the given unfinished tasks for ones whose url or realUrl equals the
 * file's download link. Each match is stopped, has its record removed and is cancelled. After
 * that, the stored row for that link and its file on disk are deleted, and a DataInsertedEvent is
 * posted on the main thread.
 */
package com.fentador.cylaro.service

import com.arialyy.aria.core.Aria
import com.fentador.cylaro.aria.m3u8download.download
import com.arialyy.aria.core.download.DownloadEntity
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.LogUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CancelMatchingDownloadsCoroutine(
    private val item: LocalFilesInfo,
    private val allNotCompleteTask: List<DownloadEntity>,
    private val downloadService: DownloadService,
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            // The inner try stops a failed cache-task removal from skipping the scan of unfinished
            // tasks.
            try {
                // Skipped entirely when cacheUrl is empty.
                if (item.cacheUrl.length > 0) {
                    scope.download(
                        item.cacheUrl,
                        item.linkageTaskId + "_haudiot_.m3u8",
                        item.originalPath
                    ).remove(true)
                }
            } catch (e: Exception) {
                LogUtils2.logMessage("mergeTsFiles,remove,Exception," + e.message)
            }
            val targetUrl = item.downloadLink
            allNotCompleteTask.forEach {
                it.url.logD(it.id.toString() + "," + it.realUrl.toString() + "," + targetUrl.toString())
                if (it.url == targetUrl || it.realUrl == targetUrl) {
                    Aria.download(downloadService).load(it.id).ignoreCheckPermissions().stop()
                    Aria.download(downloadService).load(it.id).ignoreCheckPermissions().removeRecord()
                    Aria.download(downloadService).load(it.id).ignoreCheckPermissions().cancel(true)
                    // If two tasks match the same link, the first match deletes the row, so the
                    // second finds null and skips deletion but still posts the event.
                    val info = appDb.localFilesInfoDao.queryDownloadLink(targetUrl)
                    if (info != null) {
                        FileUtilObject.deleteFilesByPath(info.currentPath)
                        appDb.localFilesInfoDao.deleteByDownloadLink(info.downloadLink)
                    }
                    // Runs once per matching task, so several matches post several events.
                    withContext(Dispatchers.Main) {
                        PostDownloadEventCoroutine(item).run()
                    }
                }
            }
        } catch (e: Exception) {
            e.message.logE()
        }
    }
}

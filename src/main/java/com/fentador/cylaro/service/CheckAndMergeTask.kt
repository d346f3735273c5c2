/*
 * Drives the audio side of a merge. It starts the audio m3u8 download, whose progress flows
 * through MergeProgressCollector, and waits under a timeout using AudioFileWaiter. It then stops
 * the download and may ask DownloadService to merge. The download is collected in the caller's
 * scope, and run cancels that scope itself, so the scope cannot be reused afterwards.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.aria.m3u8download.download
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.tool.LogUtils2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 在 [scope] 中并行下载音频 m3u8，最多等待 60 秒让音频文件落盘，然后读库复查当前任务状态：
 *  - 状态已为 12 就不再触发合并；
  *  - 否则委托 [DownloadService.startMergeTsFiles] 合并。
 */
class CheckAndMergeTask(
    private val info: LocalFilesInfo,
    private val audioPath: String,
    private val service: DownloadService,
) {
    suspend fun run(scope: CoroutineScope) {

        try {

            val audioUrlLink = info.cacheUrl
            val localDir = info.originalDir
            val linkageTaskId = "${info.linkageTaskId}_haudiot_.m3u8"
            GlobalScope.download(audioUrlLink, linkageTaskId, localDir)
                .progress(1000L)
                .onEach { MergeProgressCollector(info).emit(it) }
                .launchIn(scope)

        } catch (e: Exception) {
            LogUtils2.logMessage("mergeTsFiles,audioM3u8Download,Exception,${e.message}")
        }

        // The timeout is 5,000 ms × 12 = 60,000 ms. On expiry startWait is null, which changes
        // only the log line; the merge check below still runs.
        val startWait = withTimeoutOrNull(5_000 * 12) {
            AudioFileWaiter(audioPath).await()
        }
        if (startWait == true) {
            LogUtils2.logMessage("checkAndMergeTsFiles, audioPath exists")
        } else {
            LogUtils2.logMessage("checkAndMergeTsFiles, audioPath does not exist after timeout")
        }

        // Cancelling stops the progress collection launched into this scope, whether or not the
        // audio file appeared.
        scope.cancel()

        val check = appDb.localFilesInfoDao
            .queryDataByLinkageTaskId(info.linkageTaskId)
        if (check != null && check.downloadStatus != 12) {
            service.startMergeTsFiles(info)
        }
    }
}

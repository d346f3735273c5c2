package com.fentador.cylaro.aria.m3u8download

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.DownloadReceiver
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.arialyy.aria.core.inf.IEntity
import com.fentador.cylaro.tool.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * A download of [url] into [savePath]/[saveName], run by Aria. A playlist (".m3u8" in the url or
 * the name) is fetched as a vod stream whose segments Aria joins into the one file.
 */
class DownloadTask(
    val scope: CoroutineScope,
    val url: String,
    val saveName: String,
    val savePath: String,
) {
    val filePath: String = File(savePath, saveName).path

    init {
        // Aria (and its record database) starts once, on the thread that makes the first task;
        // later calls return the running instance.
        AppContextHolder.getContext()?.let { Aria.init(it) }
    }

    private fun receiver(): DownloadReceiver = Aria.download(this)

    private fun isM3u8() = url.substringBefore("?").endsWith(".m3u8") || saveName.endsWith(".m3u8")

    /** Aria's record of this file, or null before the first start. */
    fun entity(): DownloadEntity? =
        receiver().getDownloadEntity(url)?.lastOrNull { it.filePath == filePath }

    /** Starts the download, or resumes it when Aria already holds a record for this file. */
    fun start() {
        val entity = entity()
        if (entity != null) {
            if (entity.state != IEntity.STATE_COMPLETE && entity.state != IEntity.STATE_RUNNING) {
                val target = receiver().load(entity.id).ignoreCheckPermissions()
                if (isM3u8()) target.m3u8VodOption(vodOption()).resume() else target.resume()
            }
            return
        }
        File(savePath).mkdirs()
        val target = receiver().load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setFilePath(filePath, true)
        if (isM3u8()) target.m3u8VodOption(vodOption())
        target.create()
    }

    fun stop() {
        val entity = entity() ?: return
        receiver().load(entity.id).ignoreCheckPermissions().stop()
    }

    /** Cancels the task and drops Aria's record; [deleteFile] also deletes what was saved. */
    fun remove(deleteFile: Boolean) {
        val entity = entity() ?: return
        receiver().load(entity.id).ignoreCheckPermissions().cancel(deleteFile)
    }

    /**
     * Starts the download when it is not running and reads its progress every [interval] ms,
     * until it completes or fails.
     */
    fun progress(interval: Long): Flow<Progress> = flow {
        start()
        while (true) {
            val entity = entity()
            if (entity != null) {
                emit(Progress(entity.currentProgress, entity.fileSize, entity.convertSpeed.orEmpty()))
                if (entity.state == IEntity.STATE_COMPLETE || entity.state == IEntity.STATE_FAIL) break
            }
            delay(interval)
        }
    }

    private fun vodOption() = M3U8VodOption().merge(true)
}

/** The download of [url] into [savePath]/[saveName]; nothing starts until [DownloadTask.start]. */
fun CoroutineScope.download(url: String, saveName: String, savePath: String): DownloadTask =
    DownloadTask(this, url, saveName, savePath)

/** The task for [url] into [savePath]/[saveName], to start, stop or remove a download made before. */
fun CoroutineScope.getDownloadTask(url: String, saveName: String, savePath: String): DownloadTask =
    download(url, saveName, savePath)

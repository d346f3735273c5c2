/*
 * Receives callbacks from the m3u8 library's video transformer for one record. Progress keeps the
 * record at status 9 in memory and posts progress events. Failure writes status 10 to the
 * database, refreshes the notification, uploads an error event and posts a failure event.
 * Finishing fills in a missing mime type, sets status 1 and passes the mp4 to
 * DownloadService.processImageFile, whose callback decides whether the source is deleted.
 */
package com.fentador.cylaro.service

import events.TransformFailedEvent
import events.TransformProgressEvent
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.FileTypes
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.jeffmony.m3u8library.listener.IVideoTransformListener
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * m3u8 转换 mp4 监听器
 */
class Mp4TransformListener(
    private val service: DownloadService,
    private val info: LocalFilesInfo,
    private val mp4Path: String,
    private val originalPath: String,
) : IVideoTransformListener {
    override fun onTransformFinished() {

        // The mime type is first looked up from the file under currentDir. If that still leaves it
        // empty, a second lookup by path follows below.
        if (info.mimeType.isNullOrEmpty()) {
            info.mimeType = PictureHandleTool.getMimeType(
                AppContextHolder.getContext(), File(
                    info.currentDir + File.separator + info.fileName
                )
            ) ?: ""
        }
        info.downloadStatus = 1
        if (info.mimeType.isNullOrEmpty()) {
            info.mimeType = FileTypes.getMimeTypeForPath(
                if (info.originalPath.isNullOrEmpty()) {
                    info.currentDir + File.separator + info.fileName + File.separator + info.suffix
                } else {
                    info.originalPath!!
                }
            )
        }
        service.processImageFile(info, mp4Path) { success ->

            //处理成功之后才删除原文件
            if (success) {
                val f: File = File(service.appendPath(info.currentDir, originalPath))
                if (f.exists()) {
                    f.delete()
                }
            }
            // This runs whether or not processing succeeded, so the service moves on after either
            // outcome.
            service.checkSpaceAndStart(info.currentDir, arrayListOf(info))
        }
    }

    override fun onTransformProgress(progress: Float) {

        // Progress updates stay in memory and on EventBus; nothing is written to the database
        // here.
        info.downloadStatus = 9
        info.conversionProgress = progress
        EventBus.getDefault().post(TransformProgressEvent(info))

    }

    override fun onTransformFailed(e: Exception?) {

        info.downloadStatus = 10
        appDb.localFilesInfoDao.updateImageOneStatus(
            info.id ?: 0,
            10,
            System.currentTimeMillis()
        )

        service.refreshNotification()
        EventHelp.upload(
            service, "downloader_task_err", mapOf(
                "type" to "m3u8_mp4", "form_pg" to "${info.websiteLinks}"
            )
        )
        EventBus.getDefault().post(TransformFailedEvent(info))
    }
}

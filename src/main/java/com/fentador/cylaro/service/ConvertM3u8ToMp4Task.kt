/*
 * Starts the m3u8-to-mp4 conversion for one record when its source file exists, writes status 9
 * and hands completion to Mp4TransformListener. A missing source resets the record to status 0 and
 * posts event code 7.
 */
package com.fentador.cylaro.service

import events.DownloadStatusEvent
import com.fentador.cylaro.tool.isFileExists
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.ui.download.manager.VideoProcessLocal
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * m3u8 转换 mp4 流程
 */
class ConvertM3u8ToMp4Task(
    private val data: LocalFilesInfo,
    private val service: DownloadService,
) {
    suspend fun run() {

        val originalPath = data.originalPath
        if (isFileExists(originalPath)) {

            // Only the last path segment is checked for a dot, so "/a.b/video.m3u8" becomes
            // "/a.b/video.mp4" and "/a.b/index" becomes "/a.b/index.mp4".
            val mp4Path = if (originalPath!!.substringAfterLast("/").contains(".")) {
                originalPath.substringBeforeLast(".") + ".mp4"
            } else {
                originalPath + ".mp4"
            }

            val mp4PathFile = File(mp4Path)
            if (!mp4PathFile.exists()) {
                // A failure to create the placeholder file is ignored, and the conversion still
                // starts.
                try {
                    mp4PathFile.createNewFile()
                } catch (e: Exception) {}
            }
            appDb.localFilesInfoDao.updateImageOneStatus(
                data.id ?: 0, 9, System.currentTimeMillis()
            )


            VideoProcessLocal.transformM3U8ToMp4(originalPath, mp4Path, Mp4TransformListener(service,data,mp4Path,originalPath))

        } else {
            data.downloadStatus = 0
            appDb.localFilesInfoDao.updateImageOneStatus(
                data.id ?: 0, 0, System.currentTimeMillis()
            )
            EventBus.getDefault().post(DownloadStatusEvent(7, data))
        }
    }
}

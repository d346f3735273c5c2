package com.fentador.cylaro.service

import T9.PictureConstant
import android.media.MediaMetadataRetriever
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import java.io.File

class DownloadService {

    var TAG: String = "a"

    fun refreshNotification() {
    }

    class Mp4InfoLoader(
        private val outputPath: String,
        private val data: LocalFilesInfo,
        private val server: DownloadService){
        suspend fun invoke(): Boolean {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(outputPath)
            // 获取视频时长（毫秒）
            val duration =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // METADATA_KEY_DURATION is milliseconds, cut to whole seconds, e.g. "125400" gives
            // 125. A missing, empty or non-positive value gives 0.
            val videoDuration = if (!duration.isNullOrEmpty() && duration.toInt() > 0) duration.toLong() / 1000 else 0L
            // 获取视频帧作为封面
            val coverBitmap = retriever.frameAtTime

            server.TAG.logi("download_finish 首帧封面outputPath $outputPath videoDuration $videoDuration")

            // 保存封面到文件
            FileUtil.prepareDir(File(PictureConstant.THUMBNAIL_CACHE_PATH))
            val fileName =
                "+${PictureConstant.EXTENSION_MAP[".png"]}"
            val coverPath = BrowserHelp.getInstance().saveBitmapToFile(outputPath, coverBitmap,
                PictureConstant.THUMBNAIL_CACHE_PATH, fileName).first

            server.TAG.logi("download_finish 首帧封面outputPath $outputPath coverPath $coverPath data.cover ${data.cover} duration ${data.duration}")

            // 更新封面和时长字段
            if (data.cover.isNullOrEmpty()){
                data.cover = coverPath
            }
            data.duration = videoDuration
            // A size of 0 counts as unknown and is taken from the file's length on disk.
            if (data.size == 0L){
                data.size = File(outputPath).length()
            }
            // A record with no id passes 0 to updateCover.
            val id = data.id?:0L
            appDb.localFilesInfoDao.updateCover(id, data.size,
                data.cover, data.duration)
            return true
        }
    }

    class Mp4ThumbnailResult(private val isOK: (Boolean) -> Unit){
        operator fun invoke(trimmedPathPair: Boolean) {
            isOK.invoke(trimmedPathPair)
        }
    }

    class Mp4ThumbnailError(
        private val isOK: (Boolean) -> Unit,
        private val server: DownloadService){
        /**
         * The error path reports false through the same callback the success path uses, then logs
         * and refreshes the notification.
         */
        operator fun invoke(error: Throwable) {
            isOK.invoke(false)
            server.TAG.loge("下载失败： ${error?.message}")
            server.refreshNotification()
        }
    }
}

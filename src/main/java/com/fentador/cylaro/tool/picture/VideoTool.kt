/*
 * Reads media facts from local files: a MIME type from the file name, image size from a
 * bounds-only decode, and video duration via MediaMetadataRetriever. The object holds no state.
 */
package com.fentador.cylaro.tool.picture

import kotlin.Pair as Pair2
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.fentador.cylaro.tool.explore.MimeTypes
import java.io.File
import java.net.FileNameMap
import java.net.URLConnection

object VideoTool {
    /**
     * Any extension containing m3u8 maps to the HLS playlist type; other names go to the JDK
     * file-name map, which gives null for unknown extensions.
     */
    fun getMimeType(file: File): String? {
        val fileNameMap: FileNameMap = URLConnection.getFileNameMap()
        val extension = MimeTypes.getExtension(file.absolutePath)
        if (extension.contains("m3u8")) {
            return "video/x-mpegurl"
        }
        return fileNameMap.getContentTypeFor(
            file.name
        )
    }

    /**
     * Never returns null; an undecodable file yields -1 for both sizes.
     */
    fun loadPictureSize(filePath: String): Pair2<Int, Int>? {
        // 创建 BitmapFactory.Options 对象
        val options: BitmapFactory.Options = BitmapFactory.Options()

        // 设置 inJustDecodeBounds 为 true，只解码图像边界以获取尺寸信息
        options.inJustDecodeBounds = true

        // 从文件路径加载图像并获取 Options 对象
        BitmapFactory.decodeFile(filePath, options)

        // 获取图像的宽度和高度
        val width = options.outWidth
        val height = options.outHeight
        return Pair2(width, height)
    }


    /**
     * Duration in milliseconds, or 0 for a null path, a missing file, a directory, absent or
     * non-numeric metadata, or any exception. release has its own try so its failure cannot
     * replace the result.
     */
    fun loadVideoTime(path: String?): Long? {
        if (path == null) {
            return 0
        }
        val file = File(path)
        if (!file.exists()) {
            return 0
        }


        if (file.isDirectory) {
            return 0
        }

        var time = 0L
        val retriever: MediaMetadataRetriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            val METADATA_KEY_DURATION =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            time = METADATA_KEY_DURATION?.toLongOrNull() ?: 0


        } catch (e: Exception) {

        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }


        return time
    }
}

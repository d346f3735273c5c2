/*
 * Scans the device media store for images and videos on a background scope, turns each cursor row
 * into a MediaInfo and groups the rows by parent directory into FolderInfo entries. Each media
 * kind has its own state flow: it starts as Loading, is set to Loading again when a scan begins,
 * and is set to Success with the folder list when the scan ends. sync runs the image scan and then
 * the video scan, one after the other. A scan returns early without touching its flow when storage
 * permission is missing. The audio state is also exposed as a writable flow.
 */
package com.fentador.cylaro.importfile.manager

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.DefaultLifecycleObserver
import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.data.DataState
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.getLongOrNull
import com.fentador.cylaro.tool.getStringOrNull
import com.fentador.cylaro.tool.hasStorageAccess
import java.io.File
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@OptIn(ExperimentalTime::class)
object MediaStoreManager : DefaultLifecycleObserver {
    /**
     * SupervisorJob keeps one failed scan from cancelling the scope and the scans after it, and
     * Dispatchers.Default keeps the content resolver query off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * These columns are requested for every row; queryMedia drops DURATION when it queries images.
     */
    private val PROJECTION = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DATE_MODIFIED,
        MediaStore.MediaColumns.DURATION,
    )

    /**
     * Each flow stays Loading until its first scan finishes; sync never scans audio.
     */
    private val imagesState = MutableStateFlow<DataState<List<FolderInfo>>>(DataState.Loading)
    private val videosState = MutableStateFlow<DataState<List<FolderInfo>>>(DataState.Loading)
    private val audioState = MutableStateFlow<DataState<List<FolderInfo>>>(DataState.Loading)

    fun getAudioFlow(): StateFlow<DataState<List<FolderInfo>>> = audioState

    fun getImagesFlow(): StateFlow<DataState<List<FolderInfo>>> = imagesState

    fun getVideosFlow(): StateFlow<DataState<List<FolderInfo>>> = videosState

    fun getAudioMutableFlow(): MutableStateFlow<DataState<List<FolderInfo>>> = audioState

    /**
     * 构建媒体库信息
     * @param cursor 媒体库游标
     * @param uri 媒体库uri
     * @return 媒体库信息
     */
    private fun buildMediaInfo(cursor: Cursor, uri: Uri): MediaInfo {
        val mediaInfo = MediaInfo()

        // 获取字段，失败则保留默认值
        cursor.getLongOrNull(MediaStore.MediaColumns._ID)?.let { mediaInfo.id = it }
        cursor.getStringOrNull(MediaStore.MediaColumns.DISPLAY_NAME)?.let { mediaInfo.displayName = it }
        cursor.getStringOrNull(MediaStore.MediaColumns.DATA)?.let { mediaInfo.path = it }
        cursor.getLongOrNull(MediaStore.MediaColumns.SIZE)?.let { mediaInfo.size = it }
        cursor.getStringOrNull(MediaStore.MediaColumns.MIME_TYPE)?.let { mediaInfo.mimeType = it }

        if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) {
            // 获取时长，失败则保留默认值
            cursor.getLongOrNull(MediaStore.MediaColumns.DURATION)?.let {
                // Integer division drops the remainder, so 125400 ms becomes 125.
                mediaInfo.duration = it / 1000 // 转换为秒
            }
        }
        // 获取最后修改时间，失败则保留默认值
        cursor.getLongOrNull((MediaStore.MediaColumns.DATE_MODIFIED))?.let {
            mediaInfo.lastModified = it
            // A 10-digit value is read as seconds and scaled, so 1700000000 becomes 1700000000000;
            // values of any other length are kept unchanged.
            if (mediaInfo.lastModified.toString().length == 10) {
                mediaInfo.lastModified *= 1000 // 转换为毫秒
            }
        }

        // 构建媒体库uri
        val itemUri = Uri.withAppendedPath(uri, mediaInfo.id.toString())
        mediaInfo.uri = itemUri.toString()
        // For any other uri the type keeps its MediaInfo default.
        if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
            mediaInfo.type = ImportType.IMAGE
        } else if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) {
            mediaInfo.type = ImportType.VIDEO
        } else if (uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) {
            mediaInfo.type = ImportType.AUDIO
        }
        return mediaInfo
    }

    /**
     * 判断是否有权限访问媒体库
     * @return 是否有权限访问媒体库
     */
    fun hasPermission(): Boolean {
        val app = BaseApp.getApplicationInstance()
        return PermissionHelper.hasStoragePermission(app)
    }

    private fun queryMedia(uri: Uri, list: MutableList<MediaInfo>) {
        try {
            // Works on a copy so that removing DURATION leaves the shared PROJECTION unchanged.
            val projection = PROJECTION.toMutableList()
            if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
                // 图片库无时长字段属性
                projection.remove(MediaStore.MediaColumns.DURATION)
            }

            // With a null selection every row is returned, sorted by DATE_MODIFIED in ascending
            // order because no direction is given.
            BaseApp.getApplicationInstance().contentResolver.query(
                uri,
                projection.toTypedArray(),
                null,
                null,
                MediaStore.MediaColumns.DATE_MODIFIED
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val mediaInfo = buildMediaInfo(cursor, uri)
                    list.add(mediaInfo)
                }
            }
        } catch (e: Throwable) {
            // The error is only printed, so rows added before the failure stay in the list and
            // syncMedia still publishes them as Success.
            e.printStackTrace()
        }
    }

    /**
     * Each join makes the next step wait, so the video scan starts only after the image scan
     * completes, and the returned job completes after both scans.
     */
    fun sync(): Job {
        return scope.launch {
            LogUtils2.logMessage("syncMedia start")
            syncMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imagesState).join()
            syncMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videosState).join()
            LogUtils2.logMessage("syncMedia end")
        }
    }

    private fun syncMedia(
        uri: Uri,
        mediaList: MutableStateFlow<DataState<List<FolderInfo>>>
    ): Job = scope.launch {
        // Returning here skips the Loading step, so the flow keeps whatever value it had before.
        if (!hasPermission()) {
            (LogUtils2.logWarning("syncMedia: no permission"))
            return@launch
        }

        val list = mutableListOf<MediaInfo>()
        val mark = TimeSource.Monotonic.markNow()

        mediaList.value = DataState.Loading

        queryMedia(uri, list)

        // groupBy keeps the query order, so each folder's coverPath is its oldest file. A path
        // with no parent directory gives a null key, which becomes an empty path and name.
        val folderMap = list.groupBy {
            // 按照父目录分组
            File(it.path).parentFile
        }.map { (folder, list) ->
            FolderInfo(
                path = folder?.absolutePath ?: "",
                name = folder?.name ?: "",
                count = list.size,
                coverPath = list.first().path,
                list = list
            )
        }
        mediaList.value = DataState.Success(folderMap)

        // The elapsed time covers both the query and the grouping.
        val d = mark.elapsedNow()
        LogUtils2.logMessage("syncMedia $uri cost time: ${d.toDouble(DurationUnit.SECONDS)} s, media count: ${list.size}")
    }
}

/*
 * Runs as a foreground Android service that drives Aria downloads and merges separately fetched
 * m3u8 audio into videos. It also copies cached images and moves each finished file into its
 * numbered folder, keeping the local files table in step. Commands arrive as intents built by the
 * companion launchers and are routed by handleIntentAction. Aria then reports through the
 * DownloadTaskListener callbacks, which find the table row through the linkage id stored as JSON
 * in each task's extend field, update the row and post DownloadStatusEvent codes. Finished records
 * pass through a size read and checkSpaceAndStart into moveChannel, whose single consumer, started
 * in onCreate, renames the file, writes the final row and calls handleDownloadResult. Most paths
 * end in refreshNotification, whose loop stops the service once getFilesWithStatus3or4or5or6
 * returns 0.
 */
package com.fentador.cylaro.service

import app.hider.ActivityTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.config.AppPreferences
import app.download.dialog.RepeatTipDialog
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.picture.BigBinder as LocalFilesBinder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.fentador.cylaro.aria.m3u8download.download
import com.fentador.cylaro.aria.m3u8download.getDownloadTask
import com.arialyy.aria.core.task.DownloadTask
import com.fentador.cylaro.base.BaseService
import com.fentador.cylaro.data.TaskExpandBean
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.browser.SniffHintDialog
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.AppContextHolder

import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.FileTypes
import com.fentador.cylaro.tool.NetworkChecker
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.VideoMergeTool
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.explore.SdTool
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.ui.download.manager.DownloadNotificationHelper
import events.DownloadDeleteEvent
import events.DownloadMergeEvent
import events.DownloadNoSpaceEvent
import events.DownloadStatusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import storage.StorageTool
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import T9.PictureConstant
import android.media.MediaMetadataRetriever
import com.fentador.cylaro.tool.FileUtil

/**
 * 下载服务类
 * 处理文件下载、复制、合并等后台任务
 */
class DownloadService : BaseService(), DownloadTaskListener {


    /**
     * Reads the finished video at outputPath for its duration and first frame, saves that frame as
     * a cover in the thumbnail cache, and writes cover, size and duration back to data's row. An
     * existing cover and a non-zero size are kept. The retriever is released in finally, so a
     * failure in setDataSource, saving or the database update still frees it before the exception
     * propagates; true is returned only after every step ran.
     */
    class Mp4InfoLoader(
        private val outputPath: String,
        private val data: LocalFilesInfo,
        private val server: DownloadService){
        suspend fun invoke(): Boolean {
            val retriever = MediaMetadataRetriever()
            try {
            retriever.setDataSource(outputPath)
            // 获取视频时长（毫秒）
            val duration =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Metadata gives milliseconds, cut here to whole seconds: "125400" gives 125, while
            // null, empty or non-positive values give 0. A value that does not fit in Int makes
            // toInt throw.
            val videoDuration = if (!duration.isNullOrEmpty() && duration.toInt() > 0) duration.toLong() / 1000 else 0L
            // 获取视频帧作为封面
            val coverBitmap = retriever.frameAtTime

            server.TAG.logi("download_finish 首帧封面outputPath $outputPath videoDuration $videoDuration")

            // 保存封面到文件
            FileUtilObject.ensureDirectory(PictureConstant.THUMBNAIL_CACHE_PATH)
            val fileName =
                "+${PictureConstant.EXTENSION_MAP[".png"]}"
            val coverPath = BrowserHelp.instance.saveBitmapToFile(outputPath, coverBitmap,
                PictureConstant.THUMBNAIL_CACHE_PATH, fileName).first

            server.TAG.logi("download_finish 首帧封面outputPath $outputPath coverPath $coverPath data.cover ${data.cover} duration ${data.duration}")

            // 更新封面和时长字段
            if (data.cover.isNullOrEmpty()){
                data.cover = coverPath
            }
            data.duration = videoDuration
            if (data.size == 0L){
                data.size = File(outputPath).length()
            }
            // A record without id passes 0 to updateCover.
            val id = data.id?:0L
            appDb.localFilesInfoDao.updateCover(id, data.size,
                data.cover, data.duration)
            return true
            } finally {
                retriever.release()
            }
        }
    }

    /**
     * Lets a Boolean callback be called like a function; the value is forwarded unchanged.
     */
    class Mp4ThumbnailResult(private val isOK: (Boolean) -> Unit){
        operator fun invoke(trimmedPathPair: Boolean) {
            isOK.invoke(trimmedPathPair)
        }
    }

    class Mp4ThumbnailError(
        private val isOK: (Boolean) -> Unit,
        private val server: DownloadService){
        /**
         * Error counterpart: reports false to the callback, logs the throwable's message and
         * refreshes the notification through the owning service.
         */
        operator fun invoke(error: Throwable) {
            isOK.invoke(false)
            server.TAG.loge("下载失败： ${error?.message}")
            server.refreshNotification()
        }
    }


    /**
     * Because of the SupervisorJob, a failing child coroutine does not cancel its siblings, such
     * as the move consumer or pending channel sends. onDestroy cancels this job to end them all.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    /**
     * 待复制的文件批次队列
     */
    val copyQueue = LinkedBlockingQueue<List<LocalFilesInfo>>()

    /**
     * 待移动到目标目录的文件队列
     */
    private val moveChannel = Channel<Pair<LocalFilesInfo, String>>(capacity = Channel.UNLIMITED)

    /**
     * Countdown for startNotificationLoop. Each refresh resets it to 10, and each one-second tick
     * lowers it by 2.
     */
    var remainingSeconds = 10
    /**
     * Holds the running notification loop, so the next refresh can cancel it before starting a new
     * one.
     */
    var notificationJob: Job? = null

    override fun onPre(task: DownloadTask?) {
        // The extend JSON is written by addDownload through setExtendField and comes back here as
        // downloadEntity.str. Tasks without it are ignored.
        val expandJson = task?.downloadEntity?.str
        if (task != null && !expandJson.isNullOrEmpty()) {
            val bean = Gson().fromJson<TaskExpandBean>(expandJson, object : TypeToken<TaskExpandBean>() {}.type)
            // addDownload writes an audio link that is either empty or ends in _haudiot_, so every
            // task it creates passes this filter. The same check guards the other callbacks.
            if (bean.audioLinkUrl.isNullOrEmpty() || bean.audioLinkUrl.contains("_haudiot_")) {
                // searchLinkageTaskIdAndUpdate finds the row by linkage id, syncing it with the
                // task. Status event 1 is posted only when a row was found.
                val info = appDb.localFilesInfoDao.searchLinkageTaskIdAndUpdate(bean.linkageTaskId, task)
                if (info != null) {
                    EventBus.getDefault().post(DownloadStatusEvent(1, info))
                }
            }
        }
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    /**
     * 任务取消回调
     */
    override fun onTaskCancel(task: DownloadTask?) {
        Log.d(TAG, "downloadDir：${task?.taskName}")
        Log.d(TAG, "任务id：${task?.downloadEntity?.id}")
        Log.d(TAG, "子类型：${task?.entity?.netCode}")
        // Posts event 5 with an empty record rather than the cancelled row, then reloads the local
        // files and the notification.
        EventBus.getDefault().post(DownloadStatusEvent(5, LocalFilesInfo()))
        BrowserHelp.instance.loadLocalFiles()
        refreshNotification()
    }

    /**
     * 任务完成回调
     */
    override fun onTaskComplete(task: DownloadTask) {
        Log.d(TAG, "onTaskComplete")
        if (task.downloadEntity != null) {
            val expandJson = task.downloadEntity?.str
            if (!expandJson.isNullOrEmpty()) {
                val bean = Gson().fromJson<TaskExpandBean>(expandJson, object : TypeToken<TaskExpandBean>() {}.type)
                // Here the row is looked up by linkage id alone. The audio-link filter used by the
                // other callbacks is not applied, so any task carrying extend JSON reaches the
                // branches below.
                val info = appDb.localFilesInfoDao.queryDataByLinkageTaskId(bean.linkageTaskId)
                if (info != null) {
                    EventHelp.uploadWithAppContext(
                        "downloader_task_result", mapOf(
                            "result" to "suc",
                            "re_down" to if (info.isReDown) "true" else "false",
                            "type" to if (info.fileType == ImportType.IMAGE) "images" else "videos"
                        )
                    )
                    if (info.suffix.contains("m3u8")) {
                        // Example: a row of 800 MB with 500 MB free under currentDir takes this
                        // branch. It saves status 8 with a timestamp, then shows the space hint,
                        // reports no_space and posts the no-space and count events.
                        if (info.size > SdTool.getAvailableSizeByPath(info.currentDir)) {
                            info.downloadStatus = 8
                            appDb.localFilesInfoDao.updateImageOneStatus(info.id ?: 0L, 8, System.currentTimeMillis())
                            ReceiverState()
                            SniffHintDialog(ActivityTracker.getPreviousActivity() ?: this, 1).show()
                            EventHelp.uploadWithAppContext(
                                "downloader_task_result", mapOf(
                                    "result" to "no_space",
                                    "re_down" to if (info.isReDown) "true" else "false",
                                    "type" to if (info.fileType == ImportType.IMAGE) "images" else "videos"
                                )
                            )
                            refreshNotification()
                            EventBus.getDefault().post(DownloadNoSpaceEvent(info))
                            EventBus.getDefault().post(DownloadStatusEvent(7, info))//刷新通知数量
                        } else if (info.cacheUrl.isNotEmpty() && bean.audioLinkUrl.isNotEmpty() && bean.audioLinkUrl.endsWith("_haudiot_")) {
                            // Reached when the task was created with an audio URL. If the audio
                            // playlist is already on disk, the tracks are merged now; otherwise
                            // startM3u8Merge saves status 11 and checks again.
                            val audioPath = info.originalDir + info.linkageTaskId + "_haudiot_.m3u8"
                            if (File(audioPath).exists()) {
                                //合并音频
                                startMergeTsFiles(info)
                            } else {
                                startM3u8Merge(info)
                            }
                        } else {
                            //转码
                            startDownloadTask(info)
                        }
                    } else if (info.fileType != ImportType.IMAGE) {
                        // Other videos only need their size read from originalPath. The callback
                        // ignores its Boolean, so the record goes on to the space check even when
                        // reading failed.
                        processVideoFile(info, info.originalPath) {
                            LogUtils2.logMessageWithTag("TAGS", "onTaskComplete:视频刷新数据")
                            checkSpaceAndStart(info.currentDir, arrayListOf(info))
                        }
                    } else {
                        // Images also only need their size; onFinish then hands the single record
                        // to checkSpaceAndStart.
                        CoroutineLauncher.async {
                            info.size = File(info.originalPath).length()
                        }.onFinish {
                            checkSpaceAndStart(info.currentDir, arrayListOf(info))
                        }
                    }
                }
            }
        }

        // Runs whatever the branches above did, including when no row was found.
        BrowserHelp.instance.loadLocalFiles()
    }

    /**
     * 任务失败回调
     * 处理下载失败的情况，包括任务状态更新和通知刷新
     */
    override fun onTaskFail(task: DownloadTask?, e1: Exception?) {
        Log.d(TAG, "任务失败${task?.taskName}")
        Log.d(TAG, "任务id：${task?.downloadEntity?.id}")
        Log.d(TAG, "子类型：${task?.entity?.netCode}")
        Log.d(TAG, "异常：${e1?.message}")
        if (task != null && task.entity != null) {
            val expandJson = task.downloadEntity?.str
            if (!expandJson.isNullOrEmpty()) {
                val bean = Gson().fromJson<TaskExpandBean>(expandJson, object : TypeToken<TaskExpandBean>() {}.type)
                if (bean.audioLinkUrl.isNullOrEmpty() || bean.audioLinkUrl.contains("_haudiot_")) {
                    val localFilesInfoDao = appDb.localFilesInfoDao
                    // The third argument tells the DAO whether the error message mentions 404.
                    val info = localFilesInfoDao.searchLinkageTaskIdAndUpdate(
                        bean.linkageTaskId,
                        task,
                        e1?.message?.contains("404") == true
                    )

                    if (info != null) {
                        // Results are reported only when the DAO left status 0. Three or more
                        // prior attempts report expired; fewer report fail_ plus websiteLinks, so
                        // downloadCount 2 gives fail_ and the row's websiteLinks.
                        if (info.downloadStatus == 0) {
                            if (info.downloadCount >= 3) {
                                EventHelp.uploadWithAppContext(
                                    "downloader_task_result", mapOf(
                                        "result" to "expired",
                                        "re_down" to if (info.isReDown) "true" else "false",
                                        "type" to if (info.fileType == ImportType.IMAGE) "images" else "videos"
                                    )
                                )
                            } else {
                                EventHelp.uploadWithAppContext(
                                    "downloader_task_result", mapOf(
                                        "result" to "fail_${info.websiteLinks}",
                                        "re_down" to if (info.isReDown) "true" else "false",
                                        "type" to if (info.fileType == ImportType.IMAGE) "images" else "videos"
                                    )
                                )
                            }
                        }

                        // A lack of space stops every Aria task, not just the failing one.
                        if (info.size > SdTool.getAvailableSizeByPath(info.currentDir)) {
                            ReceiverState()
                            SniffHintDialog(ActivityTracker.getPreviousActivity() ?: this, 1).show()
                            EventHelp.uploadWithAppContext(
                                "downloader_task_result", mapOf(
                                    "result" to "no_space",
                                    "re_down" to if (info.isReDown) "true" else "false",
                                    "type" to if (info.fileType == ImportType.IMAGE) "images" else "videos"
                                )
                            )
                            // 停止所有下载任务
                            Aria.download(this).stopAllTask()
                        }

                        EventBus.getDefault().post(DownloadStatusEvent(6, LocalFilesInfo()))
                    }
                }
            }
            refreshNotification()
            BrowserHelp.instance.loadLocalFiles()
            // This early return skips the trailing refresh, which only the path for a null task or
            // entity reaches.
            return
        }
        refreshNotification()
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
        val expandJson = task?.downloadEntity?.str
        if (task != null && !expandJson.isNullOrEmpty()) {
            val bean = Gson().fromJson<TaskExpandBean>(expandJson, object : TypeToken<TaskExpandBean>() {}.type)
            if (bean.audioLinkUrl.isNullOrEmpty() || bean.audioLinkUrl.contains("_haudiot_")) {
                val info = appDb.localFilesInfoDao.searchLinkageTaskIdAndUpdate(bean.linkageTaskId, task)
                if (info != null) {
                    // Aria's entity state is copied into the row and saved before event 2 is
                    // posted.
                    info.downloadStatus = task.downloadEntity.state
                    appDb.localFilesInfoDao.updateImageOneStatus(
                        info.id ?: 0L,
                        info.downloadStatus,
                        System.currentTimeMillis()
                    )
                    EventBus.getDefault().post(DownloadStatusEvent(2, info))
                }
            }
        }
        LogUtils2.logMessageWithTag(TAG, "onTaskResume:" + appDb.localFilesInfoDao.getFilesWithStatus3or4or5or6())
        refreshNotification()
    }

    override fun onTaskRunning(task: DownloadTask?) {
        Log.d(TAG, "task...${task?.taskName},${task?.state}")
        Log.d(TAG, "任务id：${task?.downloadEntity?.id}")
        refreshNotification()
        val expandJson = task?.downloadEntity?.str
        if (task != null && !expandJson.isNullOrEmpty()) {
            val bean = Gson().fromJson<TaskExpandBean>(expandJson, object : TypeToken<TaskExpandBean>() {}.type)
            if (bean.audioLinkUrl.isNullOrEmpty() || bean.audioLinkUrl.contains("_haudiot_")) {
                val info = appDb.localFilesInfoDao.searchLinkageTaskIdAndUpdate(bean.linkageTaskId, task)
                // Free space is checked on every running callback. Once the row's size exceeds the
                // free space under currentDir, all tasks are stopped.
                if (info != null && info.size > SdTool.getAvailableSizeByPath(info.currentDir)) {
                    ReceiverState()
                    SniffHintDialog(ActivityTracker.getPreviousActivity() ?: this, 1).show()
                    EventHelp.uploadWithAppContext(
                        "downloader_task_result", mapOf(
                            "result" to "no_space",
                            "re_down" to if (info.isReDown) "true" else "false",
                            "type" to if (info.fileType == ImportType.IMAGE) "images" else "videos"
                        )
                    )
                    // 停止所有下载任务
                    Aria.download(this).stopAllTask()
                }
            }
        }
    }

    override fun onTaskStart(task: DownloadTask) {
        Log.d(TAG, "任务数量是${appDb.localFilesInfoDao.getFilesWithStatus3or4or5or6()}")
        val expandJson = task.downloadEntity?.str
        if (!expandJson.isNullOrEmpty()) {
            val bean = Gson().fromJson<TaskExpandBean>(expandJson, object : TypeToken<TaskExpandBean>() {}.type)
            if (bean.audioLinkUrl.isNullOrEmpty() || bean.audioLinkUrl.contains("_haudiot_")) {
                val info = appDb.localFilesInfoDao.searchLinkageTaskIdAndUpdate(bean.linkageTaskId, task)
                if (info != null && info.size > SdTool.getAvailableSizeByPath(info.currentDir)) {
                    // Event 3 is posted only when space is short, just before all tasks are
                    // stopped.
                    EventBus.getDefault().post(DownloadStatusEvent(3, info))
                    ReceiverState()
                    SniffHintDialog(ActivityTracker.getPreviousActivity() ?: this, 1).show()
                    EventHelp.uploadWithAppContext(
                        "downloader_task_result", mapOf(
                            "result" to "no_space",
                            "re_down" to if (info.isReDown) "true" else "false",
                            "type" to if (info.fileType == ImportType.IMAGE) "images" else "videos"
                        )
                    )
                    // 停止所有下载任务
                    Aria.download(this).stopAllTask()
                }
            }
        }
    }

    override fun onTaskStop(task: DownloadTask) {
        Log.d(TAG, "任务数量是${appDb.localFilesInfoDao.getFilesWithStatus3or4or5or6()}")
        val expandJson = task.downloadEntity?.str
        if (!expandJson.isNullOrEmpty()) {
            val bean = Gson().fromJson<TaskExpandBean>(expandJson, object : TypeToken<TaskExpandBean>() {}.type)
            if (bean.audioLinkUrl.isNullOrEmpty() || bean.audioLinkUrl.contains("_haudiot_")) {
                val localFilesInfoDao = appDb.localFilesInfoDao
                val info = localFilesInfoDao.searchLinkageTaskIdAndUpdate(bean.linkageTaskId, task)
                if (info != null) {
                    // Status 2 is the same value addDownload sets for tasks added without
                    // starting, so stopped and not-yet-started rows carry the same status.
                    info.downloadStatus = 2
                    localFilesInfoDao.updateImageOneStatus(info.id ?: 0L, info.downloadStatus, System.currentTimeMillis())
                    EventBus.getDefault().post(DownloadStatusEvent(4, info))
                }
            }
        }

        refreshNotification()
    }

    override fun onWait(task: DownloadTask?) {
        val expandJson = task?.downloadEntity?.str
        if (task != null && !expandJson.isNullOrEmpty()) {
            val bean = Gson().fromJson<TaskExpandBean>(expandJson, object : TypeToken<TaskExpandBean>() {}.type)
            if (bean.audioLinkUrl.isNullOrEmpty() || bean.audioLinkUrl.contains("_haudiot_")) {
                val info = appDb.localFilesInfoDao.searchLinkageTaskIdAndUpdate(bean.linkageTaskId, task)
                if (info != null) {
                    // Waiting tasks post event 0 with their row; nothing is written to the table
                    // here.
                    EventBus.getDefault().post(DownloadStatusEvent(0, info))
                }
            }
        }
    }

    /**
     * 合并视频与音频
     * @param callback 完成回调（是否成功，输出路径）
     */
    fun mergeTsFiles(f: LocalFilesInfo, callback: (Boolean, String) -> Unit) {
        val videoPath = f.originalPath
        // Paths are built by plain concatenation, so originalDir must end with a separator: dir
        // /x/ and linkage id 42 give /x/42_haudiot_.m3u8 and /x/42_haudiot_output.mp4.
        val audioPath = f.originalDir + f.linkageTaskId + "_haudiot_.m3u8"
        val outputPath = f.originalDir + f.linkageTaskId + "_haudiot_output.mp4"

        LogUtils2.logMessage("mergeTsFiles,videoPath,$videoPath,,${File(videoPath).exists()}")
        LogUtils2.logMessage("mergeTsFiles,audioPath,$audioPath,,${File(audioPath).exists()}")
        LogUtils2.logMessage("mergeTsFiles,outputPath,$outputPath")

        CoroutineLauncher.async {
            // The callback runs inside the async block with merge's Boolean and the output path,
            // and it is called even when the merge returned false.
            callback(VideoMergeTool.merge(videoPath, audioPath, outputPath), outputPath)
        }
    }

    /**
     * 处理下载完成的视频文件
     * @param callback 完成回调
     */
    fun processVideoFile(
        info: LocalFilesInfo,
        originalPath: String,
        callback: (Boolean) -> Unit
    ) {
        // Only the size is refreshed. Both outcomes call back, with false when reading the length
        // threw.
        CoroutineLauncher.async {
            Log.d(TAG, "processVideoFile,$originalPath")
            info.size = File(originalPath).length()
        }.onSuccess {
            callback(true)
        }.onError {
            Log.d(TAG, "processVideoFile,${it.message}")
            callback(false)
        }
    }

    /**
     * 处理移动完成的图片文件
     * @param callback 完成回调
     */
    fun processImageFile(
        info: LocalFilesInfo,
        endUrl: String,
        callback: (Boolean) -> Unit
    ) {
        // No file work happens here. The block only logs, and success reports true.
        CoroutineLauncher.async {
            Log.d(TAG, "processImageFile,$endUrl,${info.currentPath}")
        }.onSuccess {
            callback(true)
        }.onError {
            callback(false)
        }
    }

    /**
     * 逐批处理复制队列
     */
    fun performCopyTask() {
        // This must run only while a batch sits at the head: peek returns null on an empty queue,
        // and files.size would then throw. Files are handled one by one on Dispatchers.IO. After
        // the whole batch, the head is polled and a recursive call starts the next batch, so
        // batches run one after another in offer order.
        lifecycleScope.launch {
            val files = copyQueue.peek()
            LogUtils2.logWarningWithTag(TAG, "copyQueue.peek()," + files.size)
            for (info in files) {
                withContext(Dispatchers.IO) {
                    Log.d(TAG, "copy ${files.indexOf(info) + 1}/${files.size}")
                    // The cached file is copied to originalPath, where the move picks it up.
                    if (info.isCopy) File(info.originalPath).let { FileUtilObject.copyFile(File(info.cacheUrl), it.parent ?: "", it.name, true) }
                    // Each file is space-checked and queued for moving on its own, with "+HT"
                    // passed along as its endUrl. A new record is first stored in its numbered
                    // folder, as addDownload stores a download, so the move has its id.
                    if (info.id == null) {
                        val folderNo = PictureHandleTool.getFolderNo(info.currentParentDir)
                        FileUtilObject.createDirectory(folderNo.second)
                        info.currentDir = folderNo.second
                        appDb.localFilesInfoDao.insertDownloaderInfo(info) {
                            checkSpaceAndStart(info.currentDir, arrayListOf(info), "+HT")
                        }
                    } else {
                        checkSpaceAndStart(info.currentDir, arrayListOf(info), "+HT")
                    }
                }
            }

            copyQueue.poll()
            if (!copyQueue.isEmpty()) performCopyTask()
        }
    }

    fun appendPath(dir: String, name: String): String {
        // Adds a slash only when dir lacks one: a/b plus c gives a/b/c, and a/b/ plus c also gives
        // a/b/c. An empty dir yields /c, because lastOrNull's null prints as null.
        return (if (dir.lastOrNull().toString() != "/") "$dir/" else dir) + name
    }

    fun splitList(
        inputList: List<LocalFilesInfo>,
        index: Int
    ): Pair<List<LocalFilesInfo>, List<LocalFilesInfo>> {
        // An index outside 0 until size returns the whole list and an empty one. For five items
        // and index 2, the halves hold 2 and 3 items. Both halves are subList views backed by
        // inputList.
        return if (index < 0 || index >= inputList.size) {
            Pair(inputList, emptyList())
        } else {
            val firstHalf = inputList.subList(0, index)
            val secondHalf = inputList.subList(index, inputList.size)
            Pair(firstHalf, secondHalf)
        }
    }

    /**
     * 启动文件移动处理器
     * 依次把下载完成的文件移动到目标目录
     */
    fun startFileMoveProcessor() {
        // A single consumer moves records one at a time in send order until scope is cancelled in
        // onDestroy. Every outcome other than success goes through markDownloadComplete with a
        // reason: 1 folder missing, 2 too little free space, 3 rename failed, 4 source missing, -1
        // any exception.
        scope.launch {
            for ((info, endUrl) in moveChannel) {
                try {
                    // ensureDirectory runs first, so the existence check below shows whether the
                    // directory could be made.
                    FileUtilObject.ensureDirectory(info.currentDir)
                    val dir = File(info.currentDir)
                    if (!dir.exists()) {
                        Log.d(TAG, "目录不存在: ${dir.exists()}")
                        markDownloadComplete(info, 1)
                        continue
                    }
                    // Compares against the size stored on the record, so a record whose size is
                    // still 0 always passes this check.
                    if (dir.freeSpace < info.size) {
                        Log.d(TAG, "空间不足: ${dir.freeSpace},${info.size}")
                        markDownloadComplete(info, 2)
                        continue
                    }
                    val source = File(info.originalPath)
                    if (source.exists()) {
                        info.suffix = AppHelp.guessFileExtension(info.suffix, if (info.fileType == ImportType.IMAGE) "/photo/" else "/video/")
                        // Adds a leading dot when it is missing, so mp4 becomes .mp4 and .jpg
                        // stays.
                        val suffix = if (info.suffix.startsWith(".")) info.suffix else ".${info.suffix}"
                        // The new name is the millisecond time, a type letter (i, v, a, d, or u
                        // for any other type), 8 random alphanumerics and the suffix, passed
                        // through StorageTool.encodeFileName. The +HT mark is appended after the
                        // encoding.
                        val fileSuffixName = when (info.fileType) {
                            ImportType.IMAGE -> StorageTool.encodeFileName("${System.currentTimeMillis()}_i_${AppHelp.randomAlphanumeric(8)}${suffix}")
                            ImportType.VIDEO -> StorageTool.encodeFileName("${System.currentTimeMillis()}_v_${AppHelp.randomAlphanumeric(8)}${suffix}")
                            ImportType.AUDIO -> StorageTool.encodeFileName("${System.currentTimeMillis()}_a_${AppHelp.randomAlphanumeric(8)}${suffix}")
                            ImportType.DOCUMENT -> StorageTool.encodeFileName("${System.currentTimeMillis()}_d_${AppHelp.randomAlphanumeric(8)}${suffix}")
                            else -> StorageTool.encodeFileName("${System.currentTimeMillis()}_u_${AppHelp.randomAlphanumeric(8)}${suffix}")
                        }
                        val target = FileUtilObject.renameFileNoSuffix(source, info.currentDir, fileSuffixName + "+HT")
                        if (target != null && target.exists()) {
                            info.currentPath = target.absolutePath
                            info.originalPath = source.absolutePath
                            info.updateTime = System.currentTimeMillis()
                            // The record in hand is finished too, as the event of
                            // handleDownloadResult reports it.
                            info.downloadStatus = 1
                            if (info.mimeType.isNullOrEmpty()) {
                                info.mimeType = PictureHandleTool.getMimeType(AppContextHolder.getContext(), target) ?: ""
                            }
                            if (info.mimeType.isNullOrEmpty()) {
                                info.mimeType = FileTypes.getMimeType(info.suffix)
                            }
                            // Drops only the last extension: a.b.jpg becomes a.b, and a name
                            // without a dot is unchanged.
                            info.fileName = info.fileName.substringBeforeLast(".")

                            // Status 1, the dotted suffix, the new paths and the mime type are
                            // written in one update by id.
                            appDb.localFilesInfoDao.updateDownloadMove(
                                info.id ?: 0L,
                                1,
                                suffix,
                                info.fileName,
                                info.currentPath,
                                info.originalPath,
                                info.updateTime,
                                info.mimeType
                            )
                            Log.d(TAG, "移动完成：${info.fileType},${info.isCopy},${info.isReDown},$info")
                            Log.d(TAG, "主文件保存成功：${appDb.localFilesInfoDao.queryDataById(info.id ?: 0L)}")
                            handleDownloadResult(info, endUrl)
                        } else {
                            Log.d(TAG, "主文件保存失败：$info")
                            markDownloadComplete(info, 3)
                        }
                    } else {
                        Log.d(TAG, "源文件不存在：$info")
                        markDownloadComplete(info, 4)
                    }
                } catch (e: Exception) {
                    markDownloadComplete(info, -1)
                }

                // This flag is set after every record, whatever the outcome.
                if (!AppPreferences.operateDatabaseDB) {
                    AppPreferences.operateDatabaseDB = true
                }
            }
        }
    }

    /**
     * 检查剩余空间，足够时把文件交给移动队列
     * @return 0 已加入移动队列，1 空间不足
     */
    fun checkSpaceAndStart(
        targetPath: String,
        addLists: ArrayList<LocalFilesInfo>,
        lastUriResult: String = "",
    ): Int {
        // Sizes are read from originalPath, where the file lies before the move. A missing file
        // has length 0, so it never counts as needing space.
        val photoLength = addLists.filter {
            // Records whose currentDir/fileName lies in public storage are summed into photoLength
            // and measured against the public storage directory. All others are summed into
            // videoLength and measured against targetPath.
            StorageTool.isPublicStorageFile(File(appendPath(it.currentDir, it.fileName)))
        }.map {
            File(it.originalPath).length()
        }.sum()
        Log.d(TAG, "photoLength${StorageTool.formatSize(photoLength)}")

        val videoLength = addLists.filter {
            !StorageTool.isPublicStorageFile(File(appendPath(it.currentDir, it.fileName)))
        }.map {
            File(it.originalPath).length()
        }.sum()
        Log.d(TAG, "videoLength${StorageTool.formatSize(videoLength)}")

        val nonPrivateSpace =
            if (photoLength > 0 && StorageTool.getPublicStorageDir().isNotEmpty()) SdTool.getAvailableSizeByPath(StorageTool.getPublicStorageDir()) else 0L
        Log.d(TAG, "nonPrivateSpace${StorageTool.formatSize(nonPrivateSpace)}")

        val privateSpace = SdTool.getAvailableSizeByPath(targetPath)
        Log.d(TAG, "privateSpace${StorageTool.formatSize(privateSpace)}")

        // Example: videoLength 500 MB with privateSpace 300 MB makes this true, logs a 200 MB
        // shortfall and returns 1. Either flag being true blocks the move.
        val isPhotoSpaceInsufficient = videoLength > 0 && videoLength > privateSpace
        val isVideoSpaceInsufficient = photoLength > 0 && photoLength > nonPrivateSpace

        val remainPhotoSpace = if (isPhotoSpaceInsufficient) videoLength - privateSpace else 0L
        val remainVideoSpace = if (isVideoSpaceInsufficient) photoLength - nonPrivateSpace else 0L

        if (remainPhotoSpace > 0) Log.d(TAG, "remainPhotoSpace${StorageTool.formatSize(remainPhotoSpace)}")
        if (remainVideoSpace > 0) Log.d(TAG, "remainVideoSpace${StorageTool.formatSize(remainVideoSpace)}")

        if (!isPhotoSpaceInsufficient && !isVideoSpaceInsufficient) {
            scope.launch {
                // Only addLists[0] is sent, so callers pass one record per call and the list must
                // not be empty. The channel is unlimited, so the send never waits; a return of 0
                // means queued, not moved.
                moveChannel.send(Pair(addLists[0], lastUriResult))
            }
            Log.d(TAG, "checkSpaceAndStart：空间充足")
            return 0
        }
        Log.d(TAG, "checkSpaceAndStart：空间不足")
        refreshNotification()
        // The shortage path reads addLists[0] as well, and the record keeps its current status.
        EventBus.getDefault().post(DownloadStatusEvent(7, addLists[0]))//刷新通知数量
        return 1
    }

    /**
     * 刷新通知
     * 更新通知并重新启动更新循环
     */
    fun refreshNotification() {
        // Updates the notification immediately, then restarts the timed loop that keeps updating
        // it and may stop the service.
        DownloadNotificationHelper.getInstance()?.updateNotification()
        startNotificationLoop()
    }

    /**
     * 添加下载任务
     * @param isAdd 只加入任务不立即开始
     * @param isAgain 重新下载已有记录
     */
    fun addDownload(
        list: ArrayList<LocalFilesInfo>?,
        isAdd: Boolean,
        isAgain: Boolean
    ) {
        lifecycleScope.launch {
            // The list of unfinished tasks is read once, before any record is handled, on
            // lifecycleScope.
            val downloadReceiver = Aria.download(this@DownloadService)
            val allNotCompleteTask = downloadReceiver?.allNotCompleteTask ?: arrayListOf()
            if (list == null) return@launch

            // Records sharing a downloadLink collapse to the first one.
            for (mainDownloader in list.distinctBy { it.downloadLink }) {
                if (mainDownloader.fileType == ImportType.VIDEO) {
                    // For videos, unfinished Aria tasks with the same URL are stopped and the
                    // linked audio task is removed with its file before the new task is created.
                    withContext(Dispatchers.IO) {
                        // 停止相同链接未完成的任务和对应的音频任务
                        allNotCompleteTask.filter { it.url == mainDownloader.downloadLink }.forEach { entity ->
                            Aria.download(this@DownloadService).load(entity.id).ignoreCheckPermissions().stop()
                        }
                        controlTask(mainDownloader, 0)
                    }
                }
                if (isAdd) mainDownloader.downloadStatus = 2
                // With isAgain, a row that has an id only gets its task ids updated, and a row
                // without one is inserted into a new numbered folder. Without isAgain, a fresh row
                // and folder are always created.
                if (isAgain) {
                    if (mainDownloader.id == null) {
                        val folderNo = PictureHandleTool.getFolderNo(mainDownloader.currentParentDir)
                        FileUtilObject.createDirectory(folderNo.second.toString())
                        mainDownloader.currentDir = folderNo.second
                        appDb.localFilesInfoDao.insertDownloaderInfo(mainDownloader)
                    } else {
                        Log.d(TAG, "更新任务和状态$mainDownloader")
                        appDb.localFilesInfoDao.updateFileTaskId(
                            mainDownloader.id ?: 0L,
                            mainDownloader.taskId,
                            mainDownloader.linkageTaskId
                        )
                    }
                } else {
                    val folderNo = PictureHandleTool.getFolderNo(mainDownloader.currentParentDir)
                    FileUtilObject.createDirectory(folderNo.second.toString())
                    mainDownloader.currentDir = folderNo.second
                    appDb.localFilesInfoDao.insertDownloaderInfo(mainDownloader) {
                        Log.d("DownloadService", "insertDownloaderInfo,${mainDownloader.downloadLink},${mainDownloader.linkageTaskId}")
                    }
                }

                if (mainDownloader.downloadLink.startsWith("/9j")) {
                    // The endUrl passed here is the downloadLink of the list's last entry, not of
                    // this record.
                    saveEncodedImage(
                        mainDownloader,
                        list.last().downloadLink
                    )
                } else {
                    Log.d(TAG, "保存${mainDownloader.suffix}")
                    var originalPath = mainDownloader.originalPath
                    // A missing originalPath is derived. Images get the app image download path
                    // and fileName, plus the suffix only when fileName has no dot: photo with .jpg
                    // gives photo.jpg, while photo.png stays. Videos get the video download path
                    // plus fileName.
                    if (originalPath.isEmpty()) {
                        originalPath = if (mainDownloader.fileType == ImportType.IMAGE) {
                            PictureHandleTool.getAppDownloadImagePath(this@DownloadService) +
                                    mainDownloader.fileName +
                                    if (mainDownloader.fileName.contains(".")) "" else mainDownloader.suffix
                        } else {
                            PictureHandleTool.getAppDownloadVideoPath(AppContextHolder.getContext()) + mainDownloader.fileName
                        }
                    }

                    // The new path is written back only when it changed, using id 0 if the row has
                    // none yet.
                    if (originalPath != mainDownloader.originalPath) {
                        mainDownloader.originalPath = originalPath
                        appDb.localFilesInfoDao.updateOriginalPath(
                            mainDownloader.id ?: 0L,
                            mainDownloader.originalPath
                        )
                    }
                    val taskId = if (mainDownloader.suffix.contains("m3u8")) {
                        // Relative variant and segment URLs are resolved against the playlist's
                        // directory: entry seg1.ts under base/list.m3u8 becomes base/seg1.ts.
                        // Entries starting with http are kept as they are.
                        val m3u8VodOption = M3U8VodOption().setUseDefConvert(false)
                            .setBandWidthUrlConverter { m3u8Url, bandWidthUrl ->
                                if (bandWidthUrl.startsWith("http")) bandWidthUrl else m3u8Url.substringBeforeLast("/") + "/" + bandWidthUrl
                            }
                            .setVodTsUrlConvert { m3u8Url, tsUrls ->
                                tsUrls.map { if (it.startsWith("http")) it else m3u8Url.substringBeforeLast("/") + "/" + it }
                            }

                        // With isAdd, the task is registered with add() and status 2 is saved; the
                        // other branch uses create().
                        if (isAdd) {
                            mainDownloader.downloadStatus = 2
                            appDb.localFilesInfoDao.updateImageOneStatus(mainDownloader.id ?: 0L, 2, System.currentTimeMillis())
                            if (mainDownloader.cacheUrl.isNotEmpty()) {
                                // The audio playlist task is started and then stopped at once, so
                                // the main task is added without starting.
                                val audioTask = GlobalScope.download(
                                    mainDownloader.cacheUrl,
                                    mainDownloader.linkageTaskId + "_haudiot_.m3u8",
                                    mainDownloader.originalDir
                                )
                                audioTask.start()
                                audioTask.stop()
                            }
                            Aria.download(this)
                                .load(mainDownloader.downloadLink)
                                .ignoreCheckPermissions()
                                .setFilePath(originalPath, true)
                                .m3u8VodOption(m3u8VodOption)
                                .option(
                                    HttpOption().addHeaders(
                                        BrowserHelp.instance.parseStringMap(mainDownloader.reqHeaders.orEmpty())
                                    )
                                )
                                .setExtendField(
                                    Gson().toJson(
                                        TaskExpandBean(
                                            mainDownloader.linkageTaskId,
                                            if (mainDownloader.cacheUrl.isNotEmpty()) mainDownloader.cacheUrl + "_haudiot_" else ""
                                        )
                                    )
                                )
                                .add()
                        } else {
                            if (mainDownloader.cacheUrl.isNotEmpty()) {
                                GlobalScope.download(
                                    mainDownloader.cacheUrl,
                                    mainDownloader.linkageTaskId + "_haudiot_.m3u8",
                                    mainDownloader.originalDir
                                ).start()
                            }
                            LogUtils2.logMessage("headersStr2Map,,,${BrowserHelp.instance.parseStringMap(mainDownloader.reqHeaders.orEmpty())}")
                            Aria.download(this)
                                .load(mainDownloader.downloadLink)
                                .ignoreCheckPermissions()
                                .setFilePath(originalPath, true)
                                .m3u8VodOption(m3u8VodOption)
                                .option(
                                    HttpOption().addHeaders(
                                        BrowserHelp.instance.parseStringMap(mainDownloader.reqHeaders.orEmpty())
                                    )
                                )
                                .setExtendField(
                                    Gson().toJson(
                                        TaskExpandBean(
                                            mainDownloader.linkageTaskId,
                                            if (mainDownloader.cacheUrl.isNotEmpty()) mainDownloader.cacheUrl + "_haudiot_" else ""
                                        )
                                    )
                                )
                                .create()
                        }
                    } else if (isAdd) {
                        mainDownloader.downloadStatus = 2
                        Aria.download(this).load(mainDownloader.downloadLink).ignoreCheckPermissions().ignoreFilePathOccupy().setFilePath(originalPath, true)
                            .option(
                                HttpOption().addHeaders(
                                    BrowserHelp.instance.parseStringMap(mainDownloader.reqHeaders.orEmpty())
                                )
                            )
                            .setExtendField(Gson().toJson(TaskExpandBean(mainDownloader.linkageTaskId, "")))
                            .add()
                    } else {
                        LogUtils2.logMessage("headersStr2Map,,,${BrowserHelp.instance.parseStringMap(mainDownloader.reqHeaders.orEmpty())}")
                        Aria.download(this).load(mainDownloader.downloadLink).ignoreCheckPermissions().ignoreFilePathOccupy().setFilePath(originalPath, true)
                            .option(
                                HttpOption().addHeaders(
                                    BrowserHelp.instance.parseStringMap(mainDownloader.reqHeaders.orEmpty())
                                )
                            )
                            .setExtendField(Gson().toJson(TaskExpandBean(mainDownloader.linkageTaskId, "")))
                            .create()
                    }
                    // The id returned by add() or create() is stored, so later pause, resume and
                    // delete can load the task by id.
                    mainDownloader.taskId = taskId
                    Log.d(TAG, "mainDownloader：$mainDownloader")
                    appDb.localFilesInfoDao.updateTaskId(mainDownloader.id ?: 0L, mainDownloader.taskId)
                    BrowserHelp.instance.loadLocalFiles()
                }
            }
        }
    }

    /**
     * 控制视频对应的音频 m3u8 任务
     * @param action 0 删除，1 暂停合并，2 开始
     */
    fun controlTask(file: LocalFilesInfo, action: Int) {
        // Acts only on videos that have an audio URL. The audio task is looked up by that URL, the
        // _haudiot_.m3u8 name and the app video download path.
        if (file.cacheUrl.isNotEmpty() && file.fileType == ImportType.VIDEO) {
            val task = GlobalScope.getDownloadTask(
                file.cacheUrl,
                file.linkageTaskId + "_haudiot_.m3u8",
                PictureHandleTool.getAppDownloadVideoPath(this)
            )
            when (action) {
                0 -> {
                    try {
                        // Removes the audio task together with its file; any exception is ignored,
                        // so deleting a missing task is harmless.
                        task.remove(true)
                    } catch (e: Exception) {
                        // 忽略
                    }
                }
                1 -> {
                    // Pausing only moves a row from status 11, which startM3u8Merge sets, to 12.
                    // Rows in any other status are left alone.
                    if (file.downloadStatus == 11) {
                        file.downloadStatus = 12
                        appDb.localFilesInfoDao.updateImageOneStatus(
                            file.id ?: 0L,
                            12,
                            System.currentTimeMillis()
                        )
                        EventBus.getDefault().post(DownloadStatusEvent(12, file))
                    }
                }
                2 -> {
                    try {
                        task.start()
                    } catch (e: Exception) {
                        // 忽略
                    }
                }
            }
        }
    }

    fun startM3u8Merge(f: LocalFilesInfo) {
        val audioPath = f.originalDir + f.linkageTaskId + "_haudiot_.m3u8"
        // Status 11 and the merge event are saved first, so a pause can turn the row into 12
        // meanwhile. The file check then runs in a new IO scope that onDestroy does not cancel.
        f.downloadStatus = 11
        appDb.localFilesInfoDao.updateImageOneStatus(
            f.id ?: 0L,
            11,
            System.currentTimeMillis()
        )
        EventBus.getDefault().post(DownloadMergeEvent(f))
        CoroutineScope(Dispatchers.IO).launch {
            if (File(audioPath).exists()) startMergeTsFiles(f) else startDownloadTask(f)
        }
    }

    /**
     * 转码任务
     */
    fun startDownloadTask(data: LocalFilesInfo) {
        // execute comes from BaseService. The record's size is refreshed and then it is
        // space-checked for the move, whatever processVideoFile reports.
        execute {
            processVideoFile(data, data.originalPath) {
                checkSpaceAndStart(data.currentDir, arrayListOf(data))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // 注册下载监听
        Aria.download(this).register()
        // The move consumer starts before any command is handled, so records sent to moveChannel
        // are picked up. The foreground notification uses NOTIFICATION_ID.
        startFileMoveProcessor()
        startForeground(NOTIFICATION_ID, DownloadNotificationHelper.getInstance()?.createDefaultNotification())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the supervisor ends the move consumer, and records still buffered in
        // moveChannel are not moved.
        supervisorJob.cancel()
        Aria.download(this).unRegister()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Intents without an action reach only the superclass.
        if (intent?.action != null) {
            handleIntentAction(intent)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 保存 base64 编码的图片
     */
    fun saveEncodedImage(d: LocalFilesInfo, endUrl: String) {
        // Apart from logging, the record goes straight to the space check and the move queue, with
        // endUrl passed along.
        CoroutineLauncher.async {
            Log.d("DownloadService", "saveEncodedImage,${d.linkageTaskId}")
        }.onSuccess {
            checkSpaceAndStart(d.currentDir, arrayListOf(d), endUrl)
        }
    }

    /**
     * 图片移动完成后的处理
     */
    fun saveImageFromUrl(d: LocalFilesInfo, endUrl: String) {
        CoroutineLauncher.async {
            // The size is read from currentPath, where the move has already placed the file,
            // before event 7 is posted.
            d.size = File(d.currentPath).length()
        }.onSuccess {
            processImageFile(d, endUrl) {
                EventBus.getDefault().post(DownloadStatusEvent(7, d))
            }
        }
    }

    fun handleIntentAction(intent: Intent) {
        Log.d(TAG, "intent_a: ${intent.action}")
        when (intent.action) {
            ActionNames.START_IMAGE_COPY -> {
                val addLists = ArrayList<LocalFilesInfo>()
                CoroutineLauncher.async {
                    (intent.getBundleExtra(ExtraKeys.EXTRA_P2)?.getBinder("data") as? LocalFilesBinder)?.let {
                        addLists.addAll(it.data)
                    }
                }.onSuccess {
                    if (addLists.isNotEmpty()) enqueueCopy(addLists)
                }
            }

            ActionNames.RESUME_12 -> {
                (intent.getBundleExtra(ExtraKeys.EXTRA_DOWNLOAD_INFO)?.getBinder("data") as? LocalFilesBinder)?.let {
                    // Every record restarts the merge path, and the notification is refreshed once
                    // afterwards.
                    it.data.forEach { downloaderInfo ->
                        startM3u8Merge(downloaderInfo)
                    }
                    refreshNotification()
                }
            }

            /**
             * 删除下载
             */
            ActionNames.DELETE -> {
                // Changes happen only when EXTRA_P1 is false. With it true, the branch makes no
                // changes, and a missing bundle or binder returns early.
                val showPush = intent.getBooleanExtra(ExtraKeys.EXTRA_P1, false)
                val bundle = intent.getBundleExtra(ExtraKeys.EXTRA_P2)
                val binder = bundle?.getBinder("data") ?: return
                val files = (binder as? LocalFilesBinder)?.data ?: return
                if (!showPush) {
                    files.forEach { data ->
                        data.isNoShow = true
                        data.updateTime = System.currentTimeMillis()
                        appDb.localFilesInfoDao.updateNoShow(
                            data.id ?: 0L,
                            true,
                            data.updateTime
                        )

                        // Copied records have no Aria task. Other records lose their audio task
                        // and cancel their main task, passing false when the row has status 1 and
                        // true otherwise.
                        if (!data.isCopy) {
                            controlTask(data, 0)
                            Aria.download(this).load(data.taskId).ignoreCheckPermissions()
                                .cancel(if (data.downloadStatus == 1) showPush else true)
                        }

                        EventBus.getDefault().post(DownloadDeleteEvent(data))
                    }
                }
            }

            /**
             * 暂停下载
             */
            ActionNames.PAUSE -> {
                // EXTRA_P1 true stops every task. Otherwise each listed record has its merge
                // status paused and its own task stopped.
                if (intent.getBooleanExtra(ExtraKeys.EXTRA_P1, false)) {
                    Aria.download(this).stopAllTask()
                } else {
                    (intent.getBundleExtra(ExtraKeys.EXTRA_DOWNLOAD_INFO)?.getBinder("data") as? LocalFilesBinder)?.let {
                        it.data.forEach { data ->
                            controlTask(data, 1)
                            Aria.download(this).load(data.taskId).ignoreCheckPermissions().stop()
                        }
                    }
                }

                refreshNotification()
            }

            ActionNames.START -> {
                lifecycleScope.launch {
                    var isAdd = false
                    // Under the WiFi-only setting without WiFi, the code waits one second and
                    // checks again before prompting. Confirming turns the setting off and starts
                    // the downloads; the other choice adds them without starting.
                    if (AppPreferences.isDownloadOnlyThroughWiFi && !NetworkChecker.isWifiOrEthernet(AppContextHolder.getContext())) {
                        delay(1000)
                    }

                    // With no network at all, the records are added without starting.
                    if (!NetworkChecker.isNetworkAvailable(ActivityTracker.getPreviousActivity())) {
                        ToastTool.showToast(getString(R.string.download_no_network))
                        isAdd = true
                    }

                    if (AppPreferences.isDownloadOnlyThroughWiFi && !NetworkChecker.isWifiOrEthernet(AppContextHolder.getContext())) {
                        RepeatTipDialog(
                            ActivityTracker.getPreviousActivity(),
                            RepeatTipDialog.TYPE_UNKNOWN,
                            {
                                AppPreferences.isDownloadOnlyThroughWiFi = false
                                (intent.getBundleExtra(ExtraKeys.EXTRA_DOWNLOAD_INFO)?.getBinder("data") as? LocalFilesBinder)?.let {
                                    addDownload(it.data, false, false)
                                }
                            },
                            {
                                (intent.getBundleExtra(ExtraKeys.EXTRA_DOWNLOAD_INFO)?.getBinder("data") as? LocalFilesBinder)?.let {
                                    addDownload(it.data, true, false)
                                }
                            }
                        ).show()
                        return@launch
                    }

                    (intent.getBundleExtra(ExtraKeys.EXTRA_DOWNLOAD_INFO)?.getBinder("data") as? LocalFilesBinder)?.let {
                        addDownload(it.data, isAdd, false)
                    }
                }
            }

            /**
             * 恢复下载
             */
            ActionNames.RESUME -> {
                // EXTRA_P1 true resumes every incomplete row with downloadCount below 4. Rows with
                // taskId -1 have no Aria task and are rebuilt; rows with a task are resumed, m3u8
                // ones after restarting their audio task.
                if (intent.getBooleanExtra(ExtraKeys.EXTRA_P1, false)) {
                    val completeTask =
                        appDb.localFilesInfoDao.searchIncompleteQuantity().filter { it.downloadCount < 4 }
                    val listGroupDataEmpty = completeTask.filter { it.taskId == -1L }
                    val listGroupDataNor = completeTask.filter { it.taskId != -1L }
                    if (listGroupDataEmpty.isNotEmpty()) {
                        val addLists = ArrayList<LocalFilesInfo>()
                        addLists.addAll(listGroupDataEmpty.filter { it.fileType == ImportType.IMAGE && it.isCopy })
                        val removeIfLists = ArrayList<LocalFilesInfo>()
                        val compareLists = ArrayList<LocalFilesInfo>()
                        addLists.forEach {
                            // Copies whose cached file is gone are downloaded again. Inserting
                            // each at index 0 puts them in reverse order.
                            if (!File(it.cacheUrl).exists()) {
                                removeIfLists.add(0, it)
                            } else {
                                compareLists.add(it)
                            }
                        }
                        val notCopyLists = listGroupDataEmpty.filter { !it.isCopy }
                        val downloadLists = ArrayList<LocalFilesInfo>()
                        Log.d(TAG, "${notCopyLists.size},${compareLists.size},${removeIfLists.size}")

                        lifecycleScope.launch {
                            downloadLists.addAll(notCopyLists)
                            downloadLists.addAll(removeIfLists)
                            // Downloads are redone with isAgain, so rows that have an id keep it;
                            // copies whose cache still exists go back to the copy queue.
                            if (downloadLists.isNotEmpty()) addDownload(downloadLists, false, true)
                            if (compareLists.isNotEmpty()) enqueueCopy(compareLists)
                        }
                    }

                    if (listGroupDataNor.isNotEmpty()) {
                        val m3u8VodOption = M3U8VodOption().setUseDefConvert(false)
                            .setBandWidthUrlConverter { m3u8Url, bandWidthUrl ->
                                if (bandWidthUrl.startsWith("http")) bandWidthUrl else m3u8Url.substringBeforeLast("/") + "/" + bandWidthUrl
                            }
                            .setVodTsUrlConvert { m3u8Url, tsUrls ->
                                tsUrls.map { if (it.startsWith("http")) it else m3u8Url.substringBeforeLast("/") + "/" + it }
                            }
                        listGroupDataNor.forEach {
                            if (it.suffix.contains("m3u8")) {
                                controlTask(it, 2)
                                Aria.download(this).load(it.taskId).m3u8VodOption(m3u8VodOption)
                                    .ignoreCheckPermissions()
                                    .resume()
                            } else {
                                Aria.download(this).load(it.taskId)
                                    .ignoreCheckPermissions().resume()
                            }
                        }
                    }
                } else {
                    (intent.getBundleExtra(ExtraKeys.EXTRA_DOWNLOAD_INFO)?.getBinder("data") as? LocalFilesBinder)?.let {
                        it.data.forEach { data ->
                            if (data.fileType == ImportType.IMAGE && data.isCopy) {
                                enqueueCopy(mutableListOf(data))
                            } else if (data.suffix.contains("m3u8")) {
                                val m3u8VodOption = M3U8VodOption().setUseDefConvert(false)
                                    .setBandWidthUrlConverter { m3u8Url, bandWidthUrl ->
                                        if (bandWidthUrl.startsWith("http")) bandWidthUrl else m3u8Url.substringBeforeLast("/") + "/" + bandWidthUrl
                                    }
                                    .setVodTsUrlConvert { m3u8Url, tsUrls ->
                                        tsUrls.map { url -> if (url.startsWith("http")) url else m3u8Url.substringBeforeLast("/") + "/" + url }
                                    }
                                controlTask(data, 2)
                                Aria.download(this).load(data.taskId)  // 任务ID
                                    .m3u8VodOption(m3u8VodOption)        // m3u8点播选项
                                    .ignoreCheckPermissions()           // 忽略权限检查
                                    .resume()
                            } else {
                                Aria.download(this).load(data.taskId)
                                    .ignoreCheckPermissions().resume()
                            }

                            refreshNotification()
                        }
                    }
                }
            }

            /**
             * 关闭下载通知栏
             */
            ActionNames.CLOSE_NOTIFICATION -> {
                // The notification is cancelled before the service stops itself.
                DownloadNotificationHelper.getInstance()?.cancelNotification()
                stopSelf()
            }

            /**
             * m3u8 转 mp4
             */
            ActionNames.M3U8_TO_MP4 -> {
                // Unlike the other actions, the records arrive as a Parcelable list, and the cast
                // needs the extra to be present.
                val listGroupData = intent.getParcelableArrayListExtra<LocalFilesInfo>(ExtraKeys.EXTRA_DOWNLOAD_INFO) as ArrayList<LocalFilesInfo>
                listGroupData.forEach {
                    // Records without enough free space under currentDir get status 8, the space
                    // hint and a no_space report. The others go to the size refresh and move
                    // queue.
                    if (it.size > SdTool.getAvailableSizeByPath(it.currentDir)) {
                        it.downloadStatus = 8
                        appDb.localFilesInfoDao.updateImageOneStatus(
                            it.id ?: 0L,
                            8,
                            System.currentTimeMillis()
                        )
                        SniffHintDialog(ActivityTracker.getPreviousActivity(), 1).show()
                        val reDown = if (it.isReDown) "true" else "false"
                        EventHelp.upload(
                            this, "downloader_task_result", mapOf(
                                "result" to "no_space",
                                "re_down" to reDown,
                                "type" to "videos"
                            )
                        )
                        EventBus.getDefault().post(DownloadNoSpaceEvent(it))
                    } else {
                        startDownloadTask(it)
                    }
                }
            }

            /**
             * 显示下载通知栏
             */
            ActionNames.SHOW_NOTIFICATION -> {
                // The foreground notification reuses whatever notification the helper currently
                // holds.
                startForeground(NOTIFICATION_ID, DownloadNotificationHelper.getInstance()?.notification)
            }

            ActionNames.START_IMAGE_DOWNLOAD_AGAIN -> {
                // Each record is reset in memory and in the table to a non-copy download with an
                // empty cacheUrl and status 3. addDownload then runs with isAgain, so existing
                // rows keep their ids.
                CoroutineLauncher.async {
                    var isAdd = false
                    if (AppPreferences.isDownloadOnlyThroughWiFi && !NetworkChecker.isWifiOrEthernet(this@DownloadService)) {
                        delay(1000)
                    }

                    if (!NetworkChecker.isNetworkAvailable(ActivityTracker.getPreviousActivity())) {
                        ToastTool.showToast(getString(R.string.download_no_network))
                        isAdd = true
                    }

                    var addLists = ArrayList<LocalFilesInfo>()
                    (intent.getBundleExtra(ExtraKeys.EXTRA_P2)?.getBinder("data") as? LocalFilesBinder)?.let {
                        addLists = it.data
                        addLists.forEach { fix ->
                            fix.isCopy = false
                            fix.cacheUrl = ""
                            fix.downloadStatus = 3
                            appDb.localFilesInfoDao.updateImageStatus(
                                fix.id ?: 0L,
                                false, "", 3,
                                System.currentTimeMillis()
                            )
                        }
                    }
                    Pair(addLists, isAdd)
                }.onSuccess { result ->
                    Log.d(TAG, "${result.second},${result.first.size}")
                    // The WiFi check is made again on the success path, and the prompt gives the
                    // same two choices as START.
                    if (AppPreferences.isDownloadOnlyThroughWiFi && !NetworkChecker.isWifiOrEthernet(this@DownloadService)) {
                        RepeatTipDialog(
                            ActivityTracker.getPreviousActivity(),
                            RepeatTipDialog.TYPE_UNKNOWN,
                            {
                                AppPreferences.isDownloadOnlyThroughWiFi = false
                                addDownload(result.first, false, true)
                            },
                            {
                                addDownload(result.first, true, true)
                            }
                        ).show()
                    } else {
                        addDownload(result.first, result.second, true)
                    }
                }
            }
        }
    }

    fun enqueueCopy(list: List<LocalFilesInfo>) {
        // A size of 1 right after offer means no batch was at the head, because performCopyTask
        // keeps its batch queued until it finishes. An offer made while a chain runs gives size 2
        // and is picked up by that chain's recursive call.
        copyQueue.offer(list)
        // 如果队列只有1个元素，启动处理
        if (copyQueue.size == 1) {
            performCopyTask()
        }
    }

    /**
     * 结束任务：状态置 0 并记录完成时间
     * @param reason 结束原因
     */
    fun markDownloadComplete(it: LocalFilesInfo, reason: Int) {
        Log.d(TAG, "onTaskCompleteLast003：$it")
        // Each failed move ends here with status 0. The completion time is set only on the object,
        // while the table receives status 0 with its own timestamp.
        it.downloadStatus = 0
        it.completionTimestamp = System.currentTimeMillis()
        appDb.localFilesInfoDao.updateImageOneStatus(
            it.id ?: 0L,
            0,
            System.currentTimeMillis()
        )
        EventBus.getDefault().post(DownloadStatusEvent(7, it))//刷新通知数量
        refreshNotification()
    }

    /**
     * 合并音频后继续处理视频
     */
    fun startMergeTsFiles(f: LocalFilesInfo) {
        // A failed merge keeps the original video path, so the unmerged video still goes on to be
        // moved.
        mergeTsFiles(f) { success, outputPath ->
            if (success) f.originalPath = outputPath
            processVideoFile(f, f.originalPath) {
                checkSpaceAndStart(f.currentDir, arrayListOf(f))
            }
        }
    }

    /**
     * 文件移动完成后的处理
     */
    fun handleDownloadResult(it: LocalFilesInfo?, result: String) {
        if (it != null) {
            // Only images and videos get extra handling; every type ends with a refresh.
            if (it.fileType == ImportType.IMAGE) {
                saveImageFromUrl(it, result)
            } else if (it.fileType == ImportType.VIDEO) {
                CoroutineLauncher.async {
                    Log.d(TAG, "video moved：${it.currentPath}")
                    EventBus.getDefault().post(DownloadStatusEvent(7, it))
                }
            }
        }

        Log.d(TAG, "handleDownloadResult")
        refreshNotification()
    }

    /**
     * 启动通知更新循环
     * 每秒更新一次通知，直到计数用完
     */
    fun startNotificationLoop() {
        // Timing: two updates one second apart, then ticks while remainingSeconds goes 10, 8, 6,
        // 4, 2, five more one-second updates in all. A tick that finds no counted rows cancels the
        // notification and stops the service, though the loop still runs out its countdown.
        notificationJob?.cancel()
        remainingSeconds = 10
        notificationJob = CoroutineScope(Dispatchers.Default).launch {
            DownloadNotificationHelper.getInstance()?.updateNotification()
            delay(1000)
            DownloadNotificationHelper.getInstance()?.updateNotification()

            while (remainingSeconds > 0) {
                delay(1000)
                DownloadNotificationHelper.getInstance()?.updateNotification()
                if (appDb.localFilesInfoDao.getFilesWithStatus3or4or5or6() == 0) {
                    DownloadNotificationHelper.getInstance()?.cancelNotification()
                    stopSelf()
                }
                LogUtils2.logMessageWithTag(
                    "updateNotificationPeriodically",
                    appDb.localFilesInfoDao.getFilesWithStatus3or4or5or6().toString()
                )
                remainingSeconds -= 2
            }
        }
    }

    companion object {
        /**
         * Shared by both startForeground calls, so the shown notification is replaced rather than
         * duplicated.
         */
        const val NOTIFICATION_ID = 9999

        /**
         * 服务 Action 常量
         */
        object ActionNames {
            /**
             * Intent action strings matched in handleIntentAction.
             */
            const val SHOW_NOTIFICATION = "SHOW_NOTIFICATION"
            const val CLOSE_NOTIFICATION = "CLOSE_NOTIFICATION"
            const val START = "DOWNLOAD_START"
            const val PAUSE = "DOWNLOAD_PAUSE"
            const val RESUME = "DOWNLOAD_RESUME"
            const val RESUME_12 = "DOWNLOAD_12_RESUME"
            const val DELETE = "DOWNLOAD_DELETE"
            const val M3U8_TO_MP4 = "DOWNLOAD_M3U8_TO_MP4"
            const val START_IMAGE_COPY = "DOWNLOAD_START_IMAGE_COPY"
            const val START_IMAGE_DOWNLOAD_AGAIN = "DOWNLOAD_START_IMAGE_DOWNLOAD_AGAIN"
        }

        /**
         * 服务 Extra 键值
         */
        object ExtraKeys {
            /**
             * EXTRA_P1 carries a Boolean whose meaning depends on the action. EXTRA_P2 and
             * EXTRA_DOWNLOAD_INFO carry Bundles holding a LocalFilesBinder under data, except
             * M3U8_TO_MP4, which puts a Parcelable list under EXTRA_DOWNLOAD_INFO.
             */
            const val EXTRA_DOWNLOAD_INFO = "DOWNLOAD_INFO"
            const val EXTRA_P1 = "P1"
            const val EXTRA_P2 = "P2"
        }

        /**
         * 关闭下载通知
         */
        fun closeNotification(context: Context) {
            // Each launcher builds an explicit intent and calls startService. Any exception, such
            // as one raised when the app may not start a service, is logged and dropped, so the
            // caller gets no signal.
            try {
                Intent(context, DownloadService::class.java).apply {
                    action = ActionNames.CLOSE_NOTIFICATION
                    context.startService(this)
                }
            } catch (e: Exception) {
                Log.d("DownloadService", e.message ?: "")
            }
        }

        /**
         * 删除下载任务
         */
        fun deleteDownload(context: Context, bundle: Bundle, showPush: Boolean) {
            try {
                Intent(context, DownloadService::class.java).apply {
                    action = ActionNames.DELETE
                    putExtra(ExtraKeys.EXTRA_P2, bundle)//要删除的文件
                    putExtra(ExtraKeys.EXTRA_P1, showPush)
                    context.startService(this)
                }
            } catch (e: Exception) {
                Log.d("DownloadService", e.message ?: "")
            }
        }

        /**
         * m3u8 转 mp4
         */
        fun m3u8ToMp4(context: Context, downloaderInfo: ArrayList<LocalFilesInfo>) {
            try {
                Intent(context, DownloadService::class.java).apply {
                    action = ActionNames.M3U8_TO_MP4
                    putParcelableArrayListExtra(ExtraKeys.EXTRA_DOWNLOAD_INFO, downloaderInfo)
                    context.startService(this)
                }
            } catch (e: Exception) {
                Log.d("DownloadService", e.message ?: "")
            }
        }

        /**
         * 暂停下载任务
         */
        fun pauseDownload(context: Context, timestampTaskId: LocalFilesInfo?, showPush: Boolean) {
            try {
                Intent(context, DownloadService::class.java).apply {
                    action = ActionNames.PAUSE
                    // A null item sends no bundle; with showPush false, the service then finds no
                    // list and only refreshes the notification.
                    timestampTaskId?.let { item ->
                        val bundle = Bundle().apply {
                            putBinder("data", LocalFilesBinder(arrayListOf(item)))
                        }
                        putExtra(ExtraKeys.EXTRA_DOWNLOAD_INFO, bundle)
                    }
                    putExtra(ExtraKeys.EXTRA_P1, showPush)
                    context.startService(this)
                }
            } catch (e: Exception) {
                Log.d("DownloadService", e.message ?: "")
            }
        }

        /**
         * 重新开始音频合并
         */
        fun restartMerge(context: Context, downloaderInfo: LocalFilesInfo) {
            try {
                Intent(context, DownloadService::class.java).apply {
                    action = ActionNames.RESUME_12
                    val bundle = Bundle().apply {
                        putBinder("data", LocalFilesBinder(arrayListOf(downloaderInfo)))
                    }
                    putExtra(ExtraKeys.EXTRA_DOWNLOAD_INFO, bundle)
                    context.startService(this)
                }
            } catch (e: Exception) {
                Log.d("DownloadService", e.message ?: "")
            }
        }

        /**
         * 恢复下载任务
         */
        fun resumeDownload(context: Context, timestampTaskId: LocalFilesInfo?, showPush: Boolean) {
            try {
                Intent(context, DownloadService::class.java).apply {
                    action = ActionNames.RESUME
                    // Same shape as pauseDownload: a null item with showPush false resumes
                    // nothing.
                    timestampTaskId?.let { item ->
                        val bundle = Bundle().apply {
                            putBinder("data", LocalFilesBinder(arrayListOf(item)))
                        }
                        putExtra(ExtraKeys.EXTRA_DOWNLOAD_INFO, bundle)
                    }
                    putExtra(ExtraKeys.EXTRA_P1, showPush)
                    context.startService(this)
                }
            } catch (e: Exception) {
                Log.d("DownloadService", e.message ?: "")
            }
        }

        /**
         * 显示下载通知
         */
        fun showNotification(context: Context) {
            try {
                Intent(context, DownloadService::class.java).apply {
                    action = ActionNames.SHOW_NOTIFICATION
                    context.startService(this)
                }
            } catch (e: Exception) {
                Log.d("DownloadService", e.message ?: "")
            }
        }

        /**
         * 开始复制图片
         */
        fun startImageCopy(context: Context, bundle: Bundle, showPush: Boolean = false) {
            try {
                Intent(context, DownloadService::class.java).apply {
                    action = ActionNames.START_IMAGE_COPY
                    putExtra(ExtraKeys.EXTRA_P1, showPush)
                    putExtra(ExtraKeys.EXTRA_P2, bundle)
                    context.startService(this)
                }
            } catch (e: Exception) {
                Log.d("DownloadService", e.message ?: "")
            }
        }

        /**
         * 从头重新下载
         */
        fun startImageDownloadAgain(context: Context, bundle: Bundle) {
            try {
                Intent(context, DownloadService::class.java).apply {
                    action = ActionNames.START_IMAGE_DOWNLOAD_AGAIN
                    putExtra(ExtraKeys.EXTRA_P2, bundle)
                    context.startService(this)
                }
            } catch (e: Exception) {
                Log.d("DownloadService", e.message ?: "")
            }
        }

        /**
         * 开始下载
         */
        fun startDownload(context: Context, downloaderInfo: ArrayList<LocalFilesInfo>) {
            // The bundle is built outside the try, so only the intent and start step are guarded.
            val bundle = Bundle().apply {
                putBinder("data", LocalFilesBinder(downloaderInfo))
            }
            try {
                Intent(context, DownloadService::class.java).apply {
                    action = ActionNames.START
                    putExtra(ExtraKeys.EXTRA_DOWNLOAD_INFO, bundle)
                    context.startService(this)
                }
            } catch (e: Exception) {
                Log.d("DownloadService", e.message ?: "")
            }
        }
    }
}

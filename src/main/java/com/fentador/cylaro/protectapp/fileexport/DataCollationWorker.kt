/*
 * Runs housekeeping on the IO dispatcher when storage permission is held: it deletes cached
 * hidden-file data and the app video folder, then prunes empty directories. When
 * AppPreferences.canBackupDB_NEW is set, it purges expired database records and their files, then
 * posts CleanupCompletedEvent. It then moves files from the old video folder into
 * MYBOX_VIDEO_PATH. It also moves files from the picture folder into MYBOX_PHOTO_PATH, and
 * ExternalCfg's repairPic flag records when that move has finished. processMediaFiles does each
 * move, asks the media scanner to index the results and uploads a "rec_lost_files" event.
 */
package com.fentador.cylaro.protectapp.fileexport

import T9.PictureConstant
import events.CleanupCompletedEvent
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.config.AppPreferences
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.NoteUtils
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.apphelp.ExternalCfg
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.explore.MimeTypes
import com.fentador.cylaro.tool.picture.PictureHandleTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File

class DataCollationWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // Missing permission yields success rather than retry, so WorkManager does not
            // reschedule; the cleanup only happens on a later enqueue.
            if (!PermissionHelper.hasStoragePermission(context)) {
                return@withContext Result.success()
            }

            //清除缓存的隐藏文件的备份数据
            FileUtil.deletePath(PictureConstant.NO_MEDIA_PATH)
            val appVideoPath = PictureHandleTool.getAppVideoPath(context)
            appVideoPath?.let { videoPath ->
                FileUtil.deletePath(videoPath.path)
            }
            //清除隐藏文件中的空文件夹
            deleteEmptyDirectories()

            //清除无效或者过期数据
            if (AppPreferences.canBackupDB_NEW) {
                // The cutoff is 60 days, 5,184,000,000 ms. For example, an item deleted at day 0
                // is purged on the first run after day 60. The purge removes the files on disk
                // first, then note data for NOTE items, then the row.
                getAppDb().localFilesInfoDao.getRecycleBinItems()
                    .forEach { localFilesInfo ->
                        if (localFilesInfo.deleteTimestamp + 60L * 24L * 60L * 60L * 1000L < System.currentTimeMillis()) {//60天清空回收站数据
                            FileUtilObject.deleteFilesByPath(localFilesInfo.currentPath)
                            if (localFilesInfo.fileType == ImportType.NOTE) {
                                NoteUtils.deleteNotes(arrayOf(localFilesInfo))
                            }
                            getAppDb().localFilesInfoDao.delete(localFilesInfo)
                        }
                    }

                getAppDb().localFilesInfoDao.getAllNormalData().forEach {
                    // Deleted or exported records lose only their row, never files, once older
                    // than clearInvalidRecordDays. For example, 7 days gives 604,800,000 ms.
                    if (it.isDelete || it.exportTimestamp != 0L) {//已经删除的，或者恢复的文件
                        if (it.updateTime + AppPreferences.clearInvalidRecordDays * 86400 * 1000L < System.currentTimeMillis()) {
                            getAppDb().localFilesInfoDao.delete(it)
                        }
                    } else {
                        val file = File(it.currentPath)
                        // A live record is kept as long as its file exists, whatever its age. If
                        // the file is missing, the record goes after 60 days.
                        if (!file.exists()) {
                            if (it.updateTime + 60L * 24L * 60L * 60L * 1000L < System.currentTimeMillis()) {
                                FileUtilObject.deleteFilesByPath(it.currentPath)
                                if (it.fileType == ImportType.NOTE) {
                                    NoteUtils.deleteNotes(arrayOf(it))
                                }
                                getAppDb().localFilesInfoDao.delete(it)
                            }
                        }
                    }
                }
                // This is posted only inside the canBackupDB_NEW branch, so listeners hear nothing
                // when that flag is off.
                EventBus.getDefault().post(CleanupCompletedEvent())
            }


            // listFiles returns null when the old folder is absent, so the let block is skipped.
            val videoFileList = PictureHandleTool.getAppVideoPathOld().listFiles()
            videoFileList?.let {
                if (videoFileList.isNotEmpty()) {
                    processMediaFiles(
                        files = videoFileList,
                        directory = PictureConstant.MYBOX_VIDEO_PATH
                    )
                }
            }


            //保险箱图片迁移
            ExternalCfg.obtain().getAppFlag(context) {
                it?.let {
                    if (!it.repairPic) {
                        // Plain let, not ?.let, so a null picture path still reaches here as null.
                        // isNullOrEmpty then marks the repair done.
                        PictureHandleTool.getAppPicPath(context)?.listFiles().let { pictureFile ->
                            if (!pictureFile.isNullOrEmpty()) {
                                processMediaFiles(
                                    files = pictureFile,
                                    directory = PictureConstant.MYBOX_PHOTO_PATH
                                ) {
                                    ExternalCfg.obtain().markRepairPic()
                                }
                            } else {
                                ExternalCfg.obtain().markRepairPic()
                            }

                        }
                    } else {
                        // Once repairPic is set, any leftover picture folder is removed outright.
                        PictureHandleTool.getAppPicPath(context)?.let { pictureFile ->
                            FileUtil.deletePath(pictureFile.path)
                        }
                    }
                }
            }

            return@withContext Result.success()
        }
    }

    /**
     * Only third-level entries under HIDDEN_ROOT_PATH are checked; empty directories at other
     * depths stay. At level two, plain files give a null listFiles and add nothing.
     */
    private fun deleteEmptyDirectories() {
        val rootDir = File(PictureConstant.HIDDEN_ROOT_PATH)
        if (!rootDir.exists()) return

        val level1Dirs = rootDir.listFiles()?.toList() ?: emptyList()

        // Level 2: 所有级别2的目录
        val level2Dirs = level1Dirs.filter { it.isDirectory }.flatMap { dir ->
            dir.listFiles()?.toList() ?: emptyList()
        }

        // Level 3: 所有级别3的目录
        val level3Dirs = level2Dirs.flatMap { dir ->
            dir.listFiles()?.toList() ?: emptyList()
        }
        // 找出所有空的第三层目录
        val emptyDirsToDelete = level3Dirs
            .filter {
                // The comparison is true for an empty array and also when listFiles returns null.
                it.isDirectory && (it.listFiles()?.isEmpty() != false)
            }

        // 删除所有空目录
        emptyDirsToDelete.forEach { emptyDir ->
            FileUtilObject.deleteFiles(emptyDir)
        }

    }

    /**
     * The caller must pass a non-empty array, since files[0] is read. All files are assumed to
     * share one parent folder, because the callers pass a single directory's listFiles.
     */
    private fun processMediaFiles(files: Array<File>, directory: String, onDone: (() -> Unit)? = null) {
        val startTime = System.currentTimeMillis()
        val fileSum = files.size

        val fileParentPath = files[0].parent
        val allPathList = mutableListOf<String>()
        val allMineTypeList = mutableListOf<String>()

        var fileSucCount = 0
        files.forEach { file ->
            val name = FileUtil.getFileNameWithoutExtension(file.path)
            val extension = FileUtil.getFileExtension(file.path)
            // A file without a name or extension is skipped and counted as a failure. For example,
            // 10 files including "README" give fileSucCount 9, so the folder is kept and onDone is
            // not called.
            if (name!!.isNotEmpty() && extension!!.isNotEmpty()) {
                val pictureFile = FileUtil.renameFile(file.path, directory, name, extension)
                if (pictureFile != null) {
                    fileSucCount += 1
                    allPathList.add(pictureFile.absolutePath)
                    MimeTypes.getMimeType(pictureFile.path, false)?.let {
                        if (it.isNotEmpty())
                            allMineTypeList.add(it)
                    }
                }
            }
        }

        // A scan is requested only when at least one MIME type was resolved.
        if (allMineTypeList.isNotEmpty()) {
            MediaScannerConnection.scanFile(
                context,
                allPathList.toTypedArray(),
                allMineTypeList.toTypedArray(),
                object : MediaScannerConnection.OnScanCompletedListener {
                    // nothing to do once the scan has finished
                    override fun onScanCompleted(path: String?, uri: Uri?) {
                    }
                })
        }
        // The source folder is deleted and onDone runs only when every file moved; otherwise both
        // wait for a later run.
        if (fileSucCount == fileSum) {
            FileUtil.deletePath(fileParentPath)
            onDone?.invoke()
        }


        // scanFile is asynchronous, so this duration covers the moves but not the scan.
        val lastTime = System.currentTimeMillis() - startTime
        // Any directory other than the photo path is labelled "video".
        val kind = if (directory == PictureConstant.MYBOX_PHOTO_PATH) {
            "photo"
        } else {
            "video"
        }
        val param = mutableMapOf<String, Any>(
            Pair("type", kind),
            Pair("file_sum", fileSum),
            Pair("file_suc_count", fileSucCount),
            Pair("time_duration", lastTime)
        )
        EventHelp.upload(context, "rec_lost_files", param)
    }

    companion object {
        /**
         * What AppHelp.startLocalFileScan stood for: runs this worker once (a run already queued is
         * kept); MainActivity hears CleanupCompletedEvent when it is done.
         */
        @JvmStatic
        fun startLocalFileScan(context: Context) {
            // The request has no constraints, so the permission check in doWork is its only gate.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "local_file_scan", ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<DataCollationWorker>().build()
            )
        }
    }
}

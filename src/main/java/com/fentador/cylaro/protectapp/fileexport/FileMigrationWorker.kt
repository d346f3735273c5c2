/*
 * Moves media records and their files from an older storage layout into the LocalFilesInfo table
 * and a ".lock_box" directory, running as a WorkManager CoroutineWorker on the IO dispatcher.
 * doWork first merges rows from the downloader repository with rows from the hidden-file mask DAO
 * into one list of LocalFilesInfo. It deletes mask rows whose file is gone and drops duplicate
 * current paths. It then walks that list in order, moving each existing file into a numbered
 * subdirectory under an encrypted "+HT" name, inserting the new row and deleting the old download
 * and mask rows. Progress goes out through setProgressAsync and ConfigMMKV after each item, and
 * file and row counts are sent as transfer_log_start and transfer_log_end events before and after
 * the pass.
 */
package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fentador.cylaro.dao.DownloaderInfo
import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.ContextUtils
import com.fentador.cylaro.tool.DesUtils
import com.fentador.cylaro.tool.DownloadUtil
import com.fentador.cylaro.tool.FileTypes
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.LogUtils
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.fentador.cylaro.tool.picture.PictureHandleTool
import app.config.AppPreferences
import app.config.ConfigMMKV
import T9.PictureConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.storage.DownloaderRepository
import java.io.File

/**
 * The Data returned by doWork carries progress, total, successfulTasks and failTasks on success,
 * and failureType 1 or 3 with the counts on failure.
 */
class FileMigrationWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Holds the index of the last item handled in the copy pass, not a count: with 10 items it
     * ends at 9.
     */
    var progress = 0
    /**
     * Counts items whose row was inserted, including items that had no file to move.
     */
    var successfulTasks = 0
    /**
     * Counts only items whose rename into the new directory returned null.
     */
    var failTasks = 0
    /**
     * Size of the deduplicated list to migrate, also stored in ConfigMMKV.fileMigrationTotal.
     */
    var total = 0
    /**
     * Highest id in the local files table, read once per run to pick subdirectory numbers; it is 1
     * when the table has no record or the record's id is null, and a top id of 2500 gives 2500.
     */
    val maxLocalFileId: Int
        get() {
            var currentMaxId: Int
            val maxId = appDb.localFilesInfoDao.getMaxIdRecord()
            currentMaxId = 1
            if (maxId != null) {
                currentMaxId = maxId.id?.toInt() ?: 1
            }
            return currentMaxId
        }
    /**
     * Runs the whole job on Dispatchers.IO because every step touches files or the database; the
     * four counters are reset first because they are instance fields that live beyond a single
     * call.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        successfulTasks = 0
        failTasks = 0
        progress = 0
        total = 0

        // The download pass modifies allData by removing mask rows matched to a download, so only
        // rows with no download record reach the later file-table pass.
        val allData = PictureHandleTool.hiddernFileInfoDao.loadAll()
        var oldFileDatabaseCount = 0
        var oldFileDatabaseDistinctCount = 0
        var oldDownloadDatabaseCount = 0

        // 获取下载表数据
        val noCompleteData: List<DownloaderInfo>? = DownloaderRepository.getAll()

        LogUtils.logTrace("开始进行新版本数据迁移 准备开始迁移, 文件数据表数量，${allData.size}  下载表数量，${noCompleteData?.size}")
        // The target root is SD_ROOT_PATH plus ".lock_box"; createDirectory runs before the exists
        // check, so a missing directory after the call means it could not be created.
        val path = PictureConstant.SD_ROOT_PATH + File.separator + ".lock_box"
        FileUtilObject.createDirectory(path)
        val targetDirPath = File(path)
        if (!targetDirPath.exists()) {
            LogUtils.logTrace("开始进行新版本数据迁移 目标目录不存在," + targetDirPath.absolutePath)
            val availableSpace: Long = targetDirPath.freeSpace

            //返回失败
            val outputData = workDataOf(
                "progress" to 0,
                "total" to 0,
                "successfulTasks" to successfulTasks,
                "failureType" to 1
            )
            // failureType 1 marks a missing target directory; apart from the createDirectory
            // attempt, no row or file has been changed at this point.
            return@withContext Result.failure(outputData)
        }
        //准备迁移的文件都在这里
        val readyToMigratedAllData = mutableListOf<LocalFilesInfo>()

        //先处理下载表数据
        if (noCompleteData != null) {
            // Each download row yields at most one record, built either from the download alone or
            // from the download plus its matching mask row.
            for (i in noCompleteData) {
                //寻找文件表中对应的数据
                val findMask = DownloadUtil.findMaskByDownloader(i)
                // Matches are collected first and removed afterwards, so allData is not modified
                // while it is being iterated.
                val itemsToRemove = mutableListOf<FileMaskInfo>()
                //移除fileMask组
                val findMaskPath = findMask?.currentPath ?: "x"
                for (mask in allData) {
                    if (findMaskPath == mask.currentPath) {
                        itemsToRemove.add(mask)
                    }
                }
                for (item in itemsToRemove) {
                    allData.remove(item)
                }
                allData.remove(findMask)
                //下载状态为 1 或 7 时使用文件表中的记录组装，否则组装新的数据
                val downloadStatus = i.download_status
                // Any status other than 1 or 7 is built from the download row alone with an empty
                // currentPath; such records later skip the file move and go straight into the
                // table.
                if (downloadStatus != 1 && downloadStatus != 7) {
                    LogUtils.logTrace("进行新版本数据迁移 组装未下载完成的数据,下载表，$i")
                    // A download without show_name gets "<millis>_<8 random chars>" as its name.
                    val fileName = i.show_name
                        ?: (System.currentTimeMillis()
                            .toString() + "_" + AppHelp.instance.randomAlphanumeric(8))
                    // Joins directory and name with exactly one slash: "/a/b" with "x.mp4" gives
                    // "/a/b/x.mp4", and "/a/b/" gives the same result.
                    val originalPath =
                        (if (i.original_dir.endsWith("/")) i.original_dir else i.original_dir + "/") + i.original_name
                    val cover = i.cover
                    // Downloads are typed only as image or video, decided by is_image.
                    val fileType = if (i.is_image) ImportType.IMAGE else ImportType.VIDEO
                    val mimeType = ""
                    val size = i.file_size
                    val width = 0
                    val height = 0
                    val updateTime = i.create_timestamp
                    val suffix = AppHelp.instance.guessFileExtension(i.file_suffix, originalPath)
                    val rotate = 0f
                    val duration = 0L
                    val deleteTimestamp = 0L
                    // Exported downloads get the current time as their export timestamp, all
                    // others 0.
                    val importTimestamp = if (i.is_export) System.currentTimeMillis() else 0L
                    val downloaderInfoId = i.taskId.toLong()
                    // Stored as linkageTaskId: "<millis>_<show_name or millis_random8>_<random8>",
                    // which differs on each call because of the random parts.
                    val uuid =
                        System.currentTimeMillis()
                            .toString() + "_" + (if (i.show_name == null) System.currentTimeMillis()
                            .toString() + "_" + AppHelp.instance.randomAlphanumeric(8) else i.show_name) + "_" + AppHelp.instance.randomAlphanumeric(
                            8
                        )
                    val network_isDelete = i.is_delete
                    val onlineLink = i.download_link
                    val websiteLinks = i.website_links

                    val fileFullSize = i.download_size
                    val size_downloaded = i.download_progress
                    val target_downloaded_size = i.current_size ?: ""
                    val download_speed = i.download_rate
                    val download_progress = i.percent
                    val speed = i.convert_speed ?: ""
                    val create_timestamp = i.create_timestamp
                    val completion_timestamp = i.completion_timestamp
                    val download_status = i.download_status
                    val restartCount = i.download_count
                    val resolution = i.definition ?: ""
                    val reqHeaders = i.reqHeaders ?: ""
                    val is_re_down = i.is_re_down
                    val conversion_progress = i.conversion_progress.toFloat()
                    val video_url = i.cache_url ?: ""

                    val download_notified = i.is_copy
                    val convert_file_size = i.convert_file_size ?: ""
                    val down_type = 0
                    val download_recorded = false
                    // is_lost receives the download row's own id, while taskId holds its taskId.
                    val is_lost = i.id
                    // source 2 marks records built from the download table. currentPath is empty
                    // and fileMaskInfoId is 0 because no mask row is linked, and both currentDir
                    // and currentParentDir take original_dir.
                    readyToMigratedAllData.add(
                        LocalFilesInfo(
                            source = 2,
                            fileName = fileName,
                            originalPath = originalPath,
                            originalDir = i.original_dir,
                            currentPath = "",
                            currentDir = i.original_dir,
                            currentParentDir = i.original_dir,
                            cover = cover,
                            fileType = fileType,
                            mimeType = mimeType,
                            size = size,
                            width = width,
                            height = height,
                            updateTime = updateTime,
                            suffix = suffix,
                            rotate = rotate,
                            duration = duration,
                            deleteTimestamp = deleteTimestamp,
                            exportTimestamp = importTimestamp,
                            taskId = downloaderInfoId,
                            linkageTaskId = uuid,
                            isDelete = network_isDelete,
                            isNoShow = false,
                            downloadLink = onlineLink,
                            websiteLinks = websiteLinks,
                            downloadSize = fileFullSize,
                            downloadProgress = size_downloaded,
                            currentSize = target_downloaded_size,
                            downloadRate = download_speed,
                            percent = download_progress,
                            convertSpeed = speed,
                            createTimestamp = create_timestamp,
                            completionTimestamp = completion_timestamp,
                            downloadStatus = download_status,
                            downloadCount = restartCount,
                            definition = resolution,
                            reqHeaders = reqHeaders,
                            isReDown = is_re_down,
                            conversionProgress = conversion_progress,
                            cacheUrl = video_url,
                            isCopy = download_notified,
                            isExists = false,
                            convertFileSize = convert_file_size,
                            down_type = down_type,
                            download_recorded = download_recorded,
                            fileMaskInfoId = 0L,
                            is_lost = is_lost
                        )
                    )
                } else {
                    //文件表数据存在时,以下载表和文件表数据组装
                    findMask?.let {
                        // For status 1 or 7 a record is added only when findMask is non-null; a
                        // finished download with no mask row produces nothing, and this worker
                        // leaves its download row alone.
                        LogUtils.logTrace("进行新版本数据迁移 组装已下载完成的数据且文件表中存在的数据,\n下载表，$i \n 文件表," + findMask.toString())
                        val fileName = i.show_name
                            ?: (System.currentTimeMillis()
                                .toString() + "_" + AppHelp.instance.randomAlphanumeric(8))
                        val originalPath =
                            (if (i.original_dir.endsWith("/")) i.original_dir else i.original_dir + "/") + i.original_name
                        // Here the current file location comes from the mask row, so this record
                        // can be moved in the copy pass.
                        val currentPath = findMask.currentPath
                        // Both currentDir and currentParentDir start as the mask path's directory:
                        // "/s/.imghider/video/a.mp4" gives "/s/.imghider/video", and a path with
                        // no slash is kept whole.
                        val originalLocalFileName = findMask.currentPath.substringBeforeLast("/")
                        val currentParentDir = findMask.currentPath.substringBeforeLast("/")
                        val cover = i.cover
                        val fileType = if (i.is_image) ImportType.IMAGE else ImportType.VIDEO

                        // A stored non-empty MIME type wins; otherwise it is looked up from the
                        // extension that guessFileExtension derives from the suffix and path.
                        val mimeType =
                            if (findMask.mimeType != null && findMask.mimeType.isNotEmpty())
                                findMask.mimeType
                            else
                                FileTypes.getMimeType(
                                    AppHelp.instance.guessFileExtension(
                                        findMask.suffix,
                                        findMask.currentPath
                                    )
                                )

                        val size = findMask.size
                        val width = findMask.width
                        val height = findMask.height
                        val updateTime = findMask.updateTime
                        val suffix = AppHelp.instance.guessFileExtension(
                            findMask.suffix,
                            findMask.currentPath
                        )
                        val rotate = if (findMask.rotate != null) findMask.rotate!! else 0f
                        // The mask duration is divided by 1000 with integer division, so 65400
                        // becomes 65.
                        val duration = findMask.duration / 1000L

                        // Delete timestamp rule: a non-empty deletePath, or a path under
                        // ".imghider/recyclebin/", yields the mask's updateTime; anything else
                        // yields 0.
                        val aa = if (findMask.deletePath.isNullOrEmpty()) {
                            if (currentPath.contains(".imghider/recyclebin/")) {
                                findMask.updateTime
                            } else {
                                0L
                            }
                        } else {
                            findMask.updateTime
                        }

                        val deleteTimestamp = aa
                        // Unlike the unfinished-download branch, the export timestamp reuses the
                        // mask's updateTime instead of the current time.
                        val importTimestamp: Long =
                            if (i.is_export) findMask.updateTime else 0L

                        val downloaderInfoId = i.taskId.toLong()
                        val uuid =
                            System.currentTimeMillis()
                                .toString() + "_" + (if (i.show_name == null) System.currentTimeMillis()
                                .toString() + "_" + AppHelp.instance.randomAlphanumeric(8) else i.show_name) + "_" + AppHelp.instance.randomAlphanumeric(
                                8
                            )
                        val network_isDelete = i.is_delete
                        val onlineLink = i.download_link
                        val websiteLinks = i.website_links

                        val fileFullSize = i.download_size
                        val size_downloaded = i.download_progress
                        val target_downloaded_size = i.current_size ?: ""
                        val download_speed = i.download_rate
                        val download_progress = i.percent
                        val speed = i.convert_speed ?: ""
                        val create_timestamp = i.create_timestamp
                        val completion_timestamp = i.completion_timestamp
                        val download_status = i.download_status
                        val restartCount = i.download_count
                        val resolution = i.definition ?: ""
                        val reqHeaders = i.reqHeaders ?: ""
                        val is_re_down = i.is_re_down
                        val conversion_progress = i.conversion_progress.toFloat()
                        val video_url = i.cache_url ?: ""

                        val download_notified = i.is_copy
                        val convert_file_size = i.convert_file_size ?: ""
                        val down_type = 0
                        val download_recorded = false
                        val currentPathFile = File(findMask.currentPath)

                        // isExists takes whether the mask's file is on disk at this moment.
                        val file_deleted = currentPathFile.exists()
                        // fileMaskInfoId keeps the mask row id so the copy pass can delete that
                        // row once the new record is inserted.
                        val importPictureFileMask = findMask.id
                        val is_lost = i.id

                        readyToMigratedAllData.add(
                            LocalFilesInfo(
                                source = 2,
                                fileName = fileName,
                                originalPath = originalPath,
                                originalDir = i.original_dir,
                                currentPath = currentPath,
                                currentDir = originalLocalFileName,
                                currentParentDir = currentParentDir,
                                cover = cover,
                                fileType = fileType,
                                mimeType = mimeType,
                                size = size,
                                width = width,
                                height = height,
                                updateTime = updateTime,
                                suffix = suffix,
                                rotate = rotate,
                                duration = duration,
                                deleteTimestamp = deleteTimestamp,
                                exportTimestamp = importTimestamp,
                                taskId = downloaderInfoId,
                                linkageTaskId = uuid,
                                isDelete = network_isDelete,
                                isNoShow = false,
                                downloadLink = onlineLink,
                                websiteLinks = websiteLinks,
                                downloadSize = fileFullSize,
                                downloadProgress = size_downloaded,
                                currentSize = target_downloaded_size,
                                downloadRate = download_speed,
                                percent = download_progress,
                                convertSpeed = speed,
                                createTimestamp = create_timestamp,
                                completionTimestamp = completion_timestamp,
                                downloadStatus = download_status,
                                downloadCount = restartCount,
                                definition = resolution,
                                reqHeaders = reqHeaders,
                                isReDown = is_re_down,
                                conversionProgress = conversion_progress,
                                cacheUrl = video_url,
                                isCopy = download_notified,
                                isExists = file_deleted,
                                convertFileSize = convert_file_size,
                                down_type = down_type,
                                download_recorded = download_recorded,
                                fileMaskInfoId = importPictureFileMask,
                                is_lost = is_lost
                            )
                        )
                    }
                }
            }
        }
        //剩下的全都是已导入的文件数据,判断，文件存在继续,文件不存在删除这条数据
        for (i in allData) {
            // Mask rows left at this point had no matching download; only those whose file exists
            // become records, and the rest are deleted from the mask table.
            val fileAsync = File(i.currentPath)
            if (fileAsync.exists()) {
                LogUtils.logTrace("进行新版本数据迁移 组装文件表中文件存在的数据,$i")
                val fileName = i.fileName
                    ?: (System.currentTimeMillis()
                        .toString() + "_" + AppHelp.instance.randomAlphanumeric(8))
                val originalPath = i.originalPath
                // originalDir is originalPath cut at the last slash.
                val originalDir = i.originalPath.substringBeforeLast("/")
                val currentPath = i.currentPath
                val originalLocalFileName = i.currentPath.substringBeforeLast("/")
                val currentParentDir = i.currentPath.substringBeforeLast("/")
                // cover is set to the file's own current path.
                val cover = i.currentPath

                // The type comes from the folder first, then from the stored MIME type, then from
                // the MIME type of the suffix; any MIME type not starting with "image/" counts as
                // video, so a stored "audio/mpeg" outside photo and video folders gives VIDEO.
                val fileType = if (i.currentPath.contains("/.imghider/photo/")) {
                    ImportType.IMAGE
                } else if (i.currentPath.contains("/.imghider/video/")) {
                    ImportType.VIDEO
                } else {
                    if (i.mimeType.isNotEmpty()) {
                        if (i.mimeType.startsWith("image/")) {
                            ImportType.IMAGE
                        } else {
                            ImportType.VIDEO
                        }
                    } else {
                        val mime =
                            FileTypes.getMimeType(
                                i.suffix
                            )
                        val importType: ImportType = if (mime.startsWith("image/")) {
                            ImportType.IMAGE
                        } else {
                            ImportType.VIDEO
                        }
                        importType
                    }

                }

                val mimeType = if (!i.mimeType.isNullOrEmpty())
                    i.mimeType
                else
                    FileTypes.getMimeType(
                        AppHelp.instance.guessFileExtension(
                            i.suffix,
                            i.currentPath
                        )
                    )

                val size = i.size
                val width = i.width
                val height = i.height
                val updateTime = i.updateTime
                val suffix = AppHelp.instance.guessFileExtension(
                    i.suffix,
                    i.currentPath
                )
                val rotate = if (i.rotate != null) i.rotate!! else 0f
                // Uses the same integer division by 1000 as the download branch.
                val duration = i.duration / 1000L
                // Uses the same delete-timestamp rule as the download branch.
                val aa = if (i.deletePath.isNullOrEmpty()) {
                    if (currentPath.contains(".imghider/recyclebin/")) {
                        i.updateTime
                    } else {
                        0L
                    }
                } else {
                    i.updateTime
                }

                val deleteTimestamp = aa

                // Records from the mask table are never marked exported.
                val importTimestamp: Long = 0L

                // taskId -1 stands for no download row; the copy pass still passes it to
                // DownloaderRepository.deleteById.
                val downloaderInfoId = -1L
                // linkageTaskId is empty for these records.
                val deletePath = ""
                val isDeleted = false
                val onlineLink = ""
                val websiteLinks = ""
                val fileFullSize = 0L
                val size_downloaded = 0L
                val target_downloaded_size = ""
                val download_speed = 0L
                val download_progress = 0
                val speed = ""
                val create_timestamp = 0L
                val completion_timestamp = 0L
                val download_status = 0
                val restartCount = 0
                val resolution = ""
                val reqHeaders = ""
                val is_re_down = false
                val conversion_progress = 0f
                val video_url = ""

                val download_notified = false
                val convert_file_size = ""
                val down_type = 0
                val download_recorded = false

                val currentPathFile = File(i.currentPath)

                // Re-checks the file that was just found to exist, so this is normally true.
                val file_deleted = currentPathFile.exists()
                val importPictureFileMask = i.id
                // is_lost is 0 for mask-table records.
                val is_lost = 0L

                // source 1 marks records built from the mask table.
                readyToMigratedAllData.add(
                    LocalFilesInfo(
                        source = 1,
                        fileName = fileName,
                        originalPath = originalPath,
                        originalDir = originalDir,
                        currentPath = currentPath,
                        currentDir = originalLocalFileName,
                        currentParentDir = currentParentDir,
                        cover = cover,
                        fileType = fileType,
                        mimeType = mimeType,
                        size = size,
                        width = width,
                        height = height,
                        updateTime = updateTime,
                        suffix = suffix,
                        rotate = rotate,
                        duration = duration,
                        deleteTimestamp = deleteTimestamp,
                        exportTimestamp = importTimestamp,
                        taskId = downloaderInfoId,
                        linkageTaskId = deletePath,
                        isDelete = isDeleted,
                        isNoShow = false,
                        downloadLink = onlineLink,
                        websiteLinks = websiteLinks,
                        downloadSize = fileFullSize,
                        downloadProgress = size_downloaded,
                        currentSize = target_downloaded_size,
                        downloadRate = download_speed,
                        percent = download_progress,
                        convertSpeed = speed,
                        createTimestamp = create_timestamp,
                        completionTimestamp = completion_timestamp,
                        downloadStatus = download_status,
                        downloadCount = restartCount,
                        definition = resolution,
                        reqHeaders = reqHeaders,
                        isReDown = is_re_down,
                        conversionProgress = conversion_progress,
                        cacheUrl = video_url,
                        isCopy = download_notified,
                        isExists = file_deleted,
                        convertFileSize = convert_file_size,
                        down_type = down_type,
                        download_recorded = download_recorded,
                        fileMaskInfoId = importPictureFileMask,
                        is_lost = is_lost
                    )
                )
            } else {
                // A mask row whose file is missing is removed both by key and by entity, and it
                // produces no record.
                LogUtils.logTrace("进行新版本数据迁移 删除文件表中不存在的文件数据,$i")
                //文件不存在，清除fileMask表
                PictureHandleTool.hiddernFileInfoDao.deleteByKey(i.id)
                PictureHandleTool.hiddernFileInfoDao.delete(i)
            }
        }
        //去重
        val distinctNoPathData =
            readyToMigratedAllData.filter { o -> o.currentPath.isNullOrEmpty() }.toMutableList()
        // Records with an empty currentPath are all kept, while the rest keep only the first
        // record per path. Download-built records were added before mask-table records, so a
        // download record wins over a mask record with the same path; two records for "/s/p/a.jpg"
        // leave only the one added first.
        val distinctPathData =
            readyToMigratedAllData.filter { o -> !o.currentPath.isNullOrEmpty() }
        val distinctPathDataFinal =
            distinctPathData.distinctBy { it.currentPath }

        // The final list puts all path-less records first and the deduplicated ones after them,
        // which fixes the index each item gets in the copy pass.
        distinctNoPathData.addAll(distinctPathDataFinal)
        LogUtils.logTrace("进行新版本数据迁移 最终需要迁移的数据数," + distinctNoPathData.size)

        // These stay -1 in the event if the ".imghider" directory does not exist.
        var oldLocalFileCount = -1
        var oldLocalComplianceFileCount = -1
        // Counts the old rows, the distinct old paths and the download rows. It then gathers files
        // two levels below each subdirectory of ".imghider", on internal storage and also on the
        // SD card copy when an SD card path is set, and onComplete sends these numbers as
        // transfer_log_start.
        CoroutineLauncher.launch {
            // allData has already lost the rows matched to downloads, so this counts the mask rows
            // left after the download pass.
            oldFileDatabaseCount = allData.size
            oldFileDatabaseDistinctCount = allData.distinctBy { it.currentPath }.size
            oldDownloadDatabaseCount = noCompleteData?.size ?: 0

            var dbCacheFilePath =
                "${PictureConstant.SD_ROOT_PATH}${File.separator}.imghider"
            val dbCacheDir = File(dbCacheFilePath)
            var allLocalFileList: MutableList<File> = mutableListOf()

            if (dbCacheDir.exists()) {
                val allSdChildren = dbCacheDir.listFiles()
                val needTraverseDirList = mutableListOf<File>()
                allSdChildren?.let {
                    needTraverseDirList.addAll(it.toList())
                }
                // The SD card copy is scanned only when the internal directory was listed and
                // getSdCardPath is non-empty.
                if (allSdChildren != null && PictureConstant.getSdCardPath().isNotEmpty()) {
                    val dbFileCacheDir = PictureConstant.toSdCardPath(
                        context = ContextUtils.getApplicationContext(),
                        path = dbCacheDir.absolutePath
                    )
                    val sdCacheDir = File(dbFileCacheDir)

                    val sdChildren = sdCacheDir.listFiles()
                    sdChildren?.let {
                        needTraverseDirList.addAll(it.toList())
                    }
                }
                // Only directories are descended into, and any directory whose name contains
                // "back_up" is skipped.
                val traverseDirList = needTraverseDirList
                    .filter { f -> f.isDirectory }
                    .filter { f -> !f.name.contains("back_up") }

                //获取所有的文件
                val firstList =
                    mutableListOf<File>()
                // First level: the entries directly inside each kept directory.
                traverseDirList.forEach {
                    it.listFiles()?.let { it1 ->
                        firstList.addAll(it1.toList())
                    }
                }
                val secondList =
                    mutableListOf<File>()
                // Second level: the entries inside those, so ".imghider/photo/x/f.jpg" is counted
                // but ".imghider/photo/f.jpg" is not.
                firstList.forEach {
                    it.listFiles()?.let { it1 ->
                        secondList.addAll(it1.toList())
                    }
                }

                // Only regular files at that depth are counted.
                allLocalFileList = secondList.filter { it.isFile && it.exists() }.toMutableList()

                oldLocalFileCount = allLocalFileList.size
                // Files whose path contains "+" are reported as compliant.
                oldLocalComplianceFileCount = allLocalFileList.filter { it.absolutePath.contains("+") }.size

            }
        }.onComplete {
            EventHelp.uploadWithAppContext(
                name = "transfer_log_start", map = mapOf(
                    "task_id" to this@FileMigrationWorker.id.toString(),
                    "old_local_file_count" to oldLocalFileCount.toString(),
                    "old_local_compliance_file_count" to oldLocalComplianceFileCount.toString(),
                    "old_file_database_count" to oldFileDatabaseCount.toString(),
                    "old_file_database_distinct_count" to oldFileDatabaseDistinctCount.toString(),
                    "old_download_database_count" to oldDownloadDatabaseCount.toString(),
                    "old_waiting_migration_count" to distinctNoPathData.size.toString()
                )
            )
        }
        // total and fileMigrationTotal are set before any file is moved, so ConfigMMKV shows the
        // full size while the pass runs.
        total = distinctNoPathData.size
        ConfigMMKV.fileMigrationTotal = total
        // If reading the max id throws, subdirectory numbering starts from 1.
        val maxId2 = try {
            maxLocalFileId
        } catch (e: Exception) {
            e.message
            1
        }

        // Items are handled strictly in list order, and the index feeds both progress and the
        // subdirectory number.
        distinctNoPathData.forEachIndexed { index, i ->
            if (isStopped) {
                val outputData = workDataOf(
                    "progress" to index,
                    "successfulTasks" to successfulTasks,
                    "total" to total,
                    "failTasks" to failTasks,
                    "failureType" to 3
                )
                // failureType 3 marks a cancelled run; rows inserted before the stop stay, and the
                // ConfigMMKV migration values are not reset on this path.
                return@withContext Result.failure(outputData)
            }

            // An item larger than the free space on the target volume is skipped with no counter
            // change, but progress still moves past it.
            if (targetDirPath.freeSpace > i.size) {
                // Recycle-bin items are moved under photo or video according to fileType, and they
                // get a delete timestamp of now if they had none.
                if (i.currentDir.contains(".imghider/recyclebin/")) {
                    i.currentDir =
                        if (i.fileType == ImportType.IMAGE) i.currentDir.replace(
                            "/recyclebin/",
                            "/photo/"
                        ) else i.currentDir.replace("/recyclebin/", "/video/")
                    i.currentParentDir =
                        if (i.fileType == ImportType.IMAGE) i.currentParentDir.replace(
                            "/recyclebin/",
                            "/photo/"
                        ) else i.currentParentDir.replace("/recyclebin/", "/video/")
                    if (i.deleteTimestamp == 0L) {
                        i.deleteTimestamp = System.currentTimeMillis()
                        i.updateTime = System.currentTimeMillis()
                    }
                }
                // ".imghider" becomes ".lock_box", then a bucket number of 1000 ids is appended;
                // maxId2 2500 with index 3 gives 2503 / 1000 = 2, so ".../.lock_box/photo" becomes
                // ".../.lock_box/photo/2".
                i.currentDir = i.currentDir.replace(".imghider", ".lock_box")
                i.currentDir = i.currentDir + "/" + ((maxId2 + index) / 1000).toString()
                i.currentParentDir = i.currentParentDir.replace(".imghider", ".lock_box")
                // currentPath still points at the old file and is replaced only after a successful
                // rename.
                val path = i.currentPath
                if (!path.isNullOrEmpty()) {

                    val fileAsync = File(path)

                    if (fileAsync.exists()) {
                        // The numbered directory is created before the rename, which needs the
                        // directory to exist.
                        FileUtilObject.createDirectory(i.currentDir)

                        // The new name is "<millis>_<letter>_<8 random chars><suffix>", encrypted
                        // to hex by DesUtils with a constant key string; the letter is i, v, a, d
                        // or u depending on fileType.
                        val currentHexPath = when (i.fileType) {
                            ImportType.IMAGE -> {
                                DesUtils.encryptToHex(
                                    System.currentTimeMillis()
                                        .toString() + "_i_" + AppHelp.instance.randomAlphanumeric(8) + i.suffix,
                                    "YOUR_FILE_NAME_KEY"
                                )
                            }

                            ImportType.VIDEO -> {
                                DesUtils.encryptToHex(
                                    System.currentTimeMillis()
                                        .toString() + "_v_" + AppHelp.instance.randomAlphanumeric(8) + i.suffix,
                                    "YOUR_FILE_NAME_KEY"
                                )
                            }

                            ImportType.AUDIO -> {
                                DesUtils.encryptToHex(
                                    System.currentTimeMillis()
                                        .toString() + "_a_" + AppHelp.instance.randomAlphanumeric(8) + i.suffix,
                                    "YOUR_FILE_NAME_KEY"
                                )
                            }

                            ImportType.DOCUMENT -> {
                                DesUtils.encryptToHex(
                                    System.currentTimeMillis()
                                        .toString() + "_d_" + AppHelp.instance.randomAlphanumeric(8) + i.suffix,
                                    "YOUR_FILE_NAME_KEY"
                                )
                            }

                            else -> {
                                DesUtils.encryptToHex(
                                    System.currentTimeMillis()
                                        .toString() + "_u_" + AppHelp.instance.randomAlphanumeric(8) + i.suffix,
                                    "YOUR_FILE_NAME_KEY"
                                )
                            }
                        }
                        // renameFileNoSuffix moves the file into currentDir under the hex name
                        // plus "+HT", the marker the end scan counts; a null result means the move
                        // failed.
                        val newFile2 = FileUtilObject.renameFileNoSuffix(
                            fileAsync,
                            i.currentDir,
                            currentHexPath + "+HT"
                        )
                        if (newFile2 != null) {
                            LogUtils.logTrace("进行新版本数据迁移 迁移成功,$index")
                            i.currentPath = newFile2.absolutePath
                            // Takes the parent of the parent: for ".../.lock_box/photo/2/<hex>+HT"
                            // this gives ".../.lock_box/photo", leaving out the bucket directory.
                            i.currentParentDir = newFile2.parentFile.parent
                            // The old download and mask rows are deleted before the insert;
                            // mask-table records carry taskId -1 and unfinished downloads carry
                            // fileMaskInfoId 0.
                            DownloaderRepository.deleteById(i.taskId)
                            PictureHandleTool.hiddernFileInfoDao.deleteByKey(i.fileMaskInfoId)
                            appDb.localFilesInfoDao.insert(i)
                            successfulTasks++
                        } else {
                            // On a failed rename nothing is deleted or inserted, so the old rows
                            // and the old file stay where they were.
                            failTasks++
                            LogUtils.logTrace("进行新版本数据迁移 文件迁移到新路径失败:${index}  " + i.toString())
                        }
                    } else {
                        // A missing old file still produces a row, and it is counted as a success.
                        LogUtils.logTrace("进行新版本数据迁移 迁移失败 旧文件不存在:${index}  " + i.toString())
                        // isExists is forced to false unless downloadStatus is 1.
                        if (i.downloadStatus != 1) {
                            i.isExists = false
                        }
                        DownloaderRepository.deleteById(i.taskId)
                        PictureHandleTool.hiddernFileInfoDao.deleteByKey(i.fileMaskInfoId)
                        appDb.localFilesInfoDao.insert(i)
                        successfulTasks++
                    }
                } else {
                    // Records with an empty currentPath, such as unfinished downloads, are
                    // inserted with their rewritten directories but with no file.
                    LogUtils.logTrace("进行新版本数据迁移 迁移失败 文件地址为空:${index}  " + i.toString())
                    DownloaderRepository.deleteById(i.taskId)
                    PictureHandleTool.hiddernFileInfoDao.deleteByKey(i.fileMaskInfoId)
                    appDb.localFilesInfoDao.insert(i)
                    successfulTasks++
                }
            }
            // Reached for every item, including items skipped for lack of space.
            progress = index
            // operateDatabaseDB is set on every iteration unless it is already
            // true.
            if (!AppPreferences.operateDatabaseDB) {
                AppPreferences.operateDatabaseDB = true
            }
            LogUtils.logTrace("进行新版本数据迁移 当前进度:${progress} total：${total}  successfulTasks：${successfulTasks}  failTasks：${failTasks}")
            // Only progress and total are published as progress data; the success and failure
            // counts appear only in the final result.
            val intputData = workDataOf(
                "progress" to progress,
                "total" to total,
            )
            setProgressAsync(intputData)
            // The stored index makes progress readable outside WorkManager.
            ConfigMMKV.fileMigrationIndex = progress

        }

        // These stay 0 if the hidden root does not exist.
        var newLocalFileCount = 0
        var newLocalComplianceFileCount = 0
        var newFileDatabaseCount = 0
        var newFileDatabaseUndownloadCount = 0
        // Counts all rows and the incomplete rows in the new table, then walks HIDDEN_ROOT_PATH
        // recursively, skipping paths that contain "back_up" or ".cfg"; onComplete sends these
        // numbers as transfer_log_end.
        CoroutineLauncher.launch {
            newFileDatabaseCount = appDb.localFilesInfoDao.loadAllInt()

            newFileDatabaseUndownloadCount =
                appDb.localFilesInfoDao.searchIncompleteQuantityInt()

            var hiddenAndroidDirPath =
                PictureConstant.HIDDEN_ROOT_PATH
            val hiddenAndroidDir = File(hiddenAndroidDirPath)
            if (hiddenAndroidDir.exists()) {
                // walk returns a lazy sequence, so each toList below traverses the tree again.
                val allHiddenAndroidFileListAsync =
                    hiddenAndroidDir.walk()
                        .filter { file ->
                            file.isFile && !file.absolutePath.contains("back_up") && !file.absolutePath.contains(
                                ".cfg"
                            )
                        }

                // 迁移后的合规文件以 +HT 结尾
                newLocalFileCount = allHiddenAndroidFileListAsync.toList().size
                newLocalComplianceFileCount =
                    allHiddenAndroidFileListAsync.filter { it.absolutePath.endsWith("+HT") }
                        .toList().size
            }

        }.onComplete {
            EventHelp.uploadWithAppContext(
                name = "transfer_log_end", map = mapOf(
                    "task_id" to this@FileMigrationWorker.id.toString(),
                    "new_local_file_count" to newLocalFileCount.toString(),
                    "new_local_compliance_file_count" to newLocalComplianceFileCount.toString(),
                    "new_file_database_count" to newFileDatabaseCount.toString(),
                    "new_file_database_undownload_count" to newFileDatabaseUndownloadCount.toString()
                )
            )
        }

        // The migration flag and the stored total and index are cleared only on this success path.
        ConfigMMKV.isFileMigration = false
        ConfigMMKV.fileMigrationTotal = 0
        ConfigMMKV.fileMigrationIndex = 0
        val resultData = workDataOf(
            "progress" to progress,
            "successfulTasks" to successfulTasks,
            "total" to total,
            "failTasks" to failTasks
        )
        // The result carries the final progress index, both counters and the total.
        return@withContext Result.success(resultData)
    }
}

/*
 * Runs as a WorkManager coroutine job that moves a batch of media files, listed as JSON in a task
 * file, into numbered subfolders of a target directory under random encoded names. doWork checks
 * the inputs and free space, then asks resolveNextFile for the highest stored id. It uses
 * splitAtIndex and 1000-item chunks to spread items over subfolders named by order / 1000. Each
 * moved file gets a LocalFilesInfo row and loses its MediaStore entry, while missing or unmoved
 * files only raise the fail count. The counters are shared state that feed every progress update
 * and the final success or failure Data.
 */
package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.config.AppPreferences
import com.google.gson.reflect.TypeToken
import com.fentador.cylaro.BaseApp
import com.arialyy.aria.util.CommonUtil
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.importfile.manager.MediaInfo
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.JsonConfig
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.apphelp.AppHelp
import T9.PictureConstant
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileImportWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    /**
     * Counters live on the worker and are reset at the start of doWork. They are copied into every
     * progress and result Data, so a failure returned mid-run still reports how far the batch got.
     */
    var progress: Int = 0
    var successCount = 0
    var failCount = 0
    var total: Int = 0
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            progress = 0
            successCount = 0
            failCount = 0
            total = 0
            try {
                // 获取 Data 中的数据
                total = inputData.getInt("totalTasks", 0)  // 获取 totalTasks
                // The task file path is required. A path that does not exist ends the work with
                // WORK_ERROR_FILE before anything is read or moved.
                val taskFile = inputData.getString("taskFile") // 需要移动的文件列表 taskFile
                if (!File(taskFile).exists()) {
                    LogUtils2.logMessageWithTag(TAG, "文件不存在")
                    return@withContext Result.failure(workDataOf(PRO_PROGRESS to progress, PRO_TOTAL to total, PRO_SUCCESS_TASKS to successCount, WORK_ERROR to WORK_ERROR_FILE))
                }
                // Gson parses the whole file into MediaInfo objects. Malformed JSON throws and is
                // turned into a WORK_ERROR_SHOW_TIP failure by the catch at the end.
                val taskJsonText = File(taskFile).readText() // 读取 JSON 数据

                // 反序列化为对象列表
                val mediaInfoList: List<MediaInfo> = JsonConfig.DEFAULT_INSTANCE.gson.fromJson(taskJsonText, object : TypeToken<List<MediaInfo>>() {}.type)
                // A totalTasks of 0 counts as not given and is replaced by the parsed size. A
                // supplied value wins, so progress totals follow the caller's number.
                if (total == 0) {
                    total = mediaInfoList.size
                }

                val targetDirectory = inputData.getString("targetDirectory") // 需要移动的文件目标目录 targetDirectory
                if (targetDirectory.isNullOrEmpty()) {
                    return@withContext Result.failure(workDataOf(PRO_PROGRESS to progress, PRO_TOTAL to total, PRO_SUCCESS_TASKS to successCount, WORK_ERROR to WORK_ERROR_DIR))
                }
                // Creating the folder is tried first. If it still does not exist afterwards, the
                // work fails with WORK_ERROR_SPACE, while WORK_ERROR_DIR is kept for a null or
                // empty path.
                FileUtilObject.createDirectory(targetDirectory)
                val targetDirectoryFile = File(targetDirectory)
                if (!targetDirectoryFile.exists()) { // 判断路径是否可用
                    LogUtils2.logMessageWithTag(TAG, "空间不足或者文件夹不存在: ${!targetDirectoryFile.exists()} --- ${targetDirectoryFile.freeSpace}  --- ${mediaInfoList.maxBy { it.size }.size}")
                    return@withContext Result.failure(workDataOf(PRO_PROGRESS to progress, PRO_TOTAL to total, PRO_SUCCESS_TASKS to successCount, WORK_ERROR to WORK_ERROR_SPACE))
                }

                // Only the single largest item is compared with free space. maxBy throws on an
                // empty list, so an empty task file ends in the catch with WORK_ERROR_SHOW_TIP.
                if (targetDirectoryFile.freeSpace < mediaInfoList.maxBy { it.size }.size) { // 判断最大的文件是否可以存进去
                    LogUtils2.logWarning("${targetDirectoryFile.freeSpace},,,${mediaInfoList.maxBy { it.size }.size}")
                    return@withContext Result.failure(workDataOf(PRO_PROGRESS to progress, PRO_TOTAL to total, PRO_SUCCESS_TASKS to successCount, WORK_ERROR to WORK_ERROR_SPACE_BIG))
                }

                // An unknown type string makes valueOf throw, which ends in the catch. OTHER means
                // each item's own type is used later.
                val fileTypeStr = inputData.getString("fileType") ?: "OTHER"  // 从 Data 中获取类型
                val fileType = ImportType.valueOf(fileTypeStr)
                // nextIndex is the highest stored id, or 1 when the table is empty. nextTargetDir
                // is the subfolder for its thousand-block.
                val (nextIndex, nextTargetDir) = resolveNextFile(targetDirectory)

                // data is how many items still fit in the current thousand-block. For example,
                // highest id 2350 gives folder 2 and 3000 - 2350 = 650. With no records, nextIndex
                // is 1, the folder is 0 and 999 items fit.
                val data = if (nextIndex == 0) {
                    1000
                } else {
                    (nextIndex / 1000 + 1) * 1000 - nextIndex
                }


                val mediaInfoSection = mutableListOf<List<MediaInfo>>() // 分割成一千个
                // splitAtIndex returns the whole list as section1 when it is not longer than data,
                // so small batches all land in nextTargetDir.
                val (section1, section2) = splitAtIndex(mediaInfoList, data)
                section1.forEach {
                    it.targetDir = nextTargetDir
                }
                mediaInfoSection.add(section1)
                if (section2.isNotEmpty()) {
                    val section2Files = section2.chunked(1000)
                    section2Files.forEachIndexed { index, infos ->
                        val firstIndex = index + 1
                        // Chunk k (from 0) gets folder number k + 1 + nextIndex / 1000. Continuing
                        // the 2350 example, chunk 0 goes to folder 3 and chunk 1 to folder 4. The
                        // added index stays under 1000, so it never changes the folder.
                        infos.forEachIndexed { index, mediaInfo ->
                            val order = firstIndex * 1000 + nextIndex / 1000 * 1000 + index
                            mediaInfo.targetDir = targetDirectory + File.separator + order / 1000
                        }
                        mediaInfoSection.add(infos)
                    }
                }

                // Sections are processed in order, with isStopped checked before each item. Files
                // already moved stay moved and recorded when the stop failure is returned.
                mediaInfoSection.forEach { perseList ->
                    for (mediaInfo in perseList) { // 遍历任务列表
                        if (isStopped) {
                            return@withContext Result.failure(workDataOf(PRO_PROGRESS to progress, PRO_TOTAL to total, PRO_SUCCESS_TASKS to successCount, WORK_ERROR to WORK_ERROR_STOP))
                        }
                        // A vanished source counts as a failure but still advances progress below.
                        if (!File(mediaInfo.path).exists()) { // 文件被删掉了
                            failCount += 1
                            LogUtils2.logMessage("移动失败了 原始路劲不存在  $mediaInfo")

                        } else { // 文件存在 开始移动文件到目标目录
                            var taskFileType = fileType
                            // When the job type is OTHER, each item's own type picks the extension
                            // fallback, the name prefix and the MediaStore collection.
                            if (taskFileType == ImportType.OTHER) {
                                taskFileType = mediaInfo.type
                            }
                            val oldParent = File(mediaInfo.path).parentFile.absolutePath
                            var fileExtension = FileUtilObject.getFileExtension(mediaInfo.path)
                            if (!fileExtension.startsWith(".")) {
                                fileExtension = ".$fileExtension"
                            }
                            // guessFileExtension gets the dotted extension together with the
                            // source path. Its result is used both in the new name and in the
                            // database row.
                            if (fileExtension.isNotEmpty()) {
                                fileExtension = AppHelp.instance.guessFileExtension(fileExtension, mediaInfo.path)
                            } else {
                                fileExtension = when (taskFileType) {
                                    ImportType.IMAGE -> {
                                        ".jpg"
                                    }

                                    ImportType.VIDEO -> {
                                        ".mp4"
                                    }

                                    else -> {
                                        ""
                                    }
                                }
                            }
                            // The type prefix is joined with the current time, eight random
                            // alphanumerics and the extension. That whole string is passed through
                            // PictureConstant.encryptString to form the stored file name.
                            val perfix = when (taskFileType) {
                                ImportType.AUDIO -> {
                                    "_a_"
                                }

                                ImportType.IMAGE -> {
                                    "_i_"
                                }

                                ImportType.VIDEO -> {
                                    "_v_"
                                }

                                ImportType.DOCUMENT -> {
                                    "_d_"
                                }

                                else -> {
                                    "_u_"
                                }
                            }
                            val randomName = PictureConstant.encryptString(System.currentTimeMillis().toString() + perfix + AppHelp.instance.randomAlphanumeric(8) + fileExtension)
                            FileUtilObject.createDirectory(mediaInfo.targetDir)
                            // The source file is moved into mediaInfo.targetDir under the encoded
                            // name plus a fixed suffix. A null or missing result counts as a
                            // failure, and nothing is written to the database.
                            val newFile = FileUtilObject.renameFileNoSuffix(oldFile = File(mediaInfo.path), parent = mediaInfo.targetDir, newFileName = "${randomName}+HT")

                            if (newFile == null || !newFile.exists()) { // 移动失败了
                                LogUtils2.logMessage("移动失败了")
                                failCount += 1
                            } else { // 移动成功了
                                LogUtils2.logMessage("移动成功:${newFile.absolutePath}")

                                var fullFileName = FileUtilObject.getFileNameWithoutExtension(mediaInfo.path)
                                // The original name without extension is cut to its first 203
                                // characters before it is stored.
                                if (fullFileName.length > 203) {
                                    fullFileName = fullFileName.substring(0, 203)
                                }
                                val newPath = newFile.absolutePath
                                val disPlayName = newFile.absolutePath
                                val dateAdded = System.currentTimeMillis()
                                // Both the new path and the display name field hold the moved
                                // file's absolute path. The MD5 is computed from the moved copy,
                                // and mediaInfo.targetDir and targetDirectory record the subfolder
                                // and the root.
                                val fileInfo = LocalFilesInfo(
                                    null,
                                    1,
                                    fullFileName,
                                    mediaInfo.path,
                                    oldParent,
                                    newPath,
                                    mediaInfo.targetDir,
                                    targetDirectory,
                                    disPlayName,
                                    taskFileType,
                                    mediaInfo.mimeType,
                                    mediaInfo.size,
                                    mediaInfo.width,
                                    mediaInfo.height,
                                    dateAdded,
                                    fileExtension,
                                    duration = mediaInfo.duration,
                                    createTimestamp = System.currentTimeMillis(),
                                    fileMD5 = CommonUtil.getFileMD5(newFile),
                                )
                                // The row is inserted before the MediaStore cleanup, so a failed
                                // cleanup still leaves the file recorded and counted as a success.
                                getAppDb().localFilesInfoDao.insert(fileInfo)
                                runCatching { // 删除媒体库数据
                                    // Without a stored uri, the entry is matched by its old path
                                    // and display name in the collection for the type. With one,
                                    // it is deleted directly by that uri. Any exception is only
                                    // logged.
                                    if (mediaInfo.uri.isNullOrBlank()) {
                                        val externalContent = when (taskFileType) {
                                            ImportType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                            ImportType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                            else -> MediaStore.Files.getContentUri("external")
                                        }
                                        val rowsDeleted = BaseApp.getApplicationInstance().contentResolver.delete(externalContent, MediaStore.Files.FileColumns.DATA + "=? AND " + MediaStore.Files.FileColumns.DISPLAY_NAME + "=?", arrayOf(mediaInfo.path, mediaInfo.displayName))
                                        LogUtils2.logMessage("删除媒体库数据 ${mediaInfo.path} $rowsDeleted")
                                    } else {
                                        BaseApp.getApplicationInstance().contentResolver.delete(Uri.parse(mediaInfo.uri), null, null)
                                        LogUtils2.logMessage("删除媒体库数据 ${mediaInfo.uri}")
                                    }
                                }.onFailure {
                                    LogUtils2.logWarning("删除媒体库数据失败 " + it.message)
                                }
                                successCount += 1
                            }
                        }
                        // Progress moves on for every item, moved or not, so inside the loop
                        // progress equals successCount plus failCount.
                        progress += 1 // 每处理一个就更新进度
                        // The preference flag is set after the first processed item, whether it
                        // succeeded or failed.
                        if (!AppPreferences.operateDatabaseDB) {
                            AppPreferences.operateDatabaseDB = true
                        }
                        // 更新进度
                        setProgressAsync(workDataOf(PRO_PROGRESS to progress, PRO_TOTAL to total, PRO_SUCCESS_TASKS to successCount, PRO_FAIL_TASKS to failCount))
                    }
                }

                // 返回成功结果和成功任务数
                LogUtils2.logMessage("成功失败数量 successfulTasks:$successCount ")
                // Success is returned even when every item failed. Callers read successfulTasks
                // against total to tell, and failTasks appears only in progress updates.
                Result.success(workDataOf(PRO_PROGRESS to progress, PRO_TOTAL to total, PRO_SUCCESS_TASKS to successCount))
            } catch (e: Exception) {
                // Any exception from the file read, parsing, valueOf, maxBy, the moves or the
                // database ends here, with WORK_ERROR_SHOW_TIP and the counters reached so far.
                e.printStackTrace()
                LogUtils2.logMessageWithTag(TAG, "Exception error：${e.message}")
                // 记录异常信息
                Result.failure(workDataOf(PRO_PROGRESS to progress, PRO_TOTAL to total, PRO_SUCCESS_TASKS to successCount, WORK_ERROR to WORK_ERROR_SHOW_TIP))
            }
        }
    }

    /**
     * Reads the record with the highest id, and a null id is treated as 1. The folder is id /
     * 1000, so id 2350 maps to path/2, and an empty table maps to path/0 with index 1.
     */
    fun resolveNextFile(path: String): Pair<Int, String> {
        val maxIdRecord = getAppDb().localFilesInfoDao.getMaxIdRecord()
        if (maxIdRecord == null) {
            return Pair(1, "$path${File.separator}${0}")
        } else {
            val max = (maxIdRecord.id ?: 1L).toInt()
            return Pair(max, "$path${File.separator}${max / 1000}")
        }
    }

    /**
     * An index outside 0 until size, including one equal to the size, keeps the whole list in the
     * first part. The halves are subList views of the input list, not copies.
     */
    fun splitAtIndex(inputList: List<MediaInfo>, index: Int): Pair<List<MediaInfo>, List<MediaInfo>> {
        if (index < 0 || index >= inputList.size) {
            return Pair(inputList, emptyList())
        }
        val firstHalf = inputList.subList(0, index)
        val secondHalf = inputList.subList(index, inputList.size)
        return Pair(firstHalf, secondHalf)
    }

    /**
     * The Data keys are private, while the error codes are public so an observer can compare them
     * with failureType in the failure Data. WORK_ERROR_SPACE marks a folder missing after
     * creation, and WORK_ERROR_SPACE_BIG marks free space below the largest file.
     */
    companion object {
        private const val PRO_PROGRESS = "progress" // 进度 当前完成数量
        private const val PRO_TOTAL = "total" // 总数量
        private const val PRO_SUCCESS_TASKS = "successfulTasks" // 成功任务数量
        private const val PRO_FAIL_TASKS = "failTasks" // 失败任务数量
        private const val WORK_ERROR = "failureType" // 失败类型
        const val WORK_ERROR_FILE = 0 // 文件不存在
        const val WORK_ERROR_DIR = 1 // 目录不存在
        const val WORK_ERROR_SPACE = 2 // 空间不足
        const val WORK_ERROR_SPACE_BIG = 3 // 空间不足
        const val WORK_ERROR_STOP = 4 // 手动停止
        const val WORK_ERROR_SHOW_TIP = -1 // 弹出错误展示
        private const val TAG = "FileImportWorker"
    }
}

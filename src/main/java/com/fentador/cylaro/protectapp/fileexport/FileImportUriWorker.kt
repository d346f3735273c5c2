/*
 * Runs as a WorkManager coroutine worker on the IO dispatcher and copies files referenced by
 * content URIs into target folders, recording each copied file as a LocalFilesInfo row in the Room
 * database. doWork reads a JSON list of ImportUriTask from the file named by the "taskFile" input
 * and checks each task's target directory. It then splits the task's URIs into batches so that
 * each numbered subfolder holds up to 1000 files, and hands every URI to moveFile. The four
 * counters are reset at the start of each run and incremented by doWork, hasEnoughSpace and
 * moveFile, and progress is published after every URI. Every early exit goes through
 * createFailureResult, which reports a numeric failureType.
 */
package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.reflect.TypeToken
import com.arialyy.aria.util.CommonUtil
import com.fentador.cylaro.data.ImportUriTask
import com.fentador.cylaro.data.UriInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.JsonConfig
import com.fentador.cylaro.tool.UriUtil
import com.fentador.cylaro.tool.logMessage
import com.fentador.cylaro.tool.logMessageWithTag
import com.fentador.cylaro.tool.logWarning
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.picture.PictureHandleTool
import app.config.AppPreferences
import T9.PictureConstant
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileImportUriWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {


    /**
     * Counters shared by doWork and its helpers; they are reset at the start of doWork and copied
     * into every progress update and into the final Result.
     */
    var progressCount = 0
    var successfulCount = 0
    var failCount = 0
    var totalCount = 0


    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        logMessage("FileImportUriWorker pid: ${android.os.Process.myPid()}, uid: ${android.os.Process.myUid()}")

        progressCount = 0
        successfulCount = 0
        failCount = 0
        totalCount = 0

        try {
            // A "totalTasks" of 0 or a missing key falls back to the sum of infoList sizes over
            // all tasks, computed once the list is parsed.
            totalCount = inputData.getInt("totalTasks", 0)

            val filePath = inputData.getString("taskFile") ?: ""
            if (!File(filePath).exists()) {
                logMessage("文件不存在")
                return@withContext createFailureResult(0)
            }

            val jsonString = File(filePath).readText()
            val taskList: List<ImportUriTask> =
                JsonConfig.gson.fromJson(
                    jsonString,
                    object : TypeToken<List<ImportUriTask>>() {}.type
                )
            // For example, two tasks with 3 and 5 URIs give totalCount 8.
            if (totalCount == 0) {
                totalCount = taskList.sumOf { it.infoList.count() }
            }

            for (task in taskList) {
                val targetDirectory = task.targetDirectory
                // A task that fails this check ends the whole run with failureType 3, so later
                // tasks are not processed.
                if (!hasEnoughSpace(targetDirectory, task)) {

                    return@withContext createFailureResult(3)
                }

                val taskGroups = buildBatches(targetDirectory, task)

                for (infoList in taskGroups) {

                    for (uri in infoList) {
                        // Cancellation is checked before each URI, so a stopped run has copied
                        // only the URIs handled so far and reports failureType 4.
                        if (isStopped) return@withContext createFailureResult(4)

                        // 在 forEach 内执行移动文件操作
                        if (UriUtil.canOpenUri(applicationContext, uri.uri)) {
                            moveFile(uri, task, targetDirectory)
                        } else {
                            failCount++
                            logMessage("移动失败了 原始路劲不存在  $uri")
                        }

                        // Progress counts every URI handled, so progressCount equals
                        // successfulCount plus failCount for these URIs.
                        progressCount++//一个文件e就加一次  不管是否这次失败了。

                        if (!AppPreferences.operateDatabaseDB) {
                            AppPreferences.operateDatabaseDB = true
                        }

                        val workData = workDataOf(
                            "progress" to progressCount,
                            "total" to totalCount,
                            "successfulTasks" to successfulCount,
                            "failTasks" to failCount
                        )
                        // setProgressAsync does not suspend, so the loop keeps copying while
                        // observers receive the snapshot.
                        setProgressAsync(workData)
                    }
                }

                logMessage("成功失败数量 successfulTasks:${successfulCount} ")

            }

            // 返回最后的成功数据
            val successData = workDataOf(
                "progress" to progressCount,
                "total" to totalCount,
                "successfulTasks" to successfulCount
            )
            // The success data carries no fail count, and any per-file failures are reported only
            // through earlier progress updates.
            Result.success(successData)

        } catch (e: Exception) {
            e.printStackTrace()
            logMessageWithTag("FileImportWorker", "Exception error：${e.message}")
            // Any exception, including a JSON parse error, becomes failureType -1.
            createFailureResult(-1)
        }

    }


    /**
     * The failure codes used here are 0 for a missing task file, 3 for a rejected target
     * directory, 4 for a stopped worker and -1 for an exception.
     */
    private fun createFailureResult(
        failureTypeValue: Int,
    ): Result {
        val failData = workDataOf(
            "progress" to progressCount,
            "total" to totalCount,
            "successfulTasks" to successfulCount,
            "failureType" to failureTypeValue
        )

        return Result.failure(failData)
    }


    /**
     * Returns false if the directory path is null or empty, or if the folder still does not exist
     * after createDirectory. In those two cases every URI in the task is added to failCount. It
     * also returns false when free space is below the largest single file size, and in that case
     * failCount is left unchanged.
     */
    private fun hasEnoughSpace(
        targetDirectory: String?,
        task: ImportUriTask
    ): Boolean {
        if (targetDirectory.isNullOrEmpty()) {
            logMessage("目标目录路径为空，${task}")
            failCount += task.infoList.count()
            return false
        }

        FileUtilObject.createDirectory(targetDirectory)
        val targetFolder = File(targetDirectory)
        val hasSpace = targetFolder.exists()
        if (!hasSpace) {
            logMessage("空间不足或者文件夹不存在: ${!targetFolder.exists()} --- ${targetFolder.freeSpace}  --- ${task.infoList.count()}")
            failCount += task.infoList.count()
            return false
        } else {
            val freeSpace = targetFolder.freeSpace
            // maxOf throws on an empty infoList, and the catch in doWork turns that into
            // failureType -1.
            val maxSize = task.infoList.maxOf { it.size }
            if (freeSpace < maxSize) {
                logWarning("${targetFolder.freeSpace},,,${task.infoList.count()}")
                return false
            } else {
                return true
            }
        }
    }


    /**
     * 构建移动任务批次，首批补满当前目录，其余每1000个一组
     * @param targetDirectory 目标目录
     * @param task 包含所有待处理文件信息的任务
     * @return 分批后的列表
     */
    private fun buildBatches(
        targetDirectory: String?,
        task: ImportUriTask
    ): List<List<UriInfo>> {
        val (lastIndex, no) = PictureHandleTool.getFolderNo(targetDirectory.orEmpty())
        // The first batch fills up the current thousand block. For example, lastIndex 2350 gives
        // (2+1)*1000-2350 = 650 files, and lastIndex 0 gives a full batch of 1000.
        val firstBatchSize = when {
            lastIndex == 0 -> 1000
            else -> (lastIndex / 1000 + 1) * 1000 - lastIndex   //需要恰好完成
        }

        val result = mutableListOf<List<UriInfo>>()

        // 分割首个批次和剩余任务
        val (firstBatch, remainingTasks) = splitTasks(task.infoList, firstBatchSize)
        firstBatch.forEach {
            // First-batch files go to the folder value returned by getFolderNo, not to a path
            // built from targetDirectory.
            it.targetDir = no
        }
        result.add(firstBatch)

        // 处理剩余任务（每1000个一组）
        if (remainingTasks.isNotEmpty()) {
            val lastBatches = remainingTasks.chunked(1000)

            // 为每个批次添加目录编号信息
            lastBatches.forEachIndexed { batchIndex, batch ->
                val folderNo = 1 + batchIndex
                batch.forEachIndexed { index, uriInfo ->
                    val currentIndex = lastIndex / 1000 + folderNo
                    val currentId = currentIndex * 1000 + index
                    uriInfo.targetDir = targetDirectory + File.separator + (currentId / 1000)
                }
                result.add(batch)
            }
        }
        return result
    }


    /**
     * 把任务列表分成首批和剩余两部分
     */
    private fun splitTasks(
        tasks: List<UriInfo>,
        firstBatchSize: Int
    ): Pair<List<UriInfo>, List<UriInfo>> {

        return when {
            // If there are not more tasks than firstBatchSize, everything stays in the first batch
            // and no numbered batches follow.
            firstBatchSize < 0 || firstBatchSize >= tasks.size ->
                // 小任务直接合并
                tasks to emptyList()

            else ->
                // 分离首个子任务集
                tasks.subList(0, firstBatchSize) to tasks.subList(
                    firstBatchSize,
                    tasks.size
                )
        }
    }


    /**
     * 处理单个文件移动操作
     * @param uri 包含文件信息的URI对象
     * @param task 原始任务对象
     * @param targetDirectory 目标目录路径
     */
    private fun moveFile(uri: UriInfo, task: ImportUriTask, targetDirectory: String?) {
        val extension = "." + uri.extension
        val newFilename = generateFileName(task, extension)

        // The destination folder is created before each copy, because batched paths such as
        // targetDirectory/3 may not exist yet.
        FileUtilObject.createDirectory(uri.targetDir)
        val targetFile = FileUtilObject.copyFileFromUri(
            applicationContext,
            uri.uri,
            newFilename + "+HT",
            uri.targetDir
        )
        // A null or missing result counts as one failure, and nothing is written to the database.
        if (targetFile == null || !targetFile.exists()) {

            logMessage("移动失败了")
            failCount++
        } else {
            logMessage("移动成功:${targetFile.absolutePath}")
            var fileName =
                uri.fileName.removeSuffix("." + uri.extension)
            // The original name, without its extension, is cut to at most 203 characters before it
            // is stored.
            if (fileName.length > 203) {
                fileName = fileName.substring(0, 203)
            }
            val item = LocalFilesInfo(
                null,
                1,
                fileName,
                "",
                "",
                targetFile.absolutePath,
                uri.targetDir,
                targetDirectory.orEmpty(),
                targetFile.absolutePath,
                task.type,
                uri.mimeType.orEmpty(),
                uri.size,
                0,
                0,
                System.currentTimeMillis(),
                extension,
                0.0f,
                0L,
                createTimestamp = System.currentTimeMillis(),
                fileMD5 = CommonUtil.getFileMD5(targetFile)
            )

            // The row is inserted synchronously on this IO thread, and successfulCount goes up
            // only after the insert returns, so an insert exception reaches the catch in doWork.
            val app = appDb
            app.localFilesInfoDao.insert(item)
            successfulCount++
        }
    }


    /**
     * Builds the stored name from the current milliseconds, a type tag, eight random alphanumeric
     * characters and the extension. The whole string is then passed through
     * PictureConstant.encryptString, and moveFile appends "+HT" to the result.
     */
    private fun generateFileName(task: ImportUriTask, extension: String): String {
        val time = System.currentTimeMillis()

        val string = when (task.type) {
            ImportType.IMAGE -> "_i_"
            ImportType.VIDEO -> "_v_"
            ImportType.AUDIO -> "_a_"
            ImportType.DOCUMENT -> "_d_"
            else -> "_u_"
        }

        var newFilename = "${time}${string}${AppHelp.randomAlphanumeric(8)}"
        newFilename = newFilename + extension
        return PictureConstant.encryptString(newFilename)
    }
}

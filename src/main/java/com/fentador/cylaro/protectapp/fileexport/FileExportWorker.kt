/*
 * Moves a batch of files, listed in a JSON task file, out to a target directory as a background
 * WorkManager job, then registers each moved file with the Android media store. doWork reads three
 * input keys and checks free space against the largest file. For each task it records a
 * compensation entry in ConfigMMKV, moves the file, updates the Room table and inserts a
 * MediaStore row. Files whose MediaStore insert fails are handed to MediaScannerConnection on the
 * main thread at the end. Outcomes come back as Result data: failureType 0, 1, 2 or -1 on failure,
 * or successType 1 with a count on success.
 */
package com.fentador.cylaro.protectapp.fileexport

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.config.AppPreferences
import app.config.ConfigMMKV
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.data.CompensateBean
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.explore.SdTool
import com.fentador.cylaro.tool.picture.PictureHandleTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import T9.PictureConstant
import java.io.File

/**
 * Runs on Dispatchers.IO; only the final media scan switches to the main thread. The input keys
 * are targetDirPath, actionType and taskFile.
 */
class FileExportWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // An empty or absent targetDirPath means each file goes to its own per-task location;
        // otherwise every file goes to this one directory.
        val targetDirPath = inputData.getString("targetDirPath")
        val actionTypeStr = inputData.getString("actionType")
        val taskFilePath = inputData.getString("taskFile")
        try {
            // A missing task file ends the job at once with failureType 0, before any file is
            // touched.
            if (!File(taskFilePath).exists()) {
                return@withContext Result.failure(
                    Data.Builder()
                        .put("failureType", 0)  // 特定失败原因标识
                        .build()

                )
            }
            val fileContent = File(taskFilePath).readText();
            // The task file holds a JSON array of LocalFilesInfo; the list order is the order in
            // which files are moved and progress is reported.
            val tasksTemp: List<LocalFilesInfo> = Gson().fromJson(fileContent, object : TypeToken<List<LocalFilesInfo?>>() {}.type)


            // Files from these app-owned folders are treated like the hidden and browser cache
            // folders, so they go to the box path instead of their own folder. A null folder falls
            // back to an empty path.
            val appPicPath = PictureHandleTool.getAppPicPath(AppContextHolder.getAppContext())?.absolutePath?:""
            val appVideoPath = PictureHandleTool.getAppVideoPath(AppContextHolder.getAppContext())?.absolutePath?:""
            //检查空间
            if (TextUtils.isEmpty(targetDirPath)){
                // Only the largest single file is compared with free space, not the batch total.
                // On an empty list maxBy throws, and the outer catch returns failureType -1.
                val sz = tasksTemp.maxBy { it.size }.size//因为可能跨目录还档 用文件最大值
                tasksTemp.forEach {
                    // The result is a Boolean telling whether the parent folder of originalPath
                    // exists or was created.
                    val file = File(it.originalPath).parentFile?.let { parentFile ->
                        if (!parentFile.exists()) {
                            // Folders under .imghider are not created here and count as ready.
                            if (it.originalPath.contains(".${"imghider"}")) {
                                true  // 视为成功（不需要创建）
                            } else {
                                parentFile.mkdirs()  // 尝试创建目录
                            }
                        } else {
                            true  // 目录已存在，视为成功
                        }
                    } ?: false  // 处理 parentFile 为 null 的情况
                    // A failed folder creation blanks originalPath, so the target selection below
                    // sends that file to the box path.
                    if (!file){
                        LogUtils2.logMessage("reMaskFile 还原路径创建父文件夹失败 ${it.originalPath}")
                        it.originalPath = ""
                    }
                }
                val singlePath = tasksTemp.find { !TextUtils.isEmpty(it.originalPath) }?.originalPath
                val mypicPath = PictureConstant.getMyBoxPath(actionTypeStr?:"")
                val parent = File(mypicPath).parent
                // Only the first task that still has an originalPath decides which volume is
                // checked for space.
                val zeroOriginPath = tasksTemp.find { !TextUtils.isEmpty(it.originalPath) }
                if (zeroOriginPath != null) {
                    if (zeroOriginPath.originalPath.contains("/.imghider/") || zeroOriginPath.originalPath.contains("cache/browser_download_cache")
                     || zeroOriginPath.originalPath.contains(appPicPath) || zeroOriginPath.originalPath.contains(appVideoPath)) {
                        val ratio = 0.88f
                        // Worked example: a largest file of 900 MB with 1000 MB free gives a limit
                        // of 880 MB. Since 900 > 880, the job fails with failureType 1.
                        val ry = sz > (SdTool.getAvailableSizeByPath(File(PictureConstant.getMyBoxPath(actionTypeStr?:"")).parent) * ratio)
                        if (ry) {
                            return@withContext Result.failure(
                                Data.Builder()
                                    .put("failureType", 1)  // 特定失败原因标识
                                    .build()
                            )
                        }
                    }else{
                        //检查目标路径的可用空间
                        val ratio = 0.88f; // 空间阈值
                        // Free space is measured in the folder that held the first restorable
                        // file.
                        val dirPath = File(zeroOriginPath.originalPath).parent
                        val ry = sz > (SdTool.getAvailableSizeByPath(dirPath) * ratio)
                        if (ry){
                            return@withContext Result.failure(
                                Data.Builder()
                                    .put("failureType", 1)  // 特定失败原因标识
                                    .build()
                            )
                        }
                    }
                }
            }else{
                //其他目录

                val targetFile = File(targetDirPath)
                if (!targetFile.exists()) {
                    // The target folder is created unless it lies under .imghider.
                    if (targetDirPath != null && !targetDirPath.contains(".${"imghider"}")) {
                        targetFile.mkdirs()
                    }
                }
                //比较空间
                val sz = tasksTemp.maxBy { it.size }.size//因为可能跨目录还档 用文件最大值
                val ratio = 0.88f; // 空间阈值
                // The same 0.88 rule as above, applied to the explicit target directory.
                val ry = sz > (SdTool.getAvailableSizeByPath(File(targetDirPath).absolutePath) * ratio)
                if (ry){
                    //检查目标路径的可用空间
                    return@withContext Result.failure(
                        Data.Builder()
                            .put("failureType", 1)  // 特定失败原因标识
                            .build()
                    )
                }
            }


            // results collects every moved file. results3 and results2 hold, index for index, the
            // path and MIME type of each file whose MediaStore insert failed.
            val results =  mutableListOf<String>()
            val results2 =  mutableListOf<String>()
            val results3 =  mutableListOf<String>()
            tasksTemp.forEachIndexed { index, task ->
                if (isStopped) {
                    // Cancellation is checked only between files, so a file already being moved is
                    // not interrupted. The count here is the number of media insert failures so
                    // far.
                    return@withContext Result.failure(
                        Data.Builder()
                            .put("failureType", 2)  // 特定失败原因标识
                            .put("count", results3.size)
                            .build()
                    )
                }
                // Hidden, cache or app folders, a blank originalPath, and source 2 all resolve to
                // the box path for actionType. Anything else returns to the folder of
                // originalPath.
                val targetPath = if (TextUtils.isEmpty(targetDirPath) ){
                    if (task.originalPath.contains("/.imghider/")||task.originalPath.contains("cache/browser_download_cache")||task.originalPath.contains(appPicPath)||task.originalPath.contains(appVideoPath)){
                        PictureConstant.getMyBoxPath(actionTypeStr?:"")
                    }else{
                        if (TextUtils.isEmpty(task.originalPath)) {
                            //为空 原路径
                            PictureConstant.getMyBoxPath(actionTypeStr?:"")
                        }else{
                            if (task.source == 2) {
                                PictureConstant.getMyBoxPath(actionTypeStr?:"")
                            }else{
                                if (task.originalPath.contains("/.imghider/")||task.originalPath.contains("cache/browser_download_cache")){
                                    PictureConstant.getMyBoxPath(actionTypeStr?:"")
                                }else{
                                    File(task.originalPath).parent?:""
                                }
                            }

                        }
                    }
                } else { targetDirPath ?: "" }
                task.toString()
                //当前文件 移动前 记录下来
                val s = if (ConfigMMKV.mExportList.isNullOrEmpty()) ArrayList<CompensateBean>() else Gson().fromJson<ArrayList<CompensateBean>>(
                    ConfigMMKV.mExportList, object : TypeToken<ArrayList<CompensateBean>?>() {}.getType())
                val id = task.id ?: 0L;
                s.add(0, CompensateBean(id, task.currentPath))
                ConfigMMKV.mExportList = Gson().toJson(s)

                // The suffix gets a leading dot if it lacks one, so "jpg" becomes ".jpg". A null
                // result skips all database and media work for that task.
                val file = FileUtilObject.renameFileNotCovered(File(task.currentPath), targetPath, task.fileName, if (task.suffix.startsWith(".")) task.suffix else ".${task.suffix}")
                val sourceGone = !File(task.currentPath).exists()
                val targetExists = file?.exists()
                if (file != null) {
                    // Rows whose source is not 2 are removed as soon as the move succeeds; source
                    // 2 rows wait for the media store outcome below.
                    if (task.source != 2) {
                        appDb.localFilesInfoDao.deleteById(task.id ?: 0L);
                        appDb.localFilesInfoDao.delete(task);
                    }
                    // The flag is raised once any file has been moved and stays true.
                    if (!AppPreferences.operateDatabaseDB){
                        AppPreferences.operateDatabaseDB = true;
                    }



                    // Counted whether or not the later media insert succeeds, so the success count
                    // is the number of files moved.
                    results.add(file.absolutePath);

                    // Images and videos go to their own MediaStore tables; any other type goes to
                    // the generic files table.
                    val targetUri = when(task.fileType) {
                        ImportType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ImportType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }

                    runCatching {
                        //添加 媒体库
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DATA, file.absolutePath)
                            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                            put(MediaStore.MediaColumns.MIME_TYPE, task.mimeType)
                            put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis())
                            put(MediaStore.MediaColumns.SIZE, task.size)
                            if (task.fileType == ImportType.VIDEO) {
                                // The duration is multiplied by 1000 before storing, so 12 becomes
                                // 12000.
                                put(MediaStore.Video.VideoColumns.DURATION, task.duration * 1000)
                            }
                        }
                        // Any exception from insert is caught by runCatching and routed to
                        // onFailure, so the rest of the batch still runs.
                        val insertUri = BaseApp.getApplicationInstance().contentResolver.insert(targetUri, values)
                        LogUtils2.logMessage("添加媒体库数据 ${file.absolutePath} $insertUri")
                    }.onSuccess {
                        // A source 2 row is removed only after its media row has been added.
                        if (task.source == 2) {
                            appDb.localFilesInfoDao.deleteById(task.id ?: 0L);
                            appDb.localFilesInfoDao.delete(task);
                        }
                    }.onFailure { e ->
                        if (task.source == 2){
                            // On failure, a source 2 row is kept and stamped with the export time;
                            // other rows are deleted again.
                            task.exportTimestamp = System.currentTimeMillis()

                            appDb.localFilesInfoDao.update(task)
                        }else{
                            appDb.localFilesInfoDao.deleteById(task.id ?: 0L);appDb.localFilesInfoDao.delete(task)
                        }
                        // These lists feed the media scan after the loop.
                        results3.add(file.absolutePath);
                        results2.add(task.mimeType);
                        LogUtils2.logWarning("添加媒体库数据失败 ${e.message}")
                    }
                    // 进度更新
                    if (!isStopped) {
                        // index is zero-based, so with 5 tasks the last report is progress 4 of
                        // total 5. Files whose move returned null report nothing.
                        setProgressAsync(
                            Data.Builder()
                                .put("progress", index)
                                .put("total", tasksTemp.size)
                                .build()
                        )
                    }
                }
            }
            // 添加SD卡扫描刷新逻辑
            // 需要确保这是在主线程执行
            withContext(Dispatchers.Main) {
                // An empty results3 skips the scanner, and the scan callback ignores its results.
                if (results3.isNotEmpty()) {
                    try {
                        val ctx = AppContextHolder.appContext.applicationContext
                        MediaScannerConnection.scanFile(
                            ctx,
                            results3.toTypedArray<String>(),
                            results2.toTypedArray<String>(),
                            MediaScannerConnection.OnScanCompletedListener { _, _ -> }
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            // Reached only when the loop ran to the end without cancellation.
            return@withContext Result.success(
                Data.Builder()
                    .put("successType", 1)
                    .put("count", results.size)
                    .build()
            )
        }catch (e:Exception){
            e.message
            // Any exception, including a JSON parse error or an empty task list, ends here with
            // failureType -1 and the message under "error".
            return@withContext Result.failure(
                Data.Builder()
                    .put("failureType", -1)  // 特定失败原因标识
                    .put("error",e.message)
                    .build()
            )
        }
    }
}

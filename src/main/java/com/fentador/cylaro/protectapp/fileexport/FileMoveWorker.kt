/*
 * Restores or relocates a batch of LocalFilesInfo records listed in a JSON file whose path arrives
 * as worker input, all on the IO dispatcher. The isRecovery flag picks the branch. One branch
 * clears each record's recycle-bin timestamp in the database. The other physically moves each file
 * under the parentPath directory and saves its new location. Every handled item posts its index as
 * progress, and a stop request ends the loop early with a failure carrying that index.
 */
package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.FileUtilObject
import app.config.AppPreferences
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileMoveWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val taskFilePath = inputData.getString("taskFile")
        val newPath = inputData.getString("parentPath")
        val action = inputData.getString("actionType")
        val isRecoveryCheck = inputData.getBoolean("isRecovery", false)
        try {
            // A missing taskFile input makes the File constructor throw a NullPointerException,
            // which the catch below turns into failureType -1.
            val taskFile = File(taskFilePath)
            // failureType codes are 0 when the task file is gone, 1 when stopped while restoring,
            // 2 when stopped while moving, and -1 for any exception.
            if (!taskFile.exists()) {

                val data = workDataOf("failureType" to 0)
                return@withContext Result.failure(data)
            }
            val json = taskFile.readText()
            val selectedFiles: List<LocalFilesInfo> = Gson().fromJson(json, FileListTypeToken().type)
            // successType：1 全部成功，2 有文件未能移动
            var isSuc = 1
            if (isRecoveryCheck) {
                // Restore path: notes need no folder, and every other type gets its directory
                // recreated before its row is marked restored with deleteTimestamp 0.
                selectedFiles.forEachIndexed { idx, file ->
                    if (isStopped) {
                        // The progress value is the index of the first unhandled item, so stopping
                        // at idx 3 means items 0 to 2 were done.
                        val data = workDataOf("failureType" to 1, "progress" to idx)
                        return@withContext Result.failure(data)
                    }
                    if (file.fileType != ImportType.NOTE) {
                        FileUtilObject.createDirectory(file.currentDir)
                    }

                    file.deleteTimestamp = 0L
                    file.updateTime = System.currentTimeMillis()
                    appDb.localFilesInfoDao.updateRecycleBinRecovery(
                        file.id ?: 0L, file.deleteTimestamp, file.updateTime
                    )
                    // Marks that the database was written; the preference is assigned only while
                    // it is still false.
                    if (!AppPreferences.operateDatabaseDB) AppPreferences.operateDatabaseDB = true
                    if(!isStopped) {
                        setProgressAsync(workDataOf("progress" to idx))
                    }
                }
                // 此结果未被返回，最终返回下方的 successType
                val returnData = workDataOf("successType" to 0, "count" to selectedFiles.size)
                Result.success(returnData)
            }else{
                selectedFiles.forEachIndexed { idx, file ->
                    if (isStopped) {

                        val data = workDataOf("failureType" to 2, "progress" to idx)
                        return@withContext Result.failure(data)
                    }

                    // A source file that is already gone counts as a partial failure, and the item
                    // is skipped without changing its record.
                    if (!File(file.currentPath).exists()){
                        isSuc =(2)
                        return@forEachIndexed
                    }

                    // Rebases the directory onto the new parent; for example, currentDir /a/b/c
                    // with currentParentDir /a/b and parentPath /x becomes /x/c. A missing
                    // parentPath throws here and ends as failureType -1.
                    file.currentDir = file.currentDir.replace(file.currentParentDir, newPath!!)
                    file.currentParentDir = newPath


                    FileUtilObject.createDirectory(file.currentDir)
                    // Moves the file into the new directory under its current name. The row is
                    // saved only when the returned file exists; otherwise successType becomes 2.
                    val ret = FileUtilObject.renameFileNoSuffix(File(file.currentPath), file.currentDir, File(file.currentPath).name)
                    if(ret!=null&&ret.exists()){
                        file.currentPath = ret.absolutePath?:""
                        file.updateTime = System.currentTimeMillis()

                        appDb.localFilesInfoDao.update(file)
                        if (!AppPreferences.operateDatabaseDB) AppPreferences.operateDatabaseDB =
                            true
                    }else{
                        isSuc =(2)
                    }

                    if (!AppPreferences.operateDatabaseDB) AppPreferences.operateDatabaseDB = true
                    if(!isStopped) {
                        setProgressAsync(workDataOf("progress" to idx))
                    }
                }
            }
            // On the restore path isSuc stays 1, since only the move loop sets it to 2.
            val returnData = workDataOf("successType" to isSuc, "count" to selectedFiles.size)
            Result.success(returnData)
        } catch (e: Exception) {
            val data = workDataOf("failureType" to -1, "error" to e.message)
            Result.failure(data)
        }
    }


}

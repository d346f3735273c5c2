/*
 * Runs as a WorkManager coroutine job on the IO dispatcher. It reads a JSON file whose path comes
 * in as "taskFile", parses it into LocalFilesInfo records and handles each one in order. Each
 * record is either soft-deleted by setting a delete timestamp, or has its file removed and its
 * database row deleted or updated. Progress is reported by index, and each failure carries a
 * failureType code.
 */
package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.config.AppPreferences
import app.config.ConfigMMKV
import com.google.gson.Gson
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.NoteUtils
import event.DataDeletedEvent
import org.greenrobot.eventbus.EventBus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileDeleteWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    // 彻底删除文件
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // 获取任务的参数
            val isSelect = inputData.getBoolean("isSelect", false)
            val id = inputData.getString("taskFile")
            val isInTrash = inputData.getBoolean("isInTrash", false)
            val isDeleteSourceFile = inputData.getBoolean("isDeleteSourceFile", false)
            try {
                // failureType 0 means the task file is missing, as distinct from 1 for a stopped
                // job and -1 for an exception.
                if (!File(id).exists()) {
                    return@withContext Result.failure(workDataOf(Pair("failureType", 0)))
                }
                val json = File(id).readText()
                val listLocalFilesInfo: List<LocalFilesInfo> =
                    Gson().fromJson(json, LocalFilesInfoListToken().type)
                for (index in listLocalFilesInfo.indices) {
                    // This check runs before each record, so earlier records stay processed;
                    // stopping at index 3 of 10 returns progress 3 and count 10.
                    if (isStopped) {
                        return@withContext Result.failure(
                            workDataOf(
                                Pair("failureType", 1),
                                Pair("progress", index),
                                Pair("count", listLocalFilesInfo.size)
                            )
                        )
                    }
                    listLocalFilesInfo[index].updateTime = System.currentTimeMillis()
                    // Only a selected record that is not already in the trash is soft-deleted: it
                    // keeps its file and row, and the update saves the new deleteTimestamp.
                    if (!isInTrash && isSelect) {
                        listLocalFilesInfo[index].deleteTimestamp =
                            System.currentTimeMillis()
                        appDb
                            .localFilesInfoDao
                            .update(listLocalFilesInfo[index])
                    } else {
                        // The file at currentPath is removed and isDelete is set before any
                        // database write, so an update below stores isDelete as true.
                        ConfigMMKV.addDeleteFile(listLocalFilesInfo[index])
                        FileUtilObject.deleteFiles(File(listLocalFilesInfo[index].currentPath))
                        NoteUtils.removeNoteMedia(listLocalFilesInfo[index])
                        listLocalFilesInfo[index].isDelete = true
                        // A record with source 2 keeps its row, updated with isDelete, unless it
                        // is isNoShow or isDeleteSourceFile was requested; records from any other
                        // source always lose their row and post a DataDeletedEvent.
                        if (listLocalFilesInfo[index].source == 2) {
                            if (listLocalFilesInfo[index].isNoShow || isDeleteSourceFile) {
                                appDb.localFilesInfoDao
                                    .deleteById(listLocalFilesInfo[index].id ?: 0)
                                appDb.localFilesInfoDao
                                    .delete(listLocalFilesInfo[index])
                                EventBus.getDefault().post(DataDeletedEvent(listLocalFilesInfo[index]))
                            } else {
                                appDb.localFilesInfoDao
                                    .update(listLocalFilesInfo[index])
                            }
                        } else {
                            appDb.localFilesInfoDao
                                .deleteById(listLocalFilesInfo[index].id ?: 0)
                            appDb.localFilesInfoDao
                                .delete(listLocalFilesInfo[index])
                            EventBus.getDefault().post(DataDeletedEvent(listLocalFilesInfo[index]))
                        }
                    }
                    // The flag is set once any record has been written, whichever branch ran.
                    if(AppPreferences.operateDatabaseDB == false){
                        AppPreferences.operateDatabaseDB = true
                    }
                    // The value is the zero-based index just finished, so the last value reported
                    // for ten records is 9.
                    if (!isStopped) {
                        setProgressAsync(workDataOf(Pair("progress", index)))
                    }
                }
                // 返回任务成功结果
                return@withContext Result.success(workDataOf(Pair("count", listLocalFilesInfo.size)))
            } catch (e: Exception) {
                // 处理异常
                return@withContext Result.failure(
                    workDataOf(
                        Pair("failureType", -1),
                        Pair("error", e.message.toString())
                    )
                )
            }
        }
    }
}

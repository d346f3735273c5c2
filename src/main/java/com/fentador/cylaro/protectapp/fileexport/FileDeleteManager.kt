/*
 * Starts a background delete job and reports its progress. The file list is written as JSON to a
 * file in the app's files directory, and that file's path and the three flags go to
 * FileDeleteWorker through WorkManager input data. The job's state is passed to the caller's
 * callback. The request id is kept in ConfigMMKV so cancelDeletion can stop that exact job. The
 * context must be an AppCompatActivity, because the state observer is tied to its lifecycle.
 */
package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.config.ConfigMMKV
import com.google.gson.Gson
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

/**
 * 负责文件删除逻辑，封装 Worker 的调用，支持取消删除操作。
 */
class FileDeleteManager(private val context: Context) {
    private val workManager: WorkManager = WorkManagerImpl.getInstance(context)
    /**
     * Reset by each deleteTask and set by cancelDeletion; checked once the task file is written,
     * so a cancel in that gap stops the job from being enqueued.
     */
    var cancelled = false
    private lateinit var progressLiveData: Observer<WorkInfo>

    fun deleteTask(
        isInTrash: Boolean,
        isSelect: Boolean,
        isDeleteSourceFile: Boolean,
        fileMaskInfoList: List<LocalFilesInfo>,
        callback: (FileOperationScheduleBean) -> Unit = {},
    ) {
        cancelled = false
        // 将任务数据保存到文件，再把文件路径交给 Worker
        CoroutineLauncher.async { saveTaskToFile(fileMaskInfoList) }.onSuccess { taskFile ->
            val inputData = Data.Builder()
                .putString("taskFile", taskFile.absolutePath)
                .putBoolean("isSelect", isSelect)
                .putBoolean("isInTrash", isInTrash)
                .putBoolean("isDeleteSourceFile", isDeleteSourceFile)
                .build()

            val deleteWorkRequest = OneTimeWorkRequestBuilder<FileDeleteWorker>()
                .setInputData(inputData)
                .build()

            // RUNNING reports the worker's progress data, while the other states report its output
            // data.
            progressLiveData = Observer { workInfo ->
                when (workInfo.state) {
                    WorkInfo.State.BLOCKED, WorkInfo.State.FAILED,
                    WorkInfo.State.SUCCEEDED, WorkInfo.State.CANCELLED,
                    WorkInfo.State.ENQUEUED,
                        -> callback.invoke(
                        FileOperationScheduleBean(
                            workInfo.state,
                            workInfo.outputData
                        )
                    )

                    WorkInfo.State.RUNNING -> callback.invoke(
                        FileOperationScheduleBean(
                            workInfo.state,
                            workInfo.progress
                        )
                    )
                }

            }

            if (cancelled) {
                return@onSuccess
            }
            // Saved before enqueueing so cancelDeletion can target this request instead of every
            // tagged job.
            ConfigMMKV.deleteTaskUUid = deleteWorkRequest.id.toString()
            // Observing before enqueue means no state change is missed; the cast throws if the
            // context is not an activity.
            workManager.getWorkInfoByIdLiveData(deleteWorkRequest.id).observe(context as AppCompatActivity, progressLiveData)
            workManager.enqueue(deleteWorkRequest)

        }
    }

    /**
     * 取消 Worker 删除的进程。
     */
    fun cancelDeletion() {
        // This also covers a cancel that arrives while the task file is still being written.
        cancelled = true
        // With no stored id, every delete job (tagged with the worker class name) is cancelled.
        if (ConfigMMKV.deleteTaskUUid.isNullOrEmpty())
            workManager.cancelAllWorkByTag(FileDeleteWorker::class.java.name)
        else
            workManager.cancelWorkById(UUID.fromString(ConfigMMKV.deleteTaskUUid))
    }

    /**
     * WorkManager Data has a small size limit, so the list goes to a file. The file name is fixed,
     * so each call overwrites the previous task file.
     */
    private suspend fun saveTaskToFile(task: List<LocalFilesInfo>): File = withContext(Dispatchers.IO) {
        val file = File(AppContextHolder.appContext.applicationContext.filesDir, "task_data.txt")
        val json = Gson().toJson(task)
        file.writeText(json)
        file
    }
}

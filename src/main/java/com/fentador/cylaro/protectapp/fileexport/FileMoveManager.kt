/*
 * Writes the chosen files to a JSON task file on a coroutine, then enqueues a one-time
 * FileMoveWorker request whose input data carries that file's path and the move options. It also
 * forwards every WorkInfo state of the request to the caller's callback. moveTask and cancelMove
 * share two pieces of state: the stopped flag and the request id kept in ConfigMMKV. The context
 * must be an AppCompatActivity, because the progress LiveData is observed against its lifecycle.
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
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 文件移动管理器，负责文件移动任务的启动、取消及进度监听
class FileMoveManager(
    private val context: Context,
) {
    private val workManager: WorkManager = WorkManagerImpl.getInstance(context)
    /**
     * moveTask sets this to false and cancelMove sets it to true; it is read only after the task
     * file is saved, so a cancel during the save keeps the request from being enqueued.
     */
    var stopped = false

    /**
     * Assigned only inside the onSuccess handler, so it holds the observer of the latest request.
     */
    private lateinit var progressLiveData : Observer<WorkInfo>

    // 启动文件移动任务
    fun moveTask(
        isRecovery: Boolean,
        actionType: String,
        parentPath: String,
        fileMaskInfoList: MutableList<LocalFilesInfo>,
        callback: ((FileOperationScheduleBean) -> Unit) = {}
    ) {

        // Cleared first so that a cancel from an earlier run does not block this one.
        stopped = false

        // 将保存文件的任务提交到协程中
        val job = CoroutineLauncher.launch {
            // Notes are always kept, and other files only if they are not already under the
            // target; with parentPath "/a", a plain file in "/a" is dropped while a note in "/a"
            // and a file in "/b" are kept.
            val fileList = fileMaskInfoList.filter {
                it.fileType == ImportType.NOTE || it.currentParentDir != parentPath
            }
            saveTaskToFile(fileList)
        }

        // 监听任务完成后的回调
        job.onSuccess { file ->

            val movingFiles = fileMaskInfoList.filter { it.currentParentDir != parentPath }
            movingFiles.size.toString()

            // 将文件添加到 inputData 中传递给 FileMoveWorker
            val data = Data.Builder()
                .putString("taskFile", file.absolutePath)
                .putString("parentPath", parentPath)
                .putString("actionType", actionType)
                .putBoolean("isRecovery", isRecovery)
                .build()

            // 创建 OneTimeWorkRequest 请求
            val workRequest = OneTimeWorkRequestBuilder<FileMoveWorker>()
                .setInputData(data)
                .build()

            // Each state becomes a FileOperationScheduleBean; RUNNING passes progress data, and
            // every other handled state passes outputData.
            progressLiveData = Observer<WorkInfo> { workInfo ->
                when (workInfo.state) {
                    WorkInfo.State.BLOCKED -> callback(
                        FileOperationScheduleBean(
                            workInfo.state,
                            workInfo.outputData
                        )
                    )

                    WorkInfo.State.FAILED -> {
                        // 处理失败情况
                        callback(
                            FileOperationScheduleBean(
                                workInfo.state,
                                workInfo.outputData
                            )
                        )
                    }

                    // In WorkManager, outputData is only filled once work finishes, so live
                    // progress comes from workInfo.progress.
                    WorkInfo.State.RUNNING -> {
                        // 更新进度
                        callback(
                            FileOperationScheduleBean(
                                workInfo.state,
                                workInfo.progress
                            )
                        )
                    }

                    WorkInfo.State.SUCCEEDED -> {
                        // 任务成功完成
                        callback(
                            FileOperationScheduleBean(workInfo.state, workInfo.outputData)
                        )
                    }

                    WorkInfo.State.CANCELLED -> {
                        callback(
                            FileOperationScheduleBean(
                                workInfo.state,
                                workInfo.outputData
                            )
                        )
                    }

                    WorkInfo.State.ENQUEUED -> {
                        callback(
                            FileOperationScheduleBean(
                                workInfo.state,
                                workInfo.outputData
                            )
                        )
                    }
                }
            }

            // If cancelMove ran while the file was being saved, this skips storing the id,
            // observing and enqueueing.
            if (stopped) return@onSuccess
            // Stored so cancelMove can cancel this exact request instead of every job with the
            // tag.
            ConfigMMKV.moveTaskUUid = workRequest.id.toString()
            // The cast throws a ClassCastException if the manager was built with a context that is
            // not an AppCompatActivity.
            workManager.getWorkInfoByIdLiveData(workRequest.id).observe(
                context as AppCompatActivity,
                progressLiveData
            )
            workManager.enqueue(workRequest)
        }
    }

    // 将文件移动任务保存到文件中
    private suspend fun saveTaskToFile(task: List<LocalFilesInfo>): File {
        // Serialising and writing run on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) {
            // 在应用的内部目录中创建一个文件，用于存储任务数据
            val file =
                File(AppContextHolder.appContext.applicationContext.filesDir, "task_data.txt")

            // 将任务数据转换为 JSON 格式的字符串
            val gson = Gson()
            // An empty filtered list is written as an empty JSON array, and the worker is still
            // enqueued.
            val taskJson = gson.toJson(task)

            // 将数据写入文件
            file.writeText(taskJson)

            file
        }
    }

    // 取消正在进行的文件移动任务
    fun cancelMove() {
        ConfigMMKV.moveTaskUUid?.length
        stopped = true
        if (ConfigMMKV.moveTaskUUid.isNullOrEmpty()) {
            // A null or empty id cancels every file move job, found by its worker class tag.
            workManager.cancelAllWorkByTag(FileMoveWorker::class.java.name)
        } else {
            // UUID.fromString throws IllegalArgumentException if the stored text is not a valid
            // UUID, and the stored id is not cleared here.
            workManager.cancelWorkById(UUID.fromString(ConfigMMKV.moveTaskUUid))
        }
    }
}

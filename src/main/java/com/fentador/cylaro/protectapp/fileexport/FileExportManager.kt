/*
 * Hands a list of files to a WorkManager job and relays the job's state to a caller. exportTask
 * first writes the list as JSON to a file on the IO dispatcher. It then passes that file's path,
 * the target directory and the action type to FileExportWorker as input data. The shared busy flag
 * and the job id stored in ConfigMMKV let cancelExport stop a running job, or keep a pending one
 * from being enqueued at all.
 */
package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.config.ConfigMMKV
import com.google.gson.Gson
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileExportManager(private val context: Context) {

    /**
     * Set by cancelExport and cleared at the start of each exportTask; while it is true, an export
     * whose task file is still being written is not enqueued.
     */
    var busy: Boolean = false
    private lateinit var progressLiveData: Observer<WorkInfo>

    private val workManager: WorkManager = WorkManager.getInstance(context)

    fun cancelExport() {
        busy = true

        // With no stored id, every export job is cancelled through the worker class tag.
        if (ConfigMMKV.exportTaskUUid.isNullOrEmpty()) {
            workManager.cancelAllWorkByTag(FileExportWorker::class.java.name)
        } else {
            // UUID.fromString throws if the stored text is not a valid UUID.
            workManager.cancelWorkById(UUID.fromString(ConfigMMKV.exportTaskUUid))
        }
    }

    fun exportTask(
        actionType: String,
        targetDirPath: String,
        fileMaskInfoList: List<LocalFilesInfo>,
        callback: (FileOperationScheduleBean) -> Unit = { } //回调进度
    ) {
        busy = false
        CoroutineLauncher.launch { saveTaskToFile(fileMaskInfoList) }.onSuccess {
            //任务文件保存成功后回调
            val inputData = Data.Builder()
                .putString("taskFile", it.absolutePath)
                .putString("targetDirPath", targetDirPath)
                .putString("actionType", actionType)
                .build()
            val request = OneTimeWorkRequest.Builder(FileExportWorker::class.java)
                .setInputData(inputData)
                .build()

            // Blocked, enqueued and finished states report outputData, which WorkManager fills
            // only when the worker ends, while RUNNING reports the progress the worker publishes.
            progressLiveData = Observer<WorkInfo> {
                when (it.state) {
                    WorkInfo.State.BLOCKED,
                    WorkInfo.State.FAILED,
                    WorkInfo.State.SUCCEEDED,
                    WorkInfo.State.CANCELLED,
                    WorkInfo.State.ENQUEUED -> {
                        callback(FileOperationScheduleBean(it.state, it.outputData))
                    }

                    WorkInfo.State.RUNNING -> {
                        callback(FileOperationScheduleBean(it.state, it.progress))
                    }

                    else -> {}
                }
            }

            if (!busy) { //未被取消
                // The id is saved before enqueueing so cancelExport can target this job; observing
                // needs context to be an AppCompatActivity, and the observer is dropped when that
                // activity is destroyed.
                ConfigMMKV.exportTaskUUid = request.id.toString()
                // 监听工作的状态
                workManager.getWorkInfoByIdLiveData(request.id)
                    .observe(context as AppCompatActivity, progressLiveData)

                // 启动工作
                workManager.enqueue(request)
            }
        }
    }


    /**
     * Each call overwrites the same task_data.txt in filesDir, so every export replaces the
     * previous list.
     */
    private suspend fun saveTaskToFile(task: List<LocalFilesInfo>): File = withContext(Dispatchers.IO) {
        val localFile =
            File(AppContextHolder.appContext.applicationContext.filesDir, "task_data.txt")
        val gson = Gson()
        val taskJson = gson.toJson(task)
        localFile.writeText(taskJson)
        localFile
    }
}

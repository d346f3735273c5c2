/*
 * Queues one background import of URI-based task groups through WorkManager and reports its state
 * to a callback. enqueueImportUri counts the items across all groups and writes the groups as JSON
 * to a fixed file under filesDir. It passes only that file's path and the count to the worker.
 * onProgressChanged maps each observed state to a FileOperationScheduleBean that also records
 * whether more than one group was sent, and it posts a FileRestoreEvent when a finished run
 * imported at least one item. The request id goes to ConfigMMKV so cancelPendingWork can stop that
 * request.
 */
package com.fentador.cylaro.protectapp.fileexport

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.config.ConfigMMKV
import com.google.gson.Gson
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.data.ImportUriTask
import com.fentador.cylaro.tool.ContextUtils
import com.fentador.cylaro.tool.LogUtils2
import org.greenrobot.eventbus.EventBus
import event.FileRestoreEvent
import java.io.File
import java.util.UUID

/**
 * The activity is the LifecycleOwner for the observer, so callbacks arrive only while it is
 * started and stop once it is destroyed.
 */
class FileImportUriManager(private val activity: AppCompatActivity) {
    private val workManager: WorkManager = WorkManager.getInstance(activity.applicationContext)
    /**
     * Holds the item total of the latest enqueue and is overwritten by each call.
     */
    private var taskCount: Int = 0

    /**
     * Replaced on every enqueue; an older observer stays bound to its own request until the
     * activity is destroyed.
     */
    private lateinit var progressLiveData: Observer<WorkInfo>


    fun enqueueImportUri(
        task: List<ImportUriTask>,
        callback: (FileOperationScheduleBean) -> Unit = {}
    ) {
        // Items are counted across groups. For example, groups of 3 and 4 items give totalTasks 7,
        // and two groups make multipleCallback true; a single group of 10 gives 10 and false.
        taskCount = task.sumOf { it.infoList.size }
        val multipleCallback = task.size > 1
        // 创建导入任务
        val taskFile = writeUriTaskFile(task)

        // Only the file path and the count travel in Data, keeping the group list out of
        // WorkManager's size-limited input.
        val inputData = Data.Builder()
            .putString("taskFile", taskFile.absolutePath) // 创建文件时的路径
            .putInt("totalTasks", taskCount)
            .build()


        val importRequest = OneTimeWorkRequest.Builder(FileImportUriWorker::class.java).setInputData(inputData).build()
        // 观察导入任务
        progressLiveData = Observer { onProgressChanged(callback,multipleCallback,it) }

        // Saved before enqueueing so cancelPendingWork can target this request by id.
        ConfigMMKV.importUriTaskUUid = importRequest.id.toString()
        workManager.getWorkInfoByIdLiveData(importRequest.id).observe(activity, progressLiveData)
        workManager.enqueue(importRequest)
    }

    private fun writeUriTaskFile(fromItems: List<ImportUriTask>): File {
        // The file name is fixed, so each call replaces the previous contents.
        val file = File(ContextUtils.getApplicationContext().filesDir, "uri_task_data.txt")
        // 将任务数据写入文件
        file.writeText(Gson().toJson(fromItems))
        return file
    }


    fun cancelPendingWork() {
        // A non-empty saved id cancels just that request; an empty one falls back to
        // cancelAllWork, which stops every request in this WorkManager.
        if (ConfigMMKV.importUriTaskUUid!!.isNotEmpty()) {
            // 在这里获取workerId
            val workerId = UUID.fromString(ConfigMMKV.importUriTaskUUid)
            workManager.cancelWorkById( workerId)
        } else {
            workManager.cancelAllWork()
        }
    }
    companion object{
        /**
         * multipleCallback is passed unchanged into every bean, so the callback can tell a
         * multi-group run from a single one; ENQUEUED and BLOCKED invoke nothing, and unset keys
         * read as 0.
         */
        fun onProgressChanged(callback: (FileOperationScheduleBean) -> Unit,multipleCallback: Boolean, workInfo: WorkInfo) {
            when(workInfo.state){
                WorkInfo.State.ENQUEUED-> {
                }
                WorkInfo.State.RUNNING-> {
                    val progress = workInfo.progress.getInt("progress", 0)
                    val total = workInfo.progress.getInt("total", 0)
                    val successfulTasks = workInfo.progress.getInt("successfulTasks", 0)
                    callback.invoke( FileOperationScheduleBean(workInfo.state, workInfo.progress,multipleCallback))
                    LogUtils2.logMessageWithTag("progressLiveData4","${workInfo.state}  progress:${progress}  total:${total}  successfulTasks:${successfulTasks}")
                }
                WorkInfo.State.SUCCEEDED-> {
                    val progress = workInfo.outputData.getInt("progress", 0)
                    val total =  workInfo.outputData.getInt("total", 0)
                    val failTasks = workInfo.outputData.getInt("failTasks", 0)
                    val successfulTasks = workInfo.outputData.getInt("successfulTasks", 0)
                    callback.invoke(FileOperationScheduleBean(workInfo.state, workInfo.outputData,multipleCallback))
                    // Example: if 4 of 7 items succeed, successfulTasks is 4 and the event is
                    // posted; with 0 successes it is not.
                    if(successfulTasks > 0){
                        // 发送文件恢复后更新事件
                        EventBus.getDefault().post(FileRestoreEvent(0))

                    }
                    LogUtils2.logMessageWithTag("progressLiveData4","${workInfo.state}  progress:${progress}  total:${total}  failTasks:${failTasks}  successfulTasks:${successfulTasks}")
                }
                // FAILED reports output data like SUCCEEDED but posts no event, even when some
                // items succeeded.
                WorkInfo.State.FAILED-> {
                    val progress = workInfo.outputData.getInt("progress", 0)
                    val total = workInfo.outputData.getInt("total", 0)
                    val successfulTasks = workInfo.outputData.getInt("successfulTasks", 0)
                    callback.invoke(FileOperationScheduleBean(workInfo.state, workInfo.outputData,multipleCallback))
                    LogUtils2.logMessageWithTag("progressLiveData4","${workInfo.state}  progress:${progress}  total:${total}  successfulTasks:${successfulTasks}")
                }
                WorkInfo.State.BLOCKED-> {
                }
                WorkInfo.State.CANCELLED-> {
                    // Cancellation passes the progress data rather than output data and logs
                    // nothing.
                    callback.invoke(FileOperationScheduleBean(workInfo.state, workInfo.progress,multipleCallback))
                }
            }
        }

    }

}

/*
 * Queues one background import of media files through WorkManager and reports the worker's state
 * back to a caller. enqueueImport writes the item list as JSON to a fixed file under filesDir. It
 * then hands the worker only that file's path, the item count, the target folder and the import
 * type, and observes the request's WorkInfo. onProgressChanged turns each observed state into a
 * FileOperationScheduleBean for the callback, reading progress data while running and output data
 * once finished. The request id is saved in ConfigMMKV so cancelPendingWork can stop that request
 * later.
 */
package com.fentador.cylaro.protectapp.fileexport

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cylaro.adapter.ClickBinder
import app.config.ConfigMMKV
import com.google.gson.Gson
import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.importfile.manager.MediaInfo
import com.fentador.cylaro.tool.LogUtils2
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.UUID

/**
 * The activity is the LifecycleOwner for the observer, so progress callbacks arrive only while it
 * is started and stop once it is destroyed.
 */
class FileImportManager(private val activity: AppCompatActivity) {
    private val workManager: WorkManager = WorkManager.getInstance(activity)
    /**
     * Overwritten by each enqueueImport call with the size of the latest list, e.g. 12 for 12
     * items, and sent to the worker as totalTasks.
     */
    private var taskCount: Int = 0
    /**
     * Replaced on every enqueue; an earlier observer stays attached to its own request's LiveData
     * until the activity is destroyed.
     */
    private lateinit var progressLiveData: Observer<WorkInfo>


    /**
     * @param task 需要处理的文件
     * @param targetDirectory 需要存放到的文件夹路径
     */
    fun enqueueImport(task: List<MediaInfo>, targetDirectory: String, fileType: ImportType, callback: (FileOperationScheduleBean) -> Unit = {}) {
        taskCount = task.size
        // Passing a file path keeps the item list out of the input Data, which WorkManager limits
        // in size.
        val taskFile = writeTaskFile(task)

        val inputData = Data.Builder()
            .putString("taskFile", taskFile.absolutePath) // 创建文件时的路径
            .putInt("totalTasks", taskCount)
            .putString("targetDirectory", targetDirectory)
            .putString("fileType", fileType.name)
            .build()

        val importRequest = OneTimeWorkRequest.Builder(FileImportWorker::class.java).setInputData(inputData).build()

        progressLiveData = Observer { onProgressChanged(callback,it) }

        // Saved before enqueueing so cancelPendingWork can find this request by its id.
        ConfigMMKV.importTaskUUid = importRequest.id.toString()
        workManager.getWorkInfoByIdLiveData(importRequest.id).observe(activity, progressLiveData)
        workManager.enqueue(importRequest)
    }


    private fun writeTaskFile(fromItems: List<MediaInfo>):File{
        // The file name is fixed, so each call replaces the previous contents.
        val file = File(BaseApp.getApplicationInstance().filesDir, "task_data.txt")
        // 将任务数据写入文件
        file.writeText(Gson().toJson(fromItems))
        return file
    }


    fun cancelPendingWork() {
        // With no saved id, cancelAllWork stops every request in this WorkManager, not only
        // imports; otherwise only the saved request is cancelled.
        if ( ConfigMMKV.importTaskUUid.isNullOrEmpty()) {
            workManager.cancelAllWork()
        } else {
            // 在这里获取workerId
            val workerId = UUID.fromString(ConfigMMKV.importTaskUUid)
            workManager.cancelWorkById( workerId)
        }
    }


    companion object{
        /**
         * ENQUEUED and BLOCKED invoke nothing, so the callback first fires on RUNNING; any key the
         * worker did not set reads as 0.
         */
        fun onProgressChanged(callback: (FileOperationScheduleBean) -> Unit, workInfo: WorkInfo) {
            when(workInfo.state){
                WorkInfo.State.ENQUEUED-> {
                }
                WorkInfo.State.RUNNING-> {
                    // While running, the counts come from the worker's progress data; once it has
                    // finished, they come from its output data.
                    val progress = workInfo.progress.getInt("progress", 0)
                    val total = workInfo.progress.getInt("total", 0)
                    val successfulTasks = workInfo.progress.getInt("successfulTasks", 0)
                    callback.invoke( FileOperationScheduleBean(workInfo.state, workInfo.progress))
                    LogUtils2.logMessageWithTag("progressLiveData4","${workInfo.state}  progress:${progress}  total:${total}  successfulTasks:${successfulTasks}")
                }
                WorkInfo.State.SUCCEEDED-> {
                    val progress = workInfo.outputData.getInt("progress", 0)
                    val total =  workInfo.outputData.getInt("total", 0)
                    val failTasks = workInfo.outputData.getInt("failTasks", 0)
                    val successfulTasks = workInfo.outputData.getInt("successfulTasks", 0)
                    callback.invoke(FileOperationScheduleBean(workInfo.state, workInfo.outputData))
                    // Example: 5 files with 3 imported gives successfulTasks 3, so the listener
                    // call runs; with 0 imported it is skipped.
                    if(successfulTasks > 0){
                        // 发送文件导入更新事件
                        ClickBinder.installDefaultListener(EventBus.getDefault())
                    }
                    LogUtils2.logMessageWithTag("progressLiveData4","${workInfo.state}  progress:${progress}  total:${total}  failTasks:${failTasks}  successfulTasks:${successfulTasks}")
                }
                WorkInfo.State.FAILED-> {
                    val progress = workInfo.outputData.getInt("progress", 0)
                    val total = workInfo.outputData.getInt("total", 0)
                    val successfulTasks = workInfo.outputData.getInt("successfulTasks", 0)
                    callback.invoke(FileOperationScheduleBean(workInfo.state, workInfo.outputData))
                    LogUtils2.logMessageWithTag("progressLiveData4","${workInfo.state}  progress:${progress}  total:${total}  successfulTasks:${successfulTasks}")
                }
                WorkInfo.State.BLOCKED-> {
                }
                WorkInfo.State.CANCELLED-> {
                    // Unlike the finished states, cancellation passes the progress data and logs
                    // nothing.
                    callback.invoke(FileOperationScheduleBean(workInfo.state, workInfo.progress))
                }
            }
        }

    }


}

/*
 * Runs a one-time migration of hidden files out of the ".imghider" folder under the storage root
 * through WorkManager, then removes what is left of that folder. migrationTask first counts rows
 * in the hidden-file DAO and files on disk in the background. When either count is zero it resets
 * the migration settings and cleans up at once; otherwise it builds a state observer and attaches
 * it either to a saved pending work request or to a newly enqueued one. The work id is kept in
 * ConfigMMKV, and each WorkInfo state is passed to the caller's callback.
 */
package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.fentador.cylaro.tool.picture.PictureHandleTool
import app.config.ConfigMMKV
import T9.PictureConstant
import app.storage.DownloaderRepository
import java.io.File
import java.util.UUID

/**
 * The context is cast to AppCompatActivity whenever work is observed, so callers that reach those
 * paths must pass an activity.
 */
class FileMigrationManager(private val context: Context) {

    private val workManager: WorkManager = WorkManager.getInstance(context)
    /**
     * Assigned in migrationTask before any call to enqueueMigrationWork, which reads it; calling
     * enqueueMigrationWork earlier would throw because the lateinit is uninitialized.
     */
    private lateinit var progressLiveData: Observer<WorkInfo>
    /**
     * Clears the hidden-file records and the old folder only when no migratable files remain. If
     * the folder is missing, only the DAO is cleared.
     */
    private fun deleteOldFolder() {
        val listFile = ArrayList<File>()
        val hiddenFolder =
            File(PictureConstant.SD_ROOT_PATH + File.separator + ".imghider")
        if (hiddenFolder.exists()) {
            // A null listing (unreadable folder) becomes an empty list, which counts as nothing
            // left to migrate.
            val listFileStream = hiddenFolder.listFiles()?.toMutableList()?.run {
                // also collect the old folder on the SD card
                if (PictureConstant.getSdCardPath().isNotEmpty()) {
                    val sdCardDir: File =
                        PictureConstant.toSdCardPath(context, hiddenFolder.absolutePath).let {
                            File(it)
                        }
                    sdCardDir.listFiles()?.let { sdFiles ->
                        PictureConstant.toSdCardPath(context, hiddenFolder.absolutePath).let {
                            File(it)
                        }
                        PictureConstant.toSdCardPath(context, hiddenFolder.absolutePath).let {
                            File(it)
                        }.absolutePath
                        addAll(sdFiles)
                    }
                }
                // Only files exactly three levels down are collected: ".imghider/album/x/a+b.jpg"
                // is kept, while anything under a folder whose name contains "back_up", or any
                // path without "+", is ignored.
                val imageFolder = filter { it.isDirectory }
                    .filter { !it.name.contains("back_up") }

                val imageLevel1 = ArrayList<File>()
                imageFolder.forEach {
                    imageLevel1.addAll(it.listFiles()?.toMutableList() ?: ArrayList())
                }
                val imageLevel2 = ArrayList<File>()
                imageLevel1.forEach {
                    imageLevel2.addAll(it.listFiles()?.toMutableList() ?: ArrayList())
                }
                val imageLevel3 = imageLevel2
                    .filter { it.isFile && it.exists() }
                    .filter { it.absolutePath.contains("+") }

                imageLevel3.map { it }.toMutableList()
            } ?: ArrayList()
            // Deleting the folder runs in the background, so it may still be in progress when this
            // method returns.
            if (listFileStream.isEmpty()) {
                PictureHandleTool.hiddernFileInfoDao.deleteAll()
                CoroutineLauncher.async {
                    return@async FileUtilObject.deleteFiles(
                        File(PictureConstant.SD_ROOT_PATH + File.separator + ".imghider")
                    )
                }
            }
        } else {
            PictureHandleTool.hiddernFileInfoDao.deleteAll()
            return
        }
    }

    /**
     * Reports the outcome only through the callback, never through a return value. A missing
     * folder reports FAILED at once without touching WorkManager.
     */
    fun migrationTask(callback: (FileOperationScheduleBean) -> Unit = {}) {
        val hiddenFolder =
            File(PictureConstant.SD_ROOT_PATH + File.separator + ".imghider")
        if (!hiddenFolder.exists()) {
            ConfigMMKV.isFileMigration = false
            callback(
                FileOperationScheduleBean(
                    WorkInfo.State.FAILED,
                    workDataOf(),
                    false
                )
            )
            return
        }
        // Counting the DAO rows and walking the folder happens off the caller's thread. The pair
        // is (database rows, files on disk).
        CoroutineLauncher.async {
            val countDB =
                PictureHandleTool.hiddernFileInfoDao.loadAll().size
            // Only files are counted, so an existing folder without files gives 0.
            val oldFile = hiddenFolder.walk().filter { it.isFile }.count()
            return@async Pair(countDB, oldFile)
        }
            .onSuccess {
                // For example, 5 database rows but 0 files on disk take this branch: the migration
                // settings are reset, the leftovers are cleaned up, and FAILED is reported.
                if (it.first <= 0 || it.second <= 0) {
                    ConfigMMKV.isFileMigration = false
                    ConfigMMKV.fileMigrationTotal = 0
                    ConfigMMKV.fileMigrationIndex = 0
                    deleteOldFolder()
                    callback(
                        FileOperationScheduleBean(
                            WorkInfo.State.FAILED,
                            workDataOf(),
                            false
                        )
                    )
                } else {
                    // Maps each WorkInfo state to a callback. Every state except RUNNING passes
                    // outputData.
                    progressLiveData = Observer { workInfo ->
                        when (workInfo.state) {
                            WorkInfo.State.ENQUEUED -> {
                                callback(
                                    FileOperationScheduleBean(
                                        workInfo.state,
                                        workInfo.outputData
                                    )
                                )
                            }

                            // The downloader repository and the old folder are cleared only after
                            // the callback has seen success.
                            WorkInfo.State.SUCCEEDED -> {
                                callback(
                                    FileOperationScheduleBean(
                                        workInfo.state,
                                        workInfo.outputData
                                    )
                                )
                                DownloaderRepository.clearAll()
                                deleteOldFolder()
                            }

                            WorkInfo.State.BLOCKED -> {
                                callback(
                                    FileOperationScheduleBean(
                                        workInfo.state,
                                        workInfo.outputData
                                    )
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

                            // While running, the worker's progress data is passed instead of its
                            // output, since output exists only after completion.
                            WorkInfo.State.RUNNING -> {
                                callback(
                                    FileOperationScheduleBean(
                                        workInfo.state,
                                        workInfo.progress
                                    )
                                )
                            }

                            WorkInfo.State.FAILED -> {
                                callback(
                                    FileOperationScheduleBean(
                                        workInfo.state,
                                        workInfo.outputData
                                    )
                                )
                            }

                            else -> {}
                        }
                    }
                    // When no id has been saved, this is the first run, so new work is started.
                    if (ConfigMMKV.fileMigrationUUID.isNullOrEmpty()) {
                        enqueueMigrationWork()
                    } else {
                        // a migration work was saved before: follow it if still pending
                        val dbWorkId = UUID.fromString(ConfigMMKV.fileMigrationUUID)
                        dbWorkId.toString()
                        workManager.getWorkInfoById(dbWorkId)
                            .get().state.toString()
                        // Pending work (running or enqueued) is only observed, not enqueued again.
                        // A finished run (SUCCEEDED, FAILED or CANCELLED) starts a new one. BLOCKED
                        // work does nothing here, and the callback is not called.
                        if (workManager.getWorkInfoById(dbWorkId)
                                .get().state == WorkInfo.State.RUNNING
                            || workManager.getWorkInfoById(dbWorkId).get().state == WorkInfo.State.ENQUEUED
                        ) {
                            // The observer is bound to the activity's lifecycle, so updates stop
                            // when the activity is destroyed.
                            workManager.getWorkInfoByIdLiveData(dbWorkId)
                                .observe(
                                    context as AppCompatActivity,
                                    progressLiveData
                                )
                        } else if (workManager.getWorkInfoById(dbWorkId)
                                .get().state.isFinished
                        ) {
                            enqueueMigrationWork()
                        }
                    }
                }
            }.onError {
                it.message
            }
    }

    /**
     * Builds a request with no constraints or input data for FileMigrationWorker and saves its id,
     * so a later migrationTask call can resume observing it.
     */
    private fun enqueueMigrationWork() {
        val uploadWorkRequest: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(
                FileMigrationWorker::class.java
            )
                .build()
        // The id is saved before enqueueing, so the record already exists by the time the work is
        // queued.
        ConfigMMKV.fileMigrationUUID = uploadWorkRequest.id.toString()

        // start the work
        workManager.getWorkInfoByIdLiveData(uploadWorkRequest.id)
            .observe(context as AppCompatActivity, progressLiveData)
        // Work queued here continues under WorkManager even if the observing activity goes away.
        // Progress shows up again only when migrationTask is called again and reattaches to the
        // saved id.
        workManager.enqueue(uploadWorkRequest)
        uploadWorkRequest.id.toString()
        ConfigMMKV.fileMigrationUUID
    }


}

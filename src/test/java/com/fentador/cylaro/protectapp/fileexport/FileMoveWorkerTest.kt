package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.tool.AppContextHolder
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Moving to another vault folder, and the restore from the recycle bin. */
@RunWith(RobolectricTestRunner::class)
class FileMoveWorkerTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        AppContextHolder.setContext(context)
    }

    private fun record(folder: String, name: String, deleted: Long = 0): LocalFilesInfo {
        val parent = File(context.filesDir, "vault/$folder")
        val file = File(parent, "0/$name").apply { parentFile!!.mkdirs(); writeText(name) }
        val info = LocalFilesInfo(source = 1, fileName = name, currentPath = file.path, currentDir = file.parent!!,
            currentParentDir = parent.path, fileType = ImportType.IMAGE, deleteTimestamp = deleted)
        getAppDb().localFilesInfoDao.insertFiles(listOf(info))
        return getAppDb().localFilesInfoDao.loadAll().last { it.currentPath == file.path }
    }

    private fun run(info: LocalFilesInfo, parentPath: String, isRecovery: Boolean): ListenableWorker.Result {
        val task = File(context.filesDir, "task_data.txt").apply { writeText(Gson().toJson(listOf(info))) }
        val input = workDataOf("taskFile" to task.path, "parentPath" to parentPath, "actionType" to "action_photo", "isRecovery" to isRecovery)
        return runBlocking { FileMoveWorker(context, workerParameters(input)).doWork() }
    }

    @Test
    fun moveTakesTheFileAndItsRecordToTheOtherFolder() {
        val info = record("Holiday", "beach.jpg")
        val target = File(context.filesDir, "vault/Family").path
        val result = run(info, target, isRecovery = false)
        assertEquals(1, result.outputData.getInt("successType", 0))
        assertFalse(File(info.currentPath).exists())
        val moved = getAppDb().localFilesInfoDao.queryDataById(info.id!!)!!
        assertEquals(File(target, "0/beach.jpg").path, moved.currentPath)
        assertTrue(File(moved.currentPath).exists())
    }

    @Test
    fun restoreTakesTheRecordOutOfTheRecycleBin() {
        val info = record("Default", "old.jpg", deleted = 1000L)
        assertTrue(run(info, info.currentParentDir, isRecovery = true) is ListenableWorker.Result.Success)
        assertEquals(0L, getAppDb().localFilesInfoDao.queryDataById(info.id!!)!!.deleteTimestamp)
    }
}

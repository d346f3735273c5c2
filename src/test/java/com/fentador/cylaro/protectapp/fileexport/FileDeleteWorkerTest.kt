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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Vault files go to the recycle bin, and from there are deleted for good. */
@RunWith(RobolectricTestRunner::class)
class FileDeleteWorkerTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        AppContextHolder.setContext(context)
    }

    private fun vaultFile(name: String): LocalFilesInfo {
        val file = File(context.filesDir, "vault/0/$name").apply { parentFile!!.mkdirs(); writeText(name) }
        val info = LocalFilesInfo(source = 1, fileName = name, currentPath = file.path, fileType = ImportType.DOCUMENT)
        getAppDb().localFilesInfoDao.insertFiles(listOf(info))
        return getAppDb().localFilesInfoDao.loadAll().last { it.currentPath == file.path }
    }

    private fun delete(info: LocalFilesInfo, isInTrash: Boolean): ListenableWorker.Result {
        val task = File(context.filesDir, "task_data.txt").apply { writeText(Gson().toJson(listOf(info))) }
        val input = workDataOf("taskFile" to task.path, "isSelect" to true, "isInTrash" to isInTrash, "isDeleteSourceFile" to false)
        return runBlocking { FileDeleteWorker(context, workerParameters(input)).doWork() }
    }

    @Test
    fun deletingOutsideTheBinOnlyMovesTheFileToTheBin() {
        val info = vaultFile("letter.txt")
        assertTrue(delete(info, isInTrash = false) is ListenableWorker.Result.Success)
        assertTrue(File(info.currentPath).exists())
        assertTrue(getAppDb().localFilesInfoDao.queryDataById(info.id!!)!!.deleteTimestamp > 0)
    }

    @Test
    fun deletingInTheBinRemovesFileAndRecord() {
        val info = vaultFile("old.txt")
        val result = delete(info, isInTrash = true)
        assertEquals(1, result.outputData.getInt("count", 0))
        assertFalse(File(info.currentPath).exists())
        assertNull(getAppDb().localFilesInfoDao.queryDataById(info.id!!))
    }
}

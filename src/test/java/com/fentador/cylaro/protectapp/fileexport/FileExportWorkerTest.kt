package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.tool.AppContextHolder
import com.google.gson.Gson
import java.io.File
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

/** A hidden photo is unhidden back to the folder it came from in shared storage. */
@RunWith(RobolectricTestRunner::class)
class FileExportWorkerTest {
    @Test
    fun exportPutsTheFileBackAndDropsItsRecord() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppContextHolder.setContext(context)
        val original = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/cat.jpg")
        original.parentFile!!.mkdirs()
        ShadowStatFs.registerStats(original.parentFile, 1000, 1000, 1000)
        val hidden = File(context.filesDir, "vault/photo/0/x1+HT").apply { parentFile!!.mkdirs(); writeText("cat") }
        getAppDb().localFilesInfoDao.insertFiles(listOf(LocalFilesInfo(source = 1, fileName = "cat", suffix = ".jpg",
            originalPath = original.path, currentPath = hidden.path, fileType = ImportType.IMAGE, mimeType = "image/jpeg", size = 3)))
        val info = getAppDb().localFilesInfoDao.loadAll().last { it.currentPath == hidden.path }
        val task = File(context.filesDir, "task_data.txt").apply { writeText(Gson().toJson(listOf(info))) }

        val input = workDataOf("taskFile" to task.path, "targetDirPath" to "", "actionType" to "action_photo")
        // The worker ends on the main thread, so it runs in the background while the main looper turns.
        val work = CoroutineScope(Dispatchers.IO).async { FileExportWorker(context, workerParameters(input)).doWork() }
        repeat(500) {
            if (!work.isCompleted) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        val result = runBlocking { work.await() }

        assertTrue(result is ListenableWorker.Result.Success)
        assertEquals(1, result.outputData.getInt("count", 0))
        assertFalse(hidden.exists())
        assertEquals("cat", original.readText())
        assertNull(getAppDb().localFilesInfoDao.queryDataById(info.id!!))
    }
}

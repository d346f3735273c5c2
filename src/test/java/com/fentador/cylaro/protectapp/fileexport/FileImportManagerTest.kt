package com.fentador.cylaro.protectapp.fileexport

import android.content.ContentValues
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkInfo
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.importfile.manager.MediaInfo
import com.fentador.cylaro.tool.AppContextHolder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The import as a screen starts it: FileImportManager enqueues the import on WorkManager and reports back. */
@RunWith(RobolectricTestRunner::class)
class FileImportManagerTest {
    @Test
    fun enqueuedImportRunsAndReportsSuccess() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppContextHolder.setContext(activity.applicationContext)
        val row = activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "party.mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        })!!
        val video = File(mediaColumn(activity, row, MediaStore.MediaColumns.DATA)!!).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(32)) }
        val media = MediaInfo(id = 2, displayName = video.name, path = video.path, size = video.length(),
            mimeType = "video/mp4", uri = row.toString(), type = ImportType.VIDEO)
        val vault = File(activity.filesDir, "vault/video/Default")
        val reports = mutableListOf<FileOperationScheduleBean>()

        FileImportManager(activity).enqueueImport(listOf(media), vault.path, ImportType.VIDEO) { reports += it }
        repeat(250) {
            if (reports.none { it.state.isFinished }) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(WorkInfo.State.SUCCEEDED, reports.last().state)
        assertEquals(1, reports.last().data.getInt("successfulTasks", 0))
        assertFalse(video.exists())
        assertTrue(getAppDb().localFilesInfoDao.loadAll().any { it.originalPath == video.path && File(it.currentPath).exists() })
    }
}

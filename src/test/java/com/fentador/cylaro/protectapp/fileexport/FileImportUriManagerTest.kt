package com.fentador.cylaro.protectapp.fileexport

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkInfo
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.data.ImportUriTask
import com.fentador.cylaro.data.UriInfo
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.getAppDb
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A shared or picked content URI is copied into the vault folder and recorded. */
@RunWith(RobolectricTestRunner::class)
class FileImportUriManagerTest {
    @Test
    fun sharedUriIsCopiedIntoTheVault() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shared = File(activity.cacheDir, "shared.pdf").apply { writeText("pdf body") }
        val vault = File(activity.filesDir, "vault/doc/Default")
        val reports = mutableListOf<FileOperationScheduleBean>()

        FileImportUriManager(activity).enqueueImportUri(listOf(ImportUriTask(ImportType.DOCUMENT, vault.path,
            listOf(UriInfo(Uri.fromFile(shared).toString(), shared.name, "pdf", shared.length(), "application/pdf"))))) { reports += it }
        repeat(250) {
            if (reports.none { it.state.isFinished }) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(WorkInfo.State.SUCCEEDED, reports.last().state)
        val row = getAppDb().localFilesInfoDao.loadAll().single { it.fileName == "shared" }
        assertEquals(ImportType.DOCUMENT, row.fileType)
        assertTrue(File(row.currentPath).path.startsWith(vault.path))
        assertEquals("pdf body", File(row.currentPath).readText())
    }
}

package com.fentador.cylaro.protectapp.fileexport

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.config.AppPreferences
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.getAppDb
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The housekeeping run MainActivity starts empties recycle-bin items older than 60 days. */
@RunWith(RobolectricTestRunner::class)
class DataCollationWorkerTest {
    // The app's stores outlive a test; later tests must not queue backups.
    @After
    fun tearDown() {
        AppPreferences.canBackupDB_NEW = false
    }

    @Test
    fun recycleItemsOlderThanSixtyDaysArePurged() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        AppPreferences.canBackupDB_NEW = true
        val dao = getAppDb().localFilesInfoDao
        val now = System.currentTimeMillis()
        val old = File(app.filesDir, "old.jpg").apply { writeText("x") }
        val fresh = File(app.filesDir, "fresh.jpg").apply { writeText("y") }
        dao.insert(
            LocalFilesInfo(source = 1, fileName = old.name, currentPath = old.path, fileType = ImportType.IMAGE, deleteTimestamp = now - 61L * 86_400_000L),
            LocalFilesInfo(source = 1, fileName = fresh.name, currentPath = fresh.path, fileType = ImportType.IMAGE, deleteTimestamp = now - 86_400_000L)
        )

        DataCollationWorker.startLocalFileScan(app)
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("local_file_scan").get().single() }
        repeat(250) {
            if (work().state.isFinished) return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(work().state.isFinished)
        assertFalse(old.exists())
        assertTrue(fresh.exists())
        val bin = dao.getRecycleBinItems().map { it.fileName }
        assertTrue(fresh.name in bin)
        assertFalse(old.name in bin)
    }
}

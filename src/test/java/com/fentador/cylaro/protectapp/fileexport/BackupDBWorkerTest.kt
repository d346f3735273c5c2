package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.config.AppPreferences
import com.fentador.cylaro.tool.AppContextHolder
import T9.PictureConstant
import db.AppDatabaseProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 70: the local database files are copied to the backup folder in shared storage. */
@RunWith(RobolectricTestRunner::class)
class BackupDBWorkerTest {
    @Test
    fun backupCopiesTheDatabasesAndClearsTheFlag() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppContextHolder.setContext(context)
        val dbFile = context.getDatabasePath(AppDatabaseProvider.DATABASE_NAME).apply { parentFile!!.mkdirs(); writeText("records") }
        AppPreferences.operateDatabaseDB = true

        val result = runBlocking { BackupDBWorker(context, workerParameters(workDataOf())).doWork() }

        assertTrue(result is ListenableWorker.Result.Success)
        assertEquals("records", File(PictureConstant.BACK_UP_DB_PATH + dbFile.name).readText())
        assertFalse(AppPreferences.operateDatabaseDB)
    }
}

package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.config.AppPreferences
import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.apphelp.ExternalCfg
import com.fentador.cylaro.tool.picture.PictureHandleTool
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
import org.robolectric.Shadows.shadowOf

/** The local database files are copied to the backup folder in shared storage. */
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

    // A copy that fails (here the backup's place is taken by a folder) is tried again later, and
    // the flag that asks for a backup stays set.
    @Test
    fun failedCopyIsRetriedAndKeepsTheFlag() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppContextHolder.setContext(context)
        val dbFile = context.getDatabasePath(AppDatabaseProvider.DATABASE_NAME).apply { parentFile!!.mkdirs(); writeText("records") }
        val blocked = File(PictureConstant.BACK_UP_DB_PATH + dbFile.name).apply { mkdirs() }
        AppPreferences.operateDatabaseDB = true
        try {
            val result = runBlocking { BackupDBWorker(context, workerParameters(workDataOf())).doWork() }

            assertTrue(result is ListenableWorker.Result.Retry)
            assertTrue(AppPreferences.operateDatabaseDB)
        } finally {
            blocked.delete()
            AppPreferences.operateDatabaseDB = false
        }
    }

    // The restore at Home's start copies the backup back and reopens the records database; the
    // vault's hidden-file records are then read from the reopened one.
    @Test
    fun restoredRecordsStayReadable() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppContextHolder.setContext(context)
        // The provider outlives a test: its database is opened again in this test's data folder.
        AppDatabaseProvider.reload(context)
        PictureHandleTool.hiddernFileInfoDao.insert(FileMaskInfo().apply { currentPath = "/vault/beach" })
        runBlocking { BackupDBWorker(context, workerParameters(workDataOf())).doWork() }
        AppPreferences.restoreDB_NEW = false
        var restored = false
        try {
            ExternalCfg.obtain().restoreDB_NEW(context) { restored = true }
            val deadline = System.currentTimeMillis() + 10_000
            while (!restored && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // The restore's job ends on the main thread by allowing backups again: wait for it, so
            // it cannot run into a later test.
            AppPreferences.canBackupDB_NEW = false
            while (!AppPreferences.canBackupDB_NEW && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertTrue(restored)
            assertEquals(listOf("/vault/beach"), PictureHandleTool.hiddernFileInfoDao.loadAll().map { it.currentPath })
        } finally {
            // The backup folder is on the shared storage, which outlives each test.
            File(PictureConstant.BACK_UP_DB_PATH).deleteRecursively()
            AppPreferences.restoreDB_NEW = false
            AppPreferences.canBackupDB_NEW = false
        }
    }
}

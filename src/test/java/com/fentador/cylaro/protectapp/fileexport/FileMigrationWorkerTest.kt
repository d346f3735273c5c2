package com.fentador.cylaro.protectapp.fileexport

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import T9.PictureConstant
import app.config.AppPreferences
import app.config.ConfigMMKV
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.ui.activity.MainActivity
import com.fentador.cylaro.ui.activity.VaultFolders
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Files an older install hid under .imghider are recovered into the current vault. */
@RunWith(RobolectricTestRunner::class)
class FileMigrationWorkerTest {
    private val oldRoot = File(PictureConstant.SD_ROOT_PATH, PictureConstant.APP_DIR_NAME)
    private var wasMigrating = false
    private var enterShown = false

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        appDb.clearAllTables()
        PictureHandleTool.hiddernFileInfoDao.deleteAll()
        oldRoot.deleteRecursively()
        ConfigMMKV.fileMigrationUUID = ""
        wasMigrating = ConfigMMKV.isFileMigration
        enterShown = ConfigMMKV.isEnterDialogShow
        ConfigMMKV.isEnterDialogShow = false
        // Events posted off the main thread go through the bus's main-thread poster; an earlier test can leave it
        // waiting on a message its looper reset dropped, so each test starts from a fresh default bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    // The app's stores outlive a test.
    @After
    fun tearDown() {
        AppPreferences.canBackupDB_NEW = false
        ConfigMMKV.isFileMigration = wasMigrating
        ConfigMMKV.isEnterDialogShow = enterShown
        ConfigMMKV.fileMigrationUUID = ""
        oldRoot.deleteRecursively()
    }

    @Test
    fun reinstalledAppRecoversOldFilesIntoTheVault() {
        // An older install kept its photos under .imghider with encrypted names; the database went with it.
        val old = File(oldRoot, "photo/Camera/" + PictureConstant.encryptString("beach") + "+xYz")
        old.parentFile!!.mkdirs()
        old.writeText("jpeg")
        ConfigMMKV.isFileMigration = true

        // First run after the lock is created: the enter dialog asks for storage, then the old files are found.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.KEY_FORM_INT, true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        main.enterDialog.findViewById<View>(R.id.privacyWelcomeEnterTv).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while ((ConfigMMKV.isFileMigration || old.exists()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(main.oldFileRecoveryDialog.isShowing)
        assertEquals("1/ 1", main.oldFileRecoveryDialog.binding.scheduleTv.text.toString())
        assertFalse(main.oldFileRecoveryDialog.binding.recoveryCompletedIv.isShown)
        // The count sits beside the busy mark, not on a line of its own: the restore leaves it
        // empty, and no blank band shows.
        val shown = main.oldFileRecoveryDialog.binding
        fun y(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertTrue(y(shown.scheduleTv) < y(shown.ll) + shown.ll.height)
        assertFalse(ConfigMMKV.isFileMigration)
        assertFalse(old.exists())
        val record = appDb.localFilesInfoDao.loadAll().single()
        assertEquals("beach", record.fileName)
        assertEquals(ImportType.IMAGE, record.fileType)
        assertTrue(record.currentPath.startsWith(PictureConstant.PHOTO_PATH + "/Camera/"))
        assertTrue(File(record.currentPath).exists())
        assertTrue(PictureHandleTool.hiddernFileInfoDao.loadAll().isEmpty())
    }

    // After the migration the notes' archives are read back into note records.
    @Test
    fun noteArchivesAreRestoredAsNotes() {
        // Notes saved by earlier tests stay in the shared vault.
        File(PictureConstant.NOTES_PATH).deleteRecursively()
        val folder = File(PictureConstant.NOTES_PATH, "9c1e").apply { mkdirs() }
        val archive = File(folder, "9c1e.nmzip")
        java.util.zip.ZipOutputStream(archive.outputStream()).use {
            it.putNextEntry(java.util.zip.ZipEntry("content.json"))
            it.write("""{"title":"Shopping","content":"milk","plainText":"milk"}""".toByteArray())
        }
        AppPreferences.canBackupDB_NEW = true
        val compensated = PictureHandleTool.isCompensateNew()
        PictureHandleTool.setCompensateNew(false)
        try {
            PictureHandleTool.compensationDocumentsNew()
            VaultFolders.idleUntil { appDb.localFilesInfoDao.loadAll().isNotEmpty() }
            val note = appDb.localFilesInfoDao.loadAll().single()
            assertEquals(ImportType.NOTE, note.fileType)
            assertEquals("Shopping", note.fileName)
            assertEquals("9c1e", note.currentPath)
        } finally {
            PictureHandleTool.setCompensateNew(compensated)
            folder.deleteRecursively()
        }
    }

    // The rebuild finds two records of one hidden file; it keeps the newer record and the file with it.
    @Test
    fun duplicateRecordsOfOneFileKeepTheFile() {
        val hidden = File(PictureConstant.PHOTO_PATH, "Default/" + PictureConstant.encryptString("dune") + "+xYz")
        hidden.parentFile!!.mkdirs()
        hidden.writeText("jpeg")
        for (time in listOf(200L, 100L)) PictureHandleTool.hiddernFileInfoDao.insert(FileMaskInfo().apply {
            fileName = "dune"; currentPath = hidden.absolutePath; mimeType = "image/*"; updateTime = time
        })
        val before = AppPreferences.repetitiveCompensationDB
        AppPreferences.repetitiveCompensationDB = false
        try {
            PictureHandleTool.currentPathCompensationDeletion()
            VaultFolders.idleUntil { AppPreferences.repetitiveCompensationDB }
            assertTrue(AppPreferences.repetitiveCompensationDB)
            assertEquals(200L, PictureHandleTool.hiddernFileInfoDao.loadAll().single().updateTime)
            assertTrue(hidden.exists())
        } finally {
            AppPreferences.repetitiveCompensationDB = before
            hidden.delete()
        }
    }
}

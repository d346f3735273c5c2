package com.fentador.cylaro.tool.picture

import android.Manifest
import app.config.AppPreferences
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.SpUtils
import com.fentador.cylaro.ui.activity.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/** Home "+" › take photo; the camera's picture ends in a vault folder with its record. */
@RunWith(RobolectricTestRunner::class)
class TakePhotoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The camera's file goes to the app's own pictures folder, on mounted storage.
        ShadowEnvironment.setExternalStorageState(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!, Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), app.packageName)
        // The stand-in camera app that answers IMAGE_CAPTURE.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Capture" }
        })
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000)
        // The app's database outlives a test: records of earlier tests are dropped.
        appDb.clearAllTables()
        // Notes saved by earlier tests (NoteEditorActivityTest) stay in the shared vault; the home screen's compensation would re-add them as records.
        File(PictureConstant.NOTES_PATH).deleteRecursively()
    }

    // The vault folder lives on the shared storage, and the camera trip's state on singletons; both outlive each test.
    @After
    fun tearDown() {
        File(PictureConstant.getActionPath(PictureConstant.ACTION_TYPES[0]), "Default").deleteRecursively()
        ReceiverState.getInstance().skipLock = false
        PictureHandleTool.imageFilePath = ""
        SpUtils.preferencesCache.clear()
        // MainActivity turns backups on; later tests must not queue them.
        AppPreferences.canBackupDB_NEW = false
    }

    @Test
    fun photoTakenFromHomeEndsInTheVault() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.firstTabFragment
        home.requireView().findViewById<View>(R.id.float_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // "Take photo" carries its icon in its own line.
        assertNotNull(home.importDialog.requireView().findViewById<android.widget.TextView>(R.id.btn_backup_album).compoundDrawablesRelative[0])
        home.importDialog.requireView().findViewById<View>(R.id.btn_restore_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The camera writes its picture to the uri it was given, then answers OK.
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use { it.write(ByteArray(64)) }
        val photo = File(PictureHandleTool.imageFilePath)
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        // The folder picker offers the default vault folder; confirming imports the photo.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        waitFor { picker.view?.findViewById<View>(R.id.ok_button) != null }
        picker.requireView().findViewById<View>(R.id.ok_button).performClick()
        waitFor { appDb.localFilesInfoDao.loadAll().any { it.fileType == ImportType.IMAGE && File(it.currentPath).exists() } }
        val record = appDb.localFilesInfoDao.loadAll().single()
        assertEquals(photo.path, record.originalPath)
        assertTrue(record.currentPath.startsWith(PictureConstant.getActionPath(PictureConstant.ACTION_TYPES[0])))
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(250) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }
}

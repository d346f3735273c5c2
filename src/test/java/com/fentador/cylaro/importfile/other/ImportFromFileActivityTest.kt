package com.fentador.cylaro.importfile.other

import android.Manifest
import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.DialogFragment
import com.fentador.cylaro.R
import com.fentador.cylaro.testing.Finger
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.tool.picture.importFile
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Home "+" › documents walks storage; select all › import moves the file into the vault. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class ImportFromFileActivityTest {
    @Test
    fun documentFoundOnStorageIsHidden() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val doc = File(Environment.getExternalStorageDirectory(), "Work/plan.pdf").apply { parentFile!!.mkdirs(); writeText("pdf") }

        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        importFile(home, ImportType.DOCUMENT, "")
        val activity = Robolectric.buildActivity(ImportFromFileActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { activity.loadedData.values.flatten().any { it.absolutePath == doc.absolutePath } }
        assertEquals("Work", headerPath(activity))
        // A file row is one line, about as tall as its icon.
        assertTrue(activity.findViewById<RecyclerView>(R.id.content_list).findViewHolderForAdapterPosition(1)!!.itemView.height < 300)
        // A finger on the file's eye icon opens its preview.
        Finger.tap(activity.findViewById<RecyclerView>(R.id.content_list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.preview_image))
        assertTrue((activity.supportFragmentManager.findFragmentByTag("ImagePreviewDialog") as DialogFragment).dialog!!.isShowing)
        activity.findViewById<android.view.View>(R.id.select_all_button_2).performClick()
        activity.findViewById<android.view.View>(R.id.importCount).performClick()
        waitFor { getAppDb().localFilesInfoDao.loadAll().any { it.originalPath == doc.path && File(it.currentPath).exists() } }
        assertFalse(doc.exists())
    }

    /** "Find more" in the album list: photos outside the albums are listed under their folder. */
    @Test
    fun photoFoundOnStorageIsListedUnderItsFolder() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        File(Environment.getExternalStorageDirectory(), "Trip/beach.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        File(Environment.getExternalStorageDirectory(), "Trip/dunes.jpg").writeBytes(ByteArray(64))

        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ImportFromFileActivity.start(home, ImportType.IMAGE)
        val activity = Robolectric.buildActivity(ImportFromFileActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { activity.loadedData.keys.any { it.endsWith("Trip") } }
        assertEquals("Trip", headerPath(activity))
        // No file-type tabs for photos, and no "No files" above a list that has some.
        assertFalse(activity.findViewById<View>(R.id.all_tab).isShown || activity.findViewById<View>(R.id.state_text).isShown)
        // The photos are square cells side by side, not a screen-wide row each.
        val list = activity.findViewById<RecyclerView>(R.id.content_list)
        val (first, second) = listOf(1, 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertTrue(first.top == second.top && first.height <= first.width)
    }

    /** A video found on storage: VIEW opens its preview, the video filling the screen under bars. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun videoPreviewFillsTheScreen() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        File(Environment.getExternalStorageDirectory(), "Clips/a.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }

        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ImportFromFileActivity.start(home, ImportType.VIDEO)
        val activity = Robolectric.buildActivity(ImportFromFileActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { activity.loadedData.keys.any { it.endsWith("Clips") } }
        headerPath(activity)
        Finger.tap(activity.findViewById<RecyclerView>(R.id.content_list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.preview))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val preview = (activity.supportFragmentManager.findFragmentByTag("VideoPreviewDialog") as DialogFragment).requireView()
        val pager = preview.findViewById<View>(R.id.viewPager)
        assertEquals(pager.rootView.height, pager.height)
        // The first-time play hint draws; the sound button shows whether the sound is off.
        assertTrue(preview.findViewById<android.widget.ImageView>(R.id.guideAnimation).drawable != null)
        val sound = preview.findViewById<android.widget.ImageView>(R.id.voiceControlButton)
        val before = sound.drawable.current
        Finger.tap(preview.findViewById(R.id.transferItem))
        assertTrue(sound.drawable.current !== before)
    }

    /** Lays the list out and reads its first folder header. */
    private fun headerPath(activity: ImportFromFileActivity): String {
        val list = activity.findViewById<RecyclerView>(R.id.content_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.path_text).text.toString()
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

package com.fentador.cylaro.importfile.media

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.tool.picture.importFile
import java.io.File
import androidx.fragment.app.DialogFragment
import com.fentador.cylaro.R
import com.fentador.cylaro.data.DataState
import com.fentador.cylaro.importfile.manager.FolderInfo
import com.fentador.cylaro.importfile.manager.MediaInfo
import com.fentador.cylaro.testing.Finger
import com.fentador.cylaro.ui.activity.MaskPictureListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Home "+" › photo opens the album screen; album › photo › import moves it into the vault. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class ImportMediaActivityTest {
    @Test
    fun photoPickedFromAnAlbumIsHidden() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        val row = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.jpg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Trip")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })!!
        val path = app.contentResolver.query(row, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        val photo = File(path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }

        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        importFile(home, ImportType.IMAGE, "")
        val activity = Robolectric.buildActivity(ImportMediaActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val albums = activity.importMediaIndexFragment.requireBinding.contentList
        waitFor { activity.importMediaIndexFragment.adapter.folders.any { it.name == "Trip" } }
        // Row 0 is "find more", the way into the file browser.
        assertTrue(itemAt(albums, 0).height > 0)
        // An album is one line: cover, name and count side by side.
        assertTrue(itemAt(albums, 1).height < 300)
        itemAt(albums, 1).performClick()
        waitFor { activity.importMediaFolderDetailFragment.view != null }
        // The album's photos cover the album list they open over.
        assertNotNull(activity.importMediaFolderDetailFragment.requireView().background)
        val grid = activity.importMediaFolderDetailFragment.requireView().findViewById<RecyclerView>(2131362164)
        // A photo cell is square and its pick mark draws; the bar's back icon draws.
        assertTrue(itemAt(grid, 1).let { it.height <= it.width && it.findViewById<ImageView>(R.id.select).drawable != null })
        assertNotNull(activity.importMediaFolderDetailFragment.requireView().findViewById<ImageView>(R.id.back_view).drawable)
        // A finger on the photo's VIEW opens its preview.
        Finger.tap(itemAt(grid, 1).findViewById(R.id.preview))
        assertTrue((activity.importMediaFolderDetailFragment.childFragmentManager.findFragmentByTag("ImagePreviewDialog") as DialogFragment).dialog!!.isShowing)
        itemAt(grid, 1).performClick()
        activity.binding.bottomBar.importCount.performClick()
        waitFor { getAppDb().localFilesInfoDao.loadAll().any { it.originalPath == photo.path && File(it.currentPath).exists() } }
        assertFalse(photo.exists())

        // The progress dialog's OK, then the first-import tip's OK, open the vault folder.
        val progress = activity.supportFragmentManager.findFragmentByTag("ImportStateDialog") as DialogFragment
        waitFor { progress.requireView().findViewById<View>(R.id.finishedLayout).visibility == View.VISIBLE }
        assertFalse(progress.requireView().findViewById<View>(R.id.cancel).isShown)
        progress.requireView().findViewById<View>(R.id.ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tip = activity.supportFragmentManager.findFragmentByTag("FirstImportSuccessDialog") as DialogFragment
        // The tip stands on its own panel over the screen behind.
        assertNotNull(tip.requireView().background)
        // It names no folder that the hidden photo is not in.
        fun words(v: View): String = (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).joinToString(" ") { words(g.getChildAt(it)) } }
            ?: (v as? android.widget.TextView)?.text?.toString() ?: ""
        val hidden = getAppDb().localFilesInfoDao.loadAll().first { it.originalPath == photo.path }.currentPath
        assertTrue(Regex("\\.\\w+").findAll(words(tip.requireView())).all { hidden.contains("/${it.value}/") })
        tip.requireView().findViewById<View>(R.id.ok_button).performClick()
        assertEquals(MaskPictureListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    // The folder picker's confirm with no folder picked (none is named like the last folder)
    // keeps the picker open.
    @Test
    fun folderPickerConfirmWithNoFolderPickedStaysOpen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.jpg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Trip")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        importFile(home, ImportType.IMAGE, "")
        val activity = Robolectric.buildActivity(ImportMediaActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        activity.viewModel.outputFile = File(activity.viewModel.outputFile!!.parentFile, "Gone")
        waitFor { activity.importMediaIndexFragment.adapter.folders.any { it.name == "Trip" } }
        // The album opened shows the bar with the folder button.
        itemAt(activity.importMediaIndexFragment.requireBinding.contentList, 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        Finger.tap(activity.binding.bottomBar.importFolder)
        val picker = activity.supportFragmentManager.findFragmentByTag("SelectFolderDialog") as DialogFragment
        Finger.tap(picker.requireView().findViewById(R.id.ok_button))
        assertTrue(picker.dialog!!.isShowing)
    }

    // A refreshed album list keeps the picks that are still in it and drops the ones gone.
    @Test
    fun refreshedAlbumsKeepPicksThatStillExist() {
        val model = ImportMediaViewModel(false)
        val kept = MediaInfo(id = 1, displayName = "a.jpg", path = "/sdcard/Pictures/Trip/a.jpg")
        val gone = MediaInfo(id = 2, displayName = "b.jpg", path = "/sdcard/Pictures/Trip/b.jpg")
        model.updateSelection(true, kept, gone)
        model.onFoldersChanged(DataState.Success(listOf(FolderInfo("/sdcard/Pictures/Trip", "Trip", 1, kept.path, listOf(kept)))))
        assertEquals(1, model.selectedCount.value)
        assertTrue(model.containsMedia(kept))
        assertFalse(model.containsMedia(gone))
    }

    private fun itemAt(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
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

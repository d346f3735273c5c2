package com.fentador.cylaro.ui.activity

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.graphics.PointF
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cylaro.adapter.FolderAdapter
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.importfile.media.ImportMediaActivity
import com.fentador.cylaro.testing.Finger
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

// A category opens with an "all files" page and a folders page; the files category has
// the all/audio/docs/other filter.
@RunWith(RobolectricTestRunner::class)
class ImageAndFileActivityTest {

    private fun open(actionType: String): ImageAndFileActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageAndFileActivity::class.java)
            .putExtra("action_type", actionType)
        return Robolectric.buildActivity(ImageAndFileActivity::class.java, intent).setup().get()
    }

    @Test
    fun listsTheCategoryFoldersUnderTwoPages() {
        val actionType = PictureConstant.ACTION_TYPES[0]
        val root = File(PictureConstant.getActionPath(actionType))
        // The vault's root is a fixed path, so folders left by an earlier test are dropped first.
        root.deleteRecursively()
        File(root, "Zoo").mkdirs()
        File(root, "Cats").mkdirs()

        val activity = open(actionType)

        assertEquals(listOf("Cats", "Zoo"), activity.getFolderList().map { it.folderName })
        assertEquals(2, activity.findViewById<TabLayout>(R.id.image_folder_tab).tabCount)
        // Photos have no file filter.
        assertNull(activity.findViewById<TextView>(R.id.audios_text))
        // A folder card is its cover with its name right under it.
        val folders = VaultFolders.find(activity.window.decorView) { (it as? RecyclerView)?.adapter is FolderAdapter } as RecyclerView
        folders.measure(0, 0)
        folders.layout(0, 0, 1080, 1920)
        val card = folders.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(card.findViewById<View>(R.id.iv_image).height + card.findViewById<View>(R.id.tv_name).height, card.height)
    }

    @Test
    fun filesCategoryFilterSelectsOneTab() {
        // No files are kept, so each filter's page is empty.
        appDb.clearAllTables()
        val activity = open(PictureConstant.ACTION_TYPES[7])
        val all = activity.findViewById<TextView>(R.id.all_text)
        val audios = activity.findViewById<TextView>(R.id.audios_text)
        assertTrue(all.isSelected)

        audios.performClick()

        assertTrue(audios.isSelected)
        assertFalse(all.isSelected)
        // The empty page's notice stands in its middle, as an empty folder's does.
        VaultFolders.idleUntil { activity.findViewById<View>(R.id.empty_desc_text).isShown }
        val page = centre(activity.findViewById(R.id.folder_pager))
        val notice = centre(activity.findViewById(R.id.empty_desc_text))
        assertEquals(0f, PointF.length(notice.x - page.x, notice.y - page.y), 2f)
    }

    // A video hidden from the page's own "+" shows in its All page on Back from the folder.
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @Test
    fun videoHiddenFromThePlusShowsOnReturn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        appDb.clearAllTables()
        val row = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/Trip")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        })!!
        app.contentResolver.query(row, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
            .use { it.moveToFirst(); File(it.getString(0)) }.apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        val controller = Robolectric.buildActivity(ImageAndFileActivity::class.java, Intent(app, ImageAndFileActivity::class.java)
            .putExtra("action_type", PictureConstant.ACTION_TYPES[1])).setup()
        val page = controller.get()
        VaultFolders.idleUntil { page.findViewById<View>(R.id.empty_desc_text).isShown }

        // "+" › "Import videos" › the album › clip.mp4 › "Hide(1)" › OK › OK opens the video folder.
        Finger.tap(page.findViewById(R.id.main_menu_folder))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val menu = page.supportFragmentManager.findFragmentByTag("ImageAndFileMenu") as DialogFragment
        Finger.tapOnScreen(menu.requireView().findViewById(R.id.btn_backup_folder))
        controller.pause().stop()
        val importer = Robolectric.buildActivity(ImportMediaActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val albums = importer.importMediaIndexFragment.requireBinding.contentList
        VaultFolders.idleUntil { albums.findViewHolderForAdapterPosition(1) != null }
        Finger.tap(albums.findViewHolderForAdapterPosition(1)!!.itemView)
        val grid = { importer.importMediaFolderDetailFragment.view?.findViewById<RecyclerView>(2131362164) }
        VaultFolders.idleUntil { grid()?.findViewHolderForAdapterPosition(1) != null }
        Finger.tap(grid()!!.findViewHolderForAdapterPosition(1)!!.itemView)
        Finger.tap(importer.binding.bottomBar.importCount)
        val progress = importer.supportFragmentManager.findFragmentByTag("ImportStateDialog") as DialogFragment
        VaultFolders.idleUntil { progress.requireView().findViewById<View>(R.id.finishedLayout).isShown }
        Finger.tap(progress.requireView().findViewById(R.id.ok))
        (importer.supportFragmentManager.findFragmentByTag("FirstImportSuccessDialog") as? DialogFragment)
            ?.let { Finger.tap(it.requireView().findViewById(R.id.ok_button)) }
        val folder = Robolectric.buildActivity(MaskPictureListActivity::class.java, shadowOf(importer).nextStartedActivity).setup()
        folder.get().onBackPressed()
        folder.pause().stop()
        controller.restart().start().resume()

        val files = page.findViewById<RecyclerView>(R.id.all_folder_recycler)
        VaultFolders.idleUntil { files.childCount > 0 }
        assertEquals("the video's cell, no notice", Pair(1, false), Pair(files.childCount, page.findViewById<View>(R.id.empty_desc_text).isShown))
    }

    private fun centre(v: View): PointF {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return PointF(at[0] + v.width / 2f, at[1] + v.height / 2f)
    }
}

package com.fentador.cylaro.ui.activity

import android.content.Intent
import android.graphics.PointF
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cylaro.adapter.FolderAdapter
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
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
import java.io.File

// Job 17: a category opens with an "all files" page and a folders page; the files category has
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

    private fun centre(v: View): PointF {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return PointF(at[0] + v.width / 2f, at[1] + v.height / 2f)
    }
}

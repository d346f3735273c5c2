package com.fentador.cylaro.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// A tap on a text file of a vault folder opens the text preview with the file's lines.
@RunWith(RobolectricTestRunner::class)
class TxtPreviewActivityTest {

    @Before
    fun setUp() {
        VaultFolders.grantStorageAndClearRecords()
    }

    // The vault folders live on the shared storage, which outlives each test.
    @After
    fun tearDown() {
        VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[7]).deleteRecursively()
    }

    @Test
    fun tappedTextFileShowsItsLines() {
        val actionType = PictureConstant.ACTION_TYPES[7]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        val text = File(dir, "notes.txt").apply { writeText("one\ntwo\nthree\n") }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(id = 1, fileName = "notes", suffix = ".txt", fileType = ImportType.DOCUMENT, source = 1,
                currentParentDir = dir.absolutePath, currentPath = text.absolutePath)
        )
        val folder = VaultFolders.open(actionType, dir)
        VaultFolders.row(folder, 0).performClick()
        val open = shadowOf(folder).nextStartedActivity
        assertEquals(TxtPreviewActivity::class.java.name, open.component!!.className)
        val preview = Robolectric.buildActivity(TxtPreviewActivity::class.java, open).setup().get()
        val lines = preview.findViewById<RecyclerView>(R.id.recyclerView)
        VaultFolders.idleUntil { (lines.adapter?.itemCount ?: 0) >= 3 }

        assertEquals("notes.txt", preview.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(3, lines.adapter!!.itemCount)
        // A file that opens shows no error.
        assertFalse(preview.findViewById<View>(R.id.errorMsg).isShown)
    }

    // A text file deleted before its preview opens shows the error, and its md5 (read on an IO
    // thread) comes out empty instead of throwing there.
    @Test
    fun deletedTextFileShowsTheError() {
        val gone = File(VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[7]), "gone.txt")
        val open = SimplePreviewActivity.createIntent(RuntimeEnvironment.getApplication(), "gone.txt", gone.absolutePath, "")
        val preview = Robolectric.buildActivity(TxtPreviewActivity::class.java, open).setup().get()
        val error = preview.findViewById<View>(R.id.errorLayout)
        VaultFolders.idleUntil { preview.md5LiveData.value != null && error.visibility == View.VISIBLE }

        assertEquals("", preview.md5LiveData.value)
        assertEquals(View.VISIBLE, error.visibility)
    }

    // A text file longer than one page: scrolling down loads the next page right after the first
    // one, each line once.
    @Test
    fun scrollingDownLoadsTheNextPageAfterTheFirst() {
        val text = File(VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[7]).apply { mkdirs() }, "long.txt")
        text.writeText((0 until 1005).joinToString("\n") { "line $it" })
        val open = SimplePreviewActivity.createIntent(RuntimeEnvironment.getApplication(), "long.txt", text.absolutePath, "")
        val preview = Robolectric.buildActivity(TxtPreviewActivity::class.java, open).setup().get()
        val lines = preview.findViewById<RecyclerView>(R.id.recyclerView)
        VaultFolders.idleUntil { (lines.adapter?.itemCount ?: 0) >= 1000 }

        lines.scrollToPosition(990)
        shadowOf(Looper.getMainLooper()).idle()
        lines.scrollBy(0, 10)
        VaultFolders.idleUntil { lines.adapter!!.itemCount > 1000 }

        val items = (lines.adapter as TextItemAdapter).items
        assertEquals("line 999", items[999])
        assertEquals("line 1000", items[1000])
        assertEquals(1005, items.size)
    }
}

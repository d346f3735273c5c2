package com.fentador.cylaro.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// Job 31: a tap on a text file of a vault folder opens the text preview with the file's lines.
@RunWith(RobolectricTestRunner::class)
class TxtPreviewActivityTest {

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setPackagesForUid(android.os.Process.myUid(), RuntimeEnvironment.getApplication().packageName)
        appDb.clearAllTables()
    }

    // The vault folders live on the shared storage, which outlives each test.
    @After
    fun tearDown() {
        File(PictureConstant.getActionPath(PictureConstant.ACTION_TYPES[7]), "Default").deleteRecursively()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tappedTextFileShowsItsLines() {
        val actionType = PictureConstant.ACTION_TYPES[7]
        val dir = File(PictureConstant.getActionPath(actionType), "Default").apply { mkdirs() }
        val text = File(dir, "notes.txt").apply { writeText("one\ntwo\nthree\n") }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(id = 1, fileName = "notes", suffix = ".txt", fileType = ImportType.DOCUMENT, source = 1,
                currentParentDir = dir.absolutePath, currentPath = text.absolutePath)
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), MaskPictureListActivity::class.java)
            .putExtra(MaskPictureListActivity.EXTRA_HIDE_CODE, dir.absolutePath)
            .putExtra(MaskPictureListActivity.EXTRA_NAME_HIDE_CODE, dir.name)
            .putExtra("action_type", actionType)
        val folder = Robolectric.buildActivity(MaskPictureListActivity::class.java, intent).setup().get()
        val list = folder.findViewById<RecyclerView>(R.id.recycler_mask_handle)
        idleUntil {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0) != null
        }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(folder).nextStartedActivity
        assertEquals(TxtPreviewActivity::class.java.name, open.component!!.className)
        val preview = Robolectric.buildActivity(TxtPreviewActivity::class.java, open).setup().get()
        val lines = preview.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (lines.adapter?.itemCount ?: 0) >= 3 }

        assertEquals("notes.txt", preview.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(3, lines.adapter!!.itemCount)
    }
}

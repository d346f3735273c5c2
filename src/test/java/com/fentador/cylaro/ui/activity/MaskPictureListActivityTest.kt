package com.fentador.cylaro.ui.activity

import android.content.Intent
import android.os.Looper
import T9.PictureConstant
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.SortPopup
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R
import com.fentador.cylaro.dialog.RenameFileDialog
import android.view.MenuItem
import android.widget.ListView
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

// Job 18: a vault folder lists its files in the saved sort order.
@RunWith(RobolectricTestRunner::class)
class MaskPictureListActivityTest {

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setPackagesForUid(android.os.Process.myUid(), RuntimeEnvironment.getApplication().packageName)
        appDb.clearAllTables()
    }

    // The vault folders live on the shared storage, which outlives each test.
    @After
    fun tearDown() {
        File(PictureConstant.getActionPath(PictureConstant.ACTION_TYPES[0]), "Default").deleteRecursively()
        File(PictureConstant.getActionPath(PictureConstant.ACTION_TYPES[7]), "Default").deleteRecursively()
    }

    @Test
    fun folderListsItsPhotosLargestFirst() {
        val actionType = PictureConstant.ACTION_TYPES[0]
        val dir = File(PictureConstant.getActionPath(actionType), "Default").apply { mkdirs() }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(fileName = "small.jpg", fileType = ImportType.IMAGE, source = 1, size = 10,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "small.jpg").absolutePath),
            LocalFilesInfo(fileName = "big.jpg", fileType = ImportType.IMAGE, source = 1, size = 99,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "big.jpg").absolutePath)
        )
        // 3 = by size, largest first
        SortPopup.saveSortInfo(actionType, SortPopup.SortFileInfo(SortPopup.SortModel.DOWN, 3))

        val intent = Intent(RuntimeEnvironment.getApplication(), MaskPictureListActivity::class.java)
            .putExtra(MaskPictureListActivity.EXTRA_HIDE_CODE, dir.absolutePath)
            .putExtra(MaskPictureListActivity.EXTRA_NAME_HIDE_CODE, dir.name)
            .putExtra("action_type", actionType)
        val activity = Robolectric.buildActivity(MaskPictureListActivity::class.java, intent).setup().get()

        val deadline = System.currentTimeMillis() + 10_000
        while ((activity.getAdapter()?.items?.size ?: 0) < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("big.jpg", "small.jpg"), activity.getAdapter()!!.items.map { (it as LocalFilesInfo).fileName })
    }

    // Job 25: the file menu's rename stores the new name.
    @Test
    fun fileMenuRenamesTheFile() {
        val actionType = PictureConstant.ACTION_TYPES[7]
        val dir = File(PictureConstant.getActionPath(actionType), "Default").apply { mkdirs() }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(id = 7, fileName = "old", suffix = ".doc", fileType = ImportType.DOCUMENT, source = 1,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "old.doc").absolutePath)
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), MaskPictureListActivity::class.java)
            .putExtra(MaskPictureListActivity.EXTRA_HIDE_CODE, dir.absolutePath)
            .putExtra(MaskPictureListActivity.EXTRA_NAME_HIDE_CODE, dir.name)
            .putExtra("action_type", actionType)
        val activity = Robolectric.buildActivity(MaskPictureListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_mask_handle)
        val deadline = System.currentTimeMillis() + 10_000
        while (list.findViewHolderForAdapterPosition(0) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        }

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.more).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val rename = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.item_rename }
        menu.performItemClick(null, rename, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("rename") as RenameFileDialog
        sheet.requireView().findViewById<EditText>(R.id.inputFiled).setText("new")
        sheet.requireView().findViewById<View>(R.id.btn_conform).performClick()

        assertEquals("new", appDb.localFilesInfoDao.queryDataById(7)!!.fileName)
    }
}

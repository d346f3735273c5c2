package com.fentador.cylaro.ui.activity

import android.os.Looper
import T9.PictureConstant
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.SortPopup
import android.view.View
import android.widget.EditText
import com.fentador.cylaro.R
import com.fentador.cylaro.dialog.RenameFileDialog
import android.view.MenuItem
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// Job 18: a vault folder lists its files in the saved sort order.
@RunWith(RobolectricTestRunner::class)
class MaskPictureListActivityTest {

    @Before
    fun setUp() {
        VaultFolders.grantStorageAndClearRecords()
    }

    // The vault folders live on the shared storage, which outlives each test.
    @After
    fun tearDown() {
        VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[0]).deleteRecursively()
        VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[7]).deleteRecursively()
    }

    @Test
    fun folderListsItsPhotosLargestFirst() {
        val actionType = PictureConstant.ACTION_TYPES[0]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(fileName = "small.jpg", fileType = ImportType.IMAGE, source = 1, size = 10,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "small.jpg").absolutePath),
            LocalFilesInfo(fileName = "big.jpg", fileType = ImportType.IMAGE, source = 1, size = 99,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "big.jpg").absolutePath)
        )
        // 3 = by size, largest first
        SortPopup.saveSortInfo(actionType, SortPopup.SortFileInfo(SortPopup.SortModel.DOWN, 3))

        val activity = VaultFolders.open(actionType, dir)

        VaultFolders.idleUntil { (activity.getAdapter()?.items?.size ?: 0) >= 2 }
        assertEquals(listOf("big.jpg", "small.jpg"), activity.getAdapter()!!.items.map { (it as LocalFilesInfo).fileName })
    }

    // Job 25: the file menu's rename stores the new name.
    @Test
    fun fileMenuRenamesTheFile() {
        val actionType = PictureConstant.ACTION_TYPES[7]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(id = 7, fileName = "old", suffix = ".doc", fileType = ImportType.DOCUMENT, source = 1,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "old.doc").absolutePath)
        )
        val activity = VaultFolders.open(actionType, dir)
        VaultFolders.row(activity, 0).findViewById<View>(R.id.more).performClick()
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

package com.fentador.cylaro.ui.activity

import android.os.Environment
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
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.dialog.BuildDirDialog
import com.fentador.cylaro.dialog.TransferDialog
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import androidx.appcompat.view.menu.ActionMenuItemView
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// A vault folder lists its files in the saved sort order.
@RunWith(RobolectricTestRunner::class)
class MaskPictureListActivityTest {

    @Before
    fun setUp() {
        VaultFolders.grantStorageAndClearRecords()
        // A phone's shared storage is mounted: the vault makes its folders there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    // The vault folders live on the shared storage, which outlives each test.
    @After
    fun tearDown() {
        VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[0]).deleteRecursively()
        VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[7]).deleteRecursively()
        File(PictureConstant.getActionPath(PictureConstant.ACTION_TYPES[7]), "Trips").deleteRecursively()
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
        // A photo cell shows no duration; the toolbar shows no button that nothing handles here.
        assertFalse(VaultFolders.row(activity, 0).findViewById<View>(R.id.duration_text).isShown)
        assertFalse(activity.findViewById<View>(R.id.add_button).isShown)
        // The last cell is as tall as its picture: no empty band under the last row.
        assertEquals(VaultFolders.row(activity, 1).findViewById<View>(R.id.mask_icon).height, VaultFolders.row(activity, 1).height)
    }

    // An empty folder says so in the middle of the list's area, not at its bottom edge.
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun emptyFolderSaysSoInTheMiddle() {
        val dir = File(PictureConstant.getActionPath(PictureConstant.ACTION_TYPES[0]), "Empty").apply { mkdirs() }
        val activity = VaultFolders.open(PictureConstant.ACTION_TYPES[0], dir)
        shadowOf(Looper.getMainLooper()).idle()
        val notice = activity.findViewById<View>(R.id.empty_desc_text)
        val list = activity.findViewById<View>(R.id.recycler_mask_handle)
        val (at, listAt) = listOf(notice, list).map { IntArray(2).also(it::getLocationOnScreen)[1] + it.height / 2 }
        dir.deleteRecursively()
        assertTrue(notice.isShown && Math.abs(at - listAt) < 100)
        // The empty recycle bin's row under its notice reads "Import files" whole, on one line.
        val bin = VaultFolders.open(PictureConstant.ACTION_TYPES[5], VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[5]).apply { mkdirs() })
        VaultFolders.idleUntil { bin.findViewById<View>(R.id.tips_text_2).isShown }
        assertEquals(1, bin.findViewById<android.widget.TextView>(R.id.tips_text_2).lineCount)
    }

    // After a long-press has selected one photo, the toolbar icon selects each photo once,
    // and a second tap unselects them all.
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun toolbarIconSelectsAllAfterALongPressAndUnselectsAgain() {
        val actionType = PictureConstant.ACTION_TYPES[0]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        appDb.localFilesInfoDao.insert(*(1..3).map {
            LocalFilesInfo(fileName = "p$it.jpg", fileType = ImportType.IMAGE, source = 1,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "p$it.jpg").absolutePath)
        }.toTypedArray())
        val activity = VaultFolders.open(actionType, dir)
        VaultFolders.row(activity, 2)
        VaultFolders.row(activity, 0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val icon = { VaultFolders.find(activity.window.decorView) { (it as? ActionMenuItemView)?.itemData?.itemId == R.id.clickActionMore }!! }

        com.fentador.cylaro.testing.Finger.tap(icon())
        assertEquals(3, activity.getAdapter()!!.selectedItems.size)
        // The selection's actions lie side by side in one bar.
        assertEquals(activity.findViewById<View>(R.id.tv_save).top, activity.findViewById<View>(R.id.ll_delete).top)
        com.fentador.cylaro.testing.Finger.tap(icon())
        assertEquals(0, activity.getAdapter()!!.selectedItems.size)
    }

    // On a 1080x2340 phone: the toolbar icon opens the sort menu, "Sort" at its top and the dim below it,
    // and a finger on the dim closes it.
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @Test
    fun sortMenuReadsFromItsTopAndTheDimBelowClosesIt() {
        val actionType = PictureConstant.ACTION_TYPES[0]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        appDb.localFilesInfoDao.insert(LocalFilesInfo(fileName = "p.jpg", fileType = ImportType.IMAGE, source = 1,
            currentParentDir = dir.absolutePath, currentPath = File(dir, "p.jpg").absolutePath))
        val activity = VaultFolders.open(actionType, dir)
        VaultFolders.idleUntil { (activity.getAdapter()?.items?.size ?: 0) >= 1 }
        com.fentador.cylaro.testing.Finger.tap(VaultFolders.find(activity.window.decorView) { (it as? ActionMenuItemView)?.itemData?.itemId == R.id.clickActionMore }!!)
        val sort = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val menu = sort.contentView
        fun top(id: Int) = IntArray(2).also { menu.findViewById<View>(id).getLocationInWindow(it) }[1]
        assertTrue(sort.isShowing && top(R.id.sort_title) < top(R.id.timeUpView) && top(R.id.timeUpView) < top(R.id.bg_of_popup))
        // Each sort reads on one line: its name, then its down and up arrows.
        assertTrue(top(R.id.sizeUpView) < top(R.id.image_sort_by_size) + menu.findViewById<View>(R.id.image_sort_by_size).height)
        com.fentador.cylaro.testing.Finger.tap(menu.findViewById(R.id.bg_of_popup))
        assertFalse(sort.isShowing)
    }

    // The file menu's Move lists a "new folder" row; the folder made there takes the file.
    @Test
    fun fileMenuMovesTheFileIntoANewFolder() {
        val actionType = PictureConstant.ACTION_TYPES[7]
        val dir = VaultFolders.defaultDir(actionType)
        val file = File(dir, "0/report+HT").apply { parentFile!!.mkdirs(); writeText("doc") }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(id = 8, fileName = "report", suffix = ".doc", fileType = ImportType.DOCUMENT, source = 1,
                currentParentDir = dir.absolutePath, currentDir = file.parent!!, currentPath = file.absolutePath)
        )
        val activity = VaultFolders.open(actionType, dir)
        // The file's menu button draws a shape.
        assertNotNull(VaultFolders.row(activity, 0).findViewById<android.widget.ImageView>(R.id.more).drawable)
        VaultFolders.row(activity, 0).findViewById<View>(R.id.more).performClick()
        clickMenuItem(R.id.action_move)
        val move = ShadowDialog.getLatestDialog() as TransferDialog
        // The dialog sits on its own panel.
        assertTrue(move.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).background != null)
        val list = move.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
        val newFolder = ShadowDialog.getLatestDialog() as BuildDirDialog
        assertTrue(newFolder.isShowing)
        newFolder.nameEditText.setText("Trips")
        // OK's words turn white as a name is typed: they stand on a coloured panel.
        assertNotNull(newFolder.positiveButton.background)
        newFolder.positiveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The new folder's row shows the folder's name alone.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvMaskName).isShown)
        move.findViewById<View>(R.id.tvMaskConform).performClick()
        // While it moves, the progress shows a busy mark.
        assertNotNull((ShadowDialog.getLatestDialog() as com.fentador.cylaro.dialog.CounterDialog).binding.loadingImage.drawable)

        val moved = File(PictureConstant.getActionPath(actionType), "Trips/0/report+HT")
        // The record is written after the file has moved: wait for both.
        VaultFolders.idleUntil { moved.exists() && appDb.localFilesInfoDao.queryDataById(8)?.currentPath == moved.absolutePath }
        assertEquals(moved.absolutePath, appDb.localFilesInfoDao.queryDataById(8)!!.currentPath)
        // The emptied folder names itself once and offers no import it cannot do.
        VaultFolders.idleUntil { activity.getAdapter()!!.items.isEmpty() }
        assertFalse(activity.findViewById<View>(R.id.clickSumImages).isShown)
        assertFalse(activity.findViewById<View>(R.id.tips_text_2).isShown)
    }

    private fun clickMenuItem(id: Int) {
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        menu.performItemClick(null, (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == id }, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The file menu's rename stores the new name.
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
        clickMenuItem(R.id.item_rename)
        val sheet = activity.supportFragmentManager.findFragmentByTag("rename") as RenameFileDialog
        sheet.requireView().findViewById<EditText>(R.id.inputFiled).setText("new")
        // The sheet reads title, message, field, then its buttons.
        val top = { id: Int -> IntArray(2).also { sheet.requireView().findViewById<View>(id).getLocationInWindow(it) }[1] }
        assertTrue(top(R.id.btn_conform) > top(R.id.inputFiled))
        sheet.requireView().findViewById<View>(R.id.btn_conform).performClick()

        assertEquals("new", appDb.localFilesInfoDao.queryDataById(7)!!.fileName)
    }

    // A folder of 110 photos shows 100; shown near their end while still (as a restored scroll
    // position is), the list loads the other 10.
    @Test
    fun nextPageLoadsWhenTheListIsShownNearItsEnd() {
        val actionType = PictureConstant.ACTION_TYPES[0]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        appDb.localFilesInfoDao.insert(*(1..110).map {
            LocalFilesInfo(fileName = "p$it.jpg", fileType = ImportType.IMAGE, source = 1,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "p$it.jpg").absolutePath)
        }.toTypedArray())
        val activity = VaultFolders.open(actionType, dir)
        VaultFolders.idleUntil { (activity.getAdapter()?.items?.size ?: 0) >= 100 }
        assertEquals(100, activity.getAdapter()!!.items.size)

        activity.findViewById<RecyclerView>(R.id.recycler_mask_handle).scrollToPosition(93)
        VaultFolders.idleUntil { activity.getAdapter()!!.items.size >= 110 }

        assertEquals(110, activity.getAdapter()!!.items.size)
    }
}

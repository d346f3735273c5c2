package com.fentador.cylaro.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import T9.PictureConstant
import com.fentador.cylaro.data.EmptyModel
import com.fentador.cylaro.R
import com.fentador.cylaro.data.FolderData
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.ConformDialog
import com.fentador.cylaro.dialog.FileMoveDialog
import com.fentador.cylaro.dialog.HintDialog
import com.fentador.cylaro.dialog.SortPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

// The folder list shows a type's vault folders in the saved sort order, four placeholders
// after them, and re-sorts when another sort is picked.
@RunWith(RobolectricTestRunner::class)
class FolderListActivityTest {

    @Test
    fun listsFoldersInSortOrderThenPlaceholders() {
        val actionType = PictureConstant.ACTION_TYPES[0]
        val root = File(PictureConstant.getActionPath(actionType))
        // The vault's root is a fixed path, so folders left by an earlier test are dropped first.
        root.deleteRecursively()
        File(root, "Zoo").mkdirs()
        File(root, "Cats").mkdirs()
        File(root, "Zoo/cover.jpg").writeBytes(ByteArray(10))
        // 4 = by name
        SortPopup.saveSortInfo(actionType, SortPopup.SortFileInfo(SortPopup.SortModel.TOP, 4), true)

        val intent = Intent(RuntimeEnvironment.getApplication(), FolderListActivity::class.java)
            .putExtra("action_type", actionType)
        val activity = Robolectric.buildActivity(FolderListActivity::class.java, intent).setup().get()

        val shown = activity.adapter!!.getData()
        assertEquals(listOf("Cats", "Zoo"), shown.filterIsInstance<FolderData>().map { it.folderName })
        assertEquals(4, shown.count { it is EmptyModel })

        // 3 = by size, largest first
        activity.onSortChanged(SortPopup.SortFileInfo(SortPopup.SortModel.DOWN, 3))
        assertEquals(listOf("Zoo", "Cats"), activity.adapter!!.getData().filterIsInstance<FolderData>().map { it.folderName })
    }

    // A folder's Delete sends its files to the recycle bin before the folder goes; restoring them
    // from there brings the folder and its files back, with the restore's message.
    @Test
    fun deletedFolderGoesToTheRecycleBinAndIsRestored() {
        VaultFolders.grantStorageAndClearRecords()
        val actionType = PictureConstant.ACTION_TYPES[0]
        val root = File(PictureConstant.getActionPath(actionType)).apply { deleteRecursively() }
        val folder = File(root, "Trip")
        val photo = File(folder, "0/beach+HT").apply { parentFile!!.mkdirs(); writeText("jpeg") }
        appDb.localFilesInfoDao.insert(LocalFilesInfo(id = 5, fileName = "beach", suffix = ".jpg", fileType = ImportType.IMAGE,
            source = 1, currentParentDir = folder.absolutePath, currentDir = photo.parent!!, currentPath = photo.absolutePath))
        val intent = Intent(RuntimeEnvironment.getApplication(), FolderListActivity::class.java).putExtra("action_type", actionType)
        val activity = Robolectric.buildActivity(FolderListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_main_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        menu.performItemClick(null, (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.inner_menu_delete }, 0)
        (ShadowDialog.getLatestDialog() as ConformDialog).positiveButton.performClick()
        VaultFolders.idleUntil { !folder.exists() }

        val binned = appDb.localFilesInfoDao.getRecycleBinItems().single()
        try {
            assertFalse(folder.exists())
            assertTrue(File(binned.currentPath).exists())

            val restore = FileMoveDialog(activity, PictureConstant.ACTION_TYPES[5], true, mutableListOf(binned), {}).apply { show() }
            shadowOf(Looper.getMainLooper()).idle()
            // The question stands on the dialog's panel above Cancel and Restore.
            val y = { id: Int -> IntArray(2).also { restore.findViewById<View>(id).getLocationInWindow(it) }[1] }
            assertTrue(restore.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).background != null && y(R.id.tv_mask_tips) < y(R.id.tv_mask_cancel))
            restore.findViewById<View>(R.id.tv_mask_conform).performClick()
            VaultFolders.idleUntil { ShadowDialog.getLatestDialog() is HintDialog }

            assertTrue(ShadowDialog.getLatestDialog() is HintDialog && ShadowDialog.getLatestDialog().isShowing)
            assertEquals(listOf(5L), appDb.localFilesInfoDao.queryFolder(folder.absolutePath, ImportType.IMAGE, 0).map { it.id })
            assertTrue(folder.exists())
        } finally {
            // The vault and its recycle bin are on the shared storage, which outlives each test.
            File(binned.currentPath).delete()
            folder.deleteRecursively()
        }
    }
}

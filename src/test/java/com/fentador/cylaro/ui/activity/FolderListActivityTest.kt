package com.fentador.cylaro.ui.activity

import android.content.Intent
import T9.PictureConstant
import com.fentador.cylaro.data.EmptyModel
import com.fentador.cylaro.data.FolderData
import com.fentador.cylaro.dialog.SortPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

// Job 19: the folder list shows a type's vault folders in the saved sort order, four placeholders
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
}

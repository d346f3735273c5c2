package com.fentador.cylaro.ui.activity

import android.content.Intent
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.HintDialog
import com.fentador.cylaro.dialog.MaskFileDialog
import com.fentador.cylaro.dialog.SortPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File

// A tap on a photo of a vault folder opens the viewer on that photo; rotate is saved.
// Sharing out is tested from the same viewer.
@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {

    @Before
    fun setUp() {
        VaultFolders.grantStorageAndClearRecords()
    }

    // The vault folders live on the shared storage, which outlives each test.
    @After
    fun tearDown() {
        VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[0]).deleteRecursively()
        File(PictureConstant.MYBOX_PHOTO_PATH).deleteRecursively()
    }

    // Opens the folder of two photos (a.jpg, b.jpg) and taps the second, as the app does.
    private fun openSecondPhoto(): PreviewActivity {
        val actionType = PictureConstant.ACTION_TYPES[0]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        File(dir, "a.jpg").writeBytes(ByteArray(10))
        File(dir, "b.jpg").writeBytes(ByteArray(20))
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(id = 1, fileName = "a.jpg", fileType = ImportType.IMAGE, source = 1, mimeType = "image/jpeg",
                currentParentDir = dir.absolutePath, currentPath = File(dir, "a.jpg").absolutePath),
            LocalFilesInfo(id = 2, fileName = "b.jpg", fileType = ImportType.IMAGE, source = 1, mimeType = "image/jpeg",
                currentParentDir = dir.absolutePath, currentPath = File(dir, "b.jpg").absolutePath)
        )
        // 4 = by name
        SortPopup.saveSortInfo(actionType, SortPopup.SortFileInfo(SortPopup.SortModel.TOP, 4))
        val folder = VaultFolders.open(actionType, dir)
        VaultFolders.row(folder, 1).performClick()
        val open = shadowOf(folder).nextStartedActivity
        val viewer = Robolectric.buildActivity(PreviewActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return viewer
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun tappedPhotoOpensInTheViewerAndRotateIsSaved() {
        val viewer = openSecondPhoto()

        assertEquals(1, viewer.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals("2 / 2", viewer.findViewById<android.widget.TextView>(R.id.tV_title).text.toString())
        // The bar holds only the viewer's own actions: no recycle-bin Delete beside its Delete.
        assertNull(viewer.findViewById(R.id.tv_delete))
        // The "more" button sits in the toolbar: the photo starts right under it.
        assertEquals(viewer.findViewById<android.view.View>(R.id.toolbar).bottom, viewer.findViewById<android.view.View>(R.id.viewPager).top)
        // Share, Export, Move and Delete lie side by side in one row.
        assertEquals(1, listOf(R.id.tv_save, R.id.ll_export, R.id.ll_move, R.id.ll_delete).map { viewer.findViewById<android.view.View>(it).top }.distinct().size)
        viewer.findViewById<android.view.View>(R.id.item_rotate).performClick()
        assertEquals(90f, appDb.localFilesInfoDao.queryDataById(2)!!.rotate)
        // Unhide offers a photo with no original path the default folder alone.
        viewer.findViewById<android.view.View>(R.id.ll_export).performClick()
        val export = (ShadowDialog.getLatestDialog() as MaskFileDialog).binding
        assertFalse(export.originPathText.isShown)
        // The option's mark sits inside the row that a tap picks.
        assertEquals(export.fixedGroupView, export.fixedSelectImage.parent)
        // The export's result shows a plain green mark, no warning.
        export.unhideConfirmText.performClick()
        VaultFolders.idleUntil { ShadowDialog.getLatestDialog() is HintDialog }
        val result = ShadowDialog.getLatestDialog() as HintDialog
        // Its words start right under the mark: the title it leaves unset takes no line of its own.
        fun y(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertEquals(y(result.iconView) + result.iconView.height, y(result.messageView))
        val art = (result.iconView.background as android.graphics.drawable.BitmapDrawable).bitmap
        val colours = com.fentador.cylaro.testing.Art.opaqueColours(art)
        assertTrue(colours.size == 1 && android.graphics.Color.green(colours[0]) > android.graphics.Color.red(colours[0]))
    }

    // Share copies the shown photo out of the vault and hands it to the chooser.
    @Test
    fun shareCopiesThePhotoOutAndOpensTheChooser() {
        File(PictureConstant.NO_MEDIA_PATH).mkdirs()
        // A device has an app that takes shared photos.
        VaultFolders.addShareTarget("image/jpeg")
        ShadowStatFs.registerStats(PictureConstant.NO_MEDIA_PATH, 1000, 1000, 1000)
        val viewer = openSecondPhoto()

        viewer.findViewById<android.view.View>(R.id.tv_save).performClick()
        var chooser: Intent? = null
        VaultFolders.idleUntil { chooser = shadowOf(viewer).nextStartedActivity; chooser != null }

        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        assertEquals(20L, File(PictureConstant.NO_MEDIA_PATH, "b.jpg").length())
    }
}

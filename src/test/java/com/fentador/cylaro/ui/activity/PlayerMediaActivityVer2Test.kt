package com.fentador.cylaro.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.SortPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

// A tap on a video of a vault folder opens the player on that video; back closes it.
@RunWith(RobolectricTestRunner::class)
class PlayerMediaActivityVer2Test {

    @Before
    fun setUp() {
        VaultFolders.grantStorageAndClearRecords()
    }

    // The vault folders live on the shared storage, which outlives each test.
    @After
    fun tearDown() {
        VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[1]).deleteRecursively()
        File(PictureConstant.NO_MEDIA_PATH).deleteRecursively()
    }

    @Test
    fun tappedVideoOpensInThePlayer() {
        val actionType = PictureConstant.ACTION_TYPES[1]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(id = 1, fileName = "a", suffix = ".mp4", fileType = ImportType.VIDEO, source = 1,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "a.mp4").absolutePath),
            LocalFilesInfo(id = 2, fileName = "b", suffix = ".mp4", fileType = ImportType.VIDEO, source = 1,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "b.mp4").absolutePath)
        )
        // 4 = by name
        SortPopup.saveSortInfo(actionType, SortPopup.SortFileInfo(SortPopup.SortModel.TOP, 4))
        val folder = VaultFolders.open(actionType, dir)
        VaultFolders.row(folder, 1).performClick()
        val open = shadowOf(folder).nextStartedActivity
        assertEquals(PlayerMediaActivityVer2::class.java.name, open.component!!.className)
        val player = Robolectric.buildActivity(PlayerMediaActivityVer2::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals(1, player.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals("b.mp4", player.findViewById<TextView>(R.id.title).text.toString())
        // No progress reported yet: the length reads as zero, not a placeholder word.
        assertEquals("00:00", player.findViewById<TextView>(R.id.total_time).text.toString())
        // The video fills the screen; the controls lie over it.
        val pager = player.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(pager.rootView.height, pager.height)
        player.onBackPressed()
        assertTrue(player.isFinishing)
    }

    // Share hands on the shown video, also where an earlier, different video of the same
    // name still lies in the share folder.
    @Test
    fun shareCopiesTheShownVideoOverAnEarlierCopy() {
        val actionType = PictureConstant.ACTION_TYPES[1]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        val video = File(dir, "a.mp4").apply { writeText("the shown video") }
        File(PictureConstant.NO_MEDIA_PATH).mkdirs()
        File(PictureConstant.NO_MEDIA_PATH, "a.mp4").writeText("an earlier video")
        ShadowStatFs.registerStats(PictureConstant.NO_MEDIA_PATH, 1000, 1000, 1000)
        // A device has an app that takes shared videos.
        VaultFolders.addShareTarget("video/mp4")
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(id = 1, fileName = "a", suffix = ".mp4", fileType = ImportType.VIDEO, source = 1,
                mimeType = "video/mp4", currentParentDir = dir.absolutePath, currentPath = video.absolutePath)
        )
        val folder = VaultFolders.open(actionType, dir)
        VaultFolders.row(folder, 0).performClick()
        val player = Robolectric.buildActivity(PlayerMediaActivityVer2::class.java, shadowOf(folder).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        player.binding.shareItem.performClick()
        var chooser: Intent? = null
        VaultFolders.idleUntil { chooser = shadowOf(player).nextStartedActivity; chooser != null }

        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        assertEquals("the shown video", File(PictureConstant.NO_MEDIA_PATH, "a.mp4").readText())
    }

    // Turning the phone while the rename sheet is open keeps the player open; the sheet closes
    // and the name stays.
    @Test
    fun renameSheetClosesWhenThePlayerIsRecreated() {
        val actionType = PictureConstant.ACTION_TYPES[1]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(id = 1, fileName = "a", suffix = ".mp4", fileType = ImportType.VIDEO, source = 1,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "a.mp4").absolutePath)
        )
        val folder = VaultFolders.open(actionType, dir)
        VaultFolders.row(folder, 0).performClick()
        val controller = Robolectric.buildActivity(PlayerMediaActivityVer2::class.java, shadowOf(folder).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        controller.get().binding.topRightBtn.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.rename).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("FileRenamingDialog"))

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertNull(controller.get().supportFragmentManager.findFragmentByTag("FileRenamingDialog"))
        assertEquals("a", appDb.localFilesInfoDao.queryDataById(1)!!.fileName)
    }
}

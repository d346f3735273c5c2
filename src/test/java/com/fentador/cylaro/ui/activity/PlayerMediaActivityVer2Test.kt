package com.fentador.cylaro.ui.activity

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
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// Job 29: a tap on a video of a vault folder opens the player on that video; back closes it.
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
}

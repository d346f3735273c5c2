package com.fentador.cylaro.ui.activity

import android.os.Looper
import android.widget.TextView
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.SortPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// A tap on an audio file of a vault folder opens the audio player on that file.
@RunWith(RobolectricTestRunner::class)
class AudioPlayActivityTest {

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
    fun tappedAudioOpensInThePlayer() {
        val actionType = PictureConstant.ACTION_TYPES[7]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(id = 1, fileName = "a", suffix = ".mp3", fileType = ImportType.AUDIO, source = 1,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "a.mp3").absolutePath),
            LocalFilesInfo(id = 2, fileName = "b", suffix = ".mp3", fileType = ImportType.AUDIO, source = 1,
                currentParentDir = dir.absolutePath, currentPath = File(dir, "b.mp3").absolutePath)
        )
        // 4 = by name
        SortPopup.saveSortInfo(actionType, SortPopup.SortFileInfo(SortPopup.SortModel.TOP, 4))
        val folder = VaultFolders.open(actionType, dir)
        VaultFolders.row(folder, 1).performClick()
        val open = shadowOf(folder).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, open.component!!.className)
        val player = Robolectric.buildActivity(AudioPlayActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals("b.mp3", player.findViewById<TextView>(R.id.title).text.toString())
        // "This file cannot be played" shows only with a playback error.
        assertFalse(player.findViewById<TextView>(R.id.textView_empty_des).isShown)
        // Previous, play and next lie side by side in one row.
        val middle = { id: Int -> player.findViewById<android.view.View>(id).run { top + height / 2 } }
        assertEquals(listOf(middle(R.id.play), middle(R.id.play)), listOf(middle(R.id.pre), middle(R.id.next)))
    }
}

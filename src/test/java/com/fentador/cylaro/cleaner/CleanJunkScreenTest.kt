package com.fentador.cylaro.cleaner

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.junk.JunkTypeInfo
import app.push.CleanConfig
import com.fentador.cylaro.cleaner.ui.CleanJunkActivity
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.R
import com.fentador.cylaro.aria.m3u8download.utils.formatSize
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Junk cleaning on screen: the home storage bar opens the clean screen, which scans the storage, lists
 * the junk kinds with sizes (large files too), each row ticks and unticks its files by hand, and
 * the clean button names and deletes the ticked files and shows what it freed.
 */
@RunWith(RobolectricTestRunner::class)
class CleanJunkScreenTest {

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun scansListsAndCleansFromTheHomeEntry() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.setContext(app)
        CleanConfig.sysTotalMem = 1L // a known estimate: the scan does not guess one
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val apk = File(dir, "setup.apk").apply { writeBytes(ByteArray(2048)) }
        val log = File(dir, "trace.log").apply { writeBytes(ByteArray(512)) }
        val temp = File(dir, "draft.tmp").apply { writeBytes(ByteArray(1024)) }
        val keep = File(dir, "photo.jpg").apply { writeBytes(ByteArray(100)) }
        val big = File(dir, "movie.bin").also { RandomAccessFile(it, "rw").use { f -> f.setLength(11L shl 20) } }

        CleanJunkActivity.launcher.start(app, false, "from_main", "home")
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(CleanJunkActivity::class.java, intent).setup().get()
        waitFor("scan") { screen.cleanDone }
        fun y(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertEquals("size and unit side by side", y(screen.binding.sizeText), y(screen.binding.unitText))

        val rows = screen.adapter.mutable.filterIsInstance<JunkTypeInfo>()
        val apkRow = rows.single { it.type == 7 }
        assertEquals(2048L, apkRow.totalSize())
        assertEquals(11L shl 20, rows.single { it.type == 8 }.totalSize())
        // The log and temp files sit ticked in unticked groups; the large file starts unticked (the
        // 1-byte estimate does not show in the figure).
        assertEquals(screen.getString(R.string.clean_btn_size, formatSize(2048L + 512 + 1024)),
            screen.binding.cleanBtn.text.toString())

        // Each group row shows its tick; a tap ticks the large files and unticks the fully ticked
        // log and temp files.
        fun row(type: Int): View {
            val position = screen.adapter.mutable.indexOfFirst { (it as JunkTypeInfo).type == type }
            screen.binding.recyclerView.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return screen.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        }
        val sysRow = rows.single { it.flattenItems().any { f -> f.path == log.path } }.type
        assertTrue(row(sysRow).height > 0 && row(sysRow).findViewById<View>(R.id.tv_clean).isSelected)
        row(8).performClick()
        row(sysRow).performClick()
        assertTrue(row(8).findViewById<View>(R.id.tv_clean).isSelected)
        assertFalse(row(sysRow).findViewById<View>(R.id.tv_clean).isSelected)
        val deleted = formatSize(2048L + (11L shl 20))
        assertEquals(screen.getString(R.string.clean_btn_size, deleted), screen.binding.cleanBtn.text.toString())

        screen.binding.cleanBtn.performClick()
        waitFor("clean") { screen.adapter.mutable.isEmpty() }
        assertFalse(apk.exists() || big.exists())
        assertTrue(keep.exists() && log.exists() && temp.exists())
        assertEquals(screen.getString(R.string.clean_freed, deleted), screen.binding.foundTv.text.toString())
        // Then the permission sheet says what its rows are for: the cleaner working in the background.
        assertTrue(screen.cleanDialog.isShowing && screen.cleanDialog.binding.dialogContent.text.contains("background"))
    }
}

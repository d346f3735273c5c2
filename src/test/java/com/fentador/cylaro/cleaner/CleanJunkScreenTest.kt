package com.fentador.cylaro.cleaner

import android.app.Application
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.junk.JunkTypeInfo
import app.push.CleanConfig
import com.fentador.cylaro.cleaner.ui.CleanJunkActivity
import com.fentador.cylaro.tool.AppContextHolder
import java.io.File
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
 * Job 52 on screen: the home storage bar opens the clean screen, which scans the storage, lists
 * the junk kinds with sizes, and the clean button deletes the ticked files and shows what it freed.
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
        CleanConfig.sysTotalMem = 0L
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val apk = File(dir, "setup.apk").apply { writeBytes(ByteArray(2048)) }
        val log = File(dir, "trace.log").apply { writeBytes(ByteArray(512)) }
        val keep = File(dir, "photo.jpg").apply { writeBytes(ByteArray(100)) }

        CleanJunkActivity.launcher.start(app, false, "from_main", "home")
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(CleanJunkActivity::class.java, intent).setup().get()
        waitFor("scan") { screen.cleanDone }

        val rows = screen.adapter.mutable.filterIsInstance<JunkTypeInfo>()
        val apkRow = rows.single { it.type == 7 }
        assertEquals(2048L, apkRow.totalSize())
        assertTrue(screen.binding.cleanBtn.isEnabled)

        screen.binding.cleanBtn.performClick()
        waitFor("clean") { screen.adapter.mutable.isEmpty() }
        assertFalse(apk.exists())
        assertFalse(log.exists())
        assertTrue(keep.exists())
        assertTrue(screen.binding.foundTv.text.isNotEmpty())
    }
}

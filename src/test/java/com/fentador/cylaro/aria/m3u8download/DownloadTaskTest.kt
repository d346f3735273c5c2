package com.fentador.cylaro.aria.m3u8download

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.arialyy.aria.core.inf.IEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class DownloadTaskTest {
    private val dir get() = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "dl")

    @Before
    fun freeSpace() {
        // Aria checks free space first; Robolectric reports none unless told.
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000)
    }

    private fun runToEnd(task: DownloadTask): Progress {
        var last = Progress()
        task.progress(100L).onEach { last = it }.launchIn(GlobalScope)
        val deadline = System.currentTimeMillis() + 20_000
        while (task.entity()?.isComplete != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        Thread.sleep(300)
        // Aria's queue frees the task's slot on the main thread; a test that ends before that
        // leaves the slot taken for the tests after it.
        shadowOf(Looper.getMainLooper()).idle()
        return last
    }

    @Test
    fun downloadsAPlainFileFromALocalServer() {
        val body = Random(7).nextBytes(300_000)
        LocalHttp(mapOf("/clip.mp4" to body)).use { http ->
            val last = runToEnd(GlobalScope.download(http.url("/clip.mp4"), "clip.mp4", dir.path))
            assertEquals(100.0, last.percent(), 0.0)
            assertEquals("292.97 KB", last.totalSizeStr())
            assertArrayEquals(body, File(dir, "clip.mp4").readBytes())
        }
    }

    @Test
    fun joinsAnM3u8StreamIntoOneFile() {
        val segments = List(3) { Random(it).nextBytes(40_000 + it) }
        val playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n" +
            segments.indices.joinToString("") { "#EXTINF:4.0,\nseg$it.ts\n" } + "#EXT-X-ENDLIST\n"
        val files = mapOf("/v/index.m3u8" to playlist.toByteArray()) +
            segments.mapIndexed { i, b -> "/v/seg$i.ts" to b }
        LocalHttp(files).use { http ->
            runToEnd(GlobalScope.download(http.url("/v/index.m3u8"), "movie.m3u8", dir.path))
            assertArrayEquals(segments.reduce { a, b -> a + b }, File(dir, "movie.m3u8").readBytes())
        }
    }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun pausedDownloadResumesAndDeleteDropsRecordAndFile() {
        val body = Random(9).nextBytes(2_000_000)
        LocalHttp(mapOf("/big.bin" to body), pauseMs = 50).use { http ->
            val task = GlobalScope.download(http.url("/big.bin"), "big.bin", dir.path)
            task.start()
            val until = System.currentTimeMillis() + 1_000
            waitFor { System.currentTimeMillis() > until }
            task.stop()
            waitFor { task.entity()?.state == IEntity.STATE_STOP }
            assertEquals(IEntity.STATE_STOP, task.entity()?.state)

            runToEnd(task)
            assertArrayEquals(body, File(dir, "big.bin").readBytes())

            task.remove(true)
            waitFor { task.entity() == null && !File(dir, "big.bin").exists() }
            assertNull(task.entity())
            assertFalse(File(dir, "big.bin").exists())
        }
    }
}

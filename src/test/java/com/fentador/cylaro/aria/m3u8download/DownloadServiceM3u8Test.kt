package com.fentador.cylaro.aria.m3u8download

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.data.UrlList
import com.fentador.cylaro.data.WebsiteVideoInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.dialog.browser.VideoDownDialog
import com.fentador.cylaro.service.DownloadService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import app.config.AppPreferences
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.random.Random

// A sniffed m3u8 stream, handed by the sniff sheet to DownloadService, is fetched segment
// by segment, joined into one file and moved into the vault, its record marked done.
@RunWith(RobolectricTestRunner::class)
class DownloadServiceM3u8Test {

    // Other tests may leave Wi-Fi-only on; under it the service only asks, and starts nothing.
    @Before
    fun setUp() {
        AppPreferences.isDownloadOnlyThroughWiFi = false
        // Left on by an earlier MainActivity (TakePhotoTest): with a lock left launched (RelockTest), BrowserAc's onResume starts a RESUME first.
        AppPreferences.canBackupDB_NEW = false
    }

    // The database outlives the test; later tests start without this download's record.
    @After
    fun tearDown() {
        appDb.clearAllTables()
    }

    @Test
    fun sniffedM3u8EndsAsOneJoinedFileInTheVault() {
        val segments = List(3) { Random(20 + it).nextBytes(40_000 + it) }
        val playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n" +
            segments.indices.joinToString("") { "#EXTINF:4.0,\nseg$it.ts\n" } + "#EXT-X-ENDLIST\n"
        val files = mapOf("/s/index.m3u8" to playlist.toByteArray()) +
            segments.mapIndexed { i, b -> "/s/seg$i.ts" to b }
        // Sent slowly, as a real stream is: the service stores the record while Aria starts.
        LocalHttp(files, pauseMs = 250).use { http ->
            val app = ApplicationProvider.getApplicationContext<Application>()
            val activity = openBrowserForDownloads()
            val link = http.url("/s/index.m3u8")
            val page = "https://v.example/stream"
            val dialog = VideoDownDialog(activity)
            dialog.loadPage(page)
            dialog.addJsVideos(page, listOf(WebsiteVideoInfo(0, 1, web_url = page,
                video_url_list = listOf(UrlList(m3u8_url = link)))))
            dialog.show()
            shadowOf(Looper.getMainLooper()).idle()
            dialog.findViewById<View>(R.id.select_all_text).performClick()
            dialog.findViewById<View>(R.id.download_text).performClick()
            var started: android.content.Intent? = null
            val deadline = System.currentTimeMillis() + 10_000
            while (started == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                started = shadowOf(app).nextStartedService
                Thread.sleep(20)
            }

            val service = Robolectric.buildService(DownloadService::class.java, started).create().startCommand(0, 1)
            val end = System.currentTimeMillis() + 30_000
            while (appDb.localFilesInfoDao.queryDownloadLink(link)?.downloadStatus != 1 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val done = appDb.localFilesInfoDao.queryDownloadLink(link)!!
            assertEquals(1, done.downloadStatus)
            assertTrue(done.currentPath, done.currentPath.startsWith(PictureConstant.VIDEO_PATH))
            assertArrayEquals(segments.reduce { a, b -> a + b }, File(done.currentPath).readBytes())
            // Destroyed, the service leaves Aria's listeners; one left registered would also move later tests' downloads, and reset them to 0 on finding the file gone.
            service.destroy()
        }
    }
}

package com.fentador.cylaro.dialog.browser

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.fentador.cylaro.R
import com.fentador.cylaro.aria.m3u8download.LocalHttp
import com.fentador.cylaro.aria.m3u8download.openBrowserForDownloads
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.UrlList
import com.fentador.cylaro.data.WebsiteVideoInfo
import com.fentador.cylaro.service.DownloadService
import com.fentador.cylaro.testing.Finger
import com.fentador.cylaro.tool.picture.BigBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.random.Random

// A video sniffed on the page is chosen in the sheet (its sources unfold under it); Download
// hands it to DownloadService, which fetches it and records it as done.
@RunWith(RobolectricTestRunner::class)
class VideoDownDialogTest {

    @Test
    fun downloadHandsTheSniffedVideoToTheService() = LocalHttp(mapOf("/a.mp4" to Random(3).nextBytes(200_000))).use { http ->
        val video = http.url("/a.mp4")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = openBrowserForDownloads()
        org.junit.Assert.assertTrue(com.fentador.cylaro.tool.PermissionHelper.hasStoragePermission(activity))
        val page = "https://v.example/page"
        val dialog = VideoDownDialog(activity)
        dialog.loadPage(page)
        dialog.addJsVideos(page, listOf(WebsiteVideoInfo(0, 0, web_url = page,
            video_url_list = listOf(UrlList(video_url = video), UrlList(video_url = http.url("/b.mp4")), UrlList(video_url = http.url("/c.mp4"))))))
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        // Folded, the row shows no source's size or quality.
        org.junit.Assert.assertNull(dialog.findViewById<View>(R.id.text_view_source_name))
        // The video's three sources unfold under it.
        dialog.findViewById<View>(R.id.icon_expand).performClick()
        assertEquals(3, dialog.findViewById<android.widget.LinearLayout>(R.id.layout_sources).childCount)

        dialog.findViewById<View>(R.id.select_all_text).performClick()
        dialog.findViewById<View>(R.id.download_text).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        var started: android.content.Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedService
            Thread.sleep(20)
        }

        assertNotNull(started)
        assertEquals(DownloadService.Companion.ActionNames.START, started!!.action)
        val tasks = (started.getBundleExtra(DownloadService.Companion.ExtraKeys.EXTRA_DOWNLOAD_INFO)!!
            .getBinder("data") as BigBinder).data
        assertEquals(listOf(video), tasks.map { it.downloadLink })

        val service = Robolectric.buildService(DownloadService::class.java, started).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 20_000
        while (appDb.localFilesInfoDao.queryDownloadLink(video)?.downloadStatus != 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Destroyed, the service leaves Aria's listeners; one left registered would also move later tests' downloads, and reset them to 0 on finding the file gone.
        service.destroy()
        assertEquals(1, appDb.localFilesInfoDao.queryDownloadLink(video)?.downloadStatus)
    }

    // Two single-stream videos whose source lists open with an empty separator are two videos.
    @Test
    fun twoStreamsWithASeparatorEntryBothShow() {
        val page = "https://v.example/page"
        val dialog = VideoDownDialog(openBrowserForDownloads())
        dialog.loadPage(page)
        fun video(name: String) = WebsiteVideoInfo(0, 1, web_url = page,
            video_url_list = listOf(UrlList(), UrlList(m3u8_url = "https://v.example/$name.m3u8")))
        dialog.addJsVideos(page, listOf(video("a")))
        // The page reports the second video later.
        dialog.addJsVideos(page, listOf(video("b")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    // On a phone the round mark picks the video, and each unfolded source, in its own full-width
    // row, is picked by a finger.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aFingerPicksTheVideoAndEachSource() {
        val activity = openBrowserForDownloads()
        val page = "https://v.example/page"
        val dialog = VideoDownDialog(activity)
        dialog.loadPage(page)
        val video = WebsiteVideoInfo(0, 0, web_url = page, video_url_list = listOf("a", "b", "c").map { UrlList(video_url = "https://v.example/$it.mp4") })
        dialog.addJsVideos(page, listOf(video))
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        Finger.tap(dialog.findViewById(R.id.icon_video_select))
        assertEquals(true, video.select)
        Finger.tap(dialog.findViewById(R.id.icon_expand))
        for (i in 2 downTo 0) {
            val rows = dialog.findViewById<android.widget.LinearLayout>(R.id.layout_sources)
            val row = rows.getChildAt(i)
            assertEquals(rows.width - rows.paddingLeft - rows.paddingRight, row.width)
            Finger.tap(row)
            assertEquals(listOf(0, 1, 2).map { it == i }, video.video_url_list!!.map { it.select })
        }
        // Each size reads on its row's ground; an unpicked source's mark is a ring, the picked one's filled.
        val rows = dialog.findViewById<android.widget.LinearLayout>(R.id.layout_sources)
        val ground = (rows.getChildAt(1).background as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor ?: android.graphics.Color.WHITE
        val size = rows.getChildAt(1).findViewById<android.widget.TextView>(R.id.text_view_source_quality).currentTextColor
        org.junit.Assert.assertTrue(Math.abs(android.graphics.Color.luminance(size) - android.graphics.Color.luminance(ground)) > 0.5f)
        fun middle(row: Int) = ((rows.getChildAt(row).findViewById<android.widget.ImageView>(R.id.icon_source_select).drawable
            as android.graphics.drawable.BitmapDrawable).bitmap).let { android.graphics.Color.alpha(it.getPixel(it.width / 2, it.height / 2)) }
        assertEquals(listOf(255, 0), listOf(middle(0), middle(1)))
    }
}

package com.fentador.cylaro.dialog.browser

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.aria.m3u8download.LocalHttp
import com.fentador.cylaro.aria.m3u8download.openBrowserForDownloads
import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.service.DownloadService
import com.fentador.cylaro.tool.picture.BigBinder
import com.fentador.cylaro.ui.download.ac.DownloadManagementActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Images found on the page show in the image sheet, also one the page reports later;
// Download hands them to DownloadService, which stores each with its record in the vault, and the
// download manager's Image tab lists them as downloaded.
// Images are decoded for real, so each shows its own size.
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ImageDownDialogTest {

    // The database outlives the test; later tests start without these records.
    @After
    fun tearDown() {
        appDb.clearAllTables()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // A real PNG of that size, as a page would serve it.
    private fun png(width: Int, height: Int) = ByteArrayOutputStream().also {
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    @Test
    fun twoImagesOfAPageEndInTheVaultAndTheImageTab() {
        val images = mapOf("/a.png" to png(240, 200), "/b.png" to png(300, 300))
        LocalHttp(images).use { http ->
            val app = ApplicationProvider.getApplicationContext<Application>()
            val activity = openBrowserForDownloads()
            val page = "https://i.example/page"
            val dialog = ImageDownDialog(activity)
            dialog.resetForUrl(page)
            dialog.onImagesLoaded(page, listOf(WebsiteImageInfo(0, web_url = page, image_url = http.url("/a.png"))))
            val grid = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rec_recyclerView)
            idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
            dialog.show()
            // The page script reports a second image while the sheet is open.
            dialog.markDownloadedList(page, listOf(WebsiteImageInfo(0, web_url = page, image_url = http.url("/b.png"))))
            idleUntil { grid.adapter!!.itemCount == 2 }
            assertEquals(2, grid.adapter!!.itemCount)
            // The sheet recounts its selection half a second after an image arrives, before a user taps.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            // A finger on a picture's round mark picks that picture.
            com.fentador.cylaro.testing.Finger.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ic_check))
            assertEquals(1, (grid.adapter as ui.browser.adapter2.ImageListAdapter).items.count { it.select })

            dialog.findViewById<View>(R.id.tv_selected).performClick()
            dialog.findViewById<View>(R.id.tv_select_all).performClick()
            var started: android.content.Intent? = null
            idleUntil { started = shadowOf(app).nextStartedService; started != null }
            assertNotNull(started)
            assertEquals(DownloadService.Companion.ActionNames.START_IMAGE_COPY, started!!.action)
            assertEquals(2, (started!!.getBundleExtra(DownloadService.Companion.ExtraKeys.EXTRA_P2)!!
                .getBinder("data") as BigBinder).data.size)

            val service = Robolectric.buildService(DownloadService::class.java, started).create().startCommand(0, 1)
            idleUntil { images.keys.all { appDb.localFilesInfoDao.queryDownloadLink(http.url(it))?.downloadStatus == 1 } }
            for ((path, bytes) in images) {
                val done = appDb.localFilesInfoDao.queryDownloadLink(http.url(path))!!
                assertEquals(1, done.downloadStatus)
                assertTrue(done.currentPath, done.currentPath.startsWith(PictureConstant.PHOTO_PATH + File.separator + "Default"))
                assertArrayEquals(bytes, File(done.currentPath).readBytes())
            }
            // The vault's photo folder lists both.
            assertEquals(2, appDb.localFilesInfoDao.queryFolder(PictureConstant.PHOTO_PATH + File.separator + "Default", ImportType.IMAGE).size)

            val manager = Robolectric.buildActivity(DownloadManagementActivity::class.java).setup().get()
            manager.binding.downloadPager.currentItem = 2
            idleUntil { manager.downloadCompletedAdapter.items.size == 2 }
            assertEquals(images.keys.map { http.url(it) }.toSet(), manager.downloadCompletedAdapter.items.map { it.downloadLink }.toSet())
            assertEquals(0, manager.downloadingAdapter.items.size)
            // Destroyed, the service leaves Aria's listeners; one left registered would also move later tests' downloads, and reset them to 0 on finding the file gone.
            service.destroy()
        }
    }

    // An image whose server refuses the connection is passed over: the page's next image still shows.
    @Test
    fun anImageThatCannotBeFetchedLeavesTheNextOneShown() {
        LocalHttp(mapOf("/a.png" to png(240, 200))).use { http ->
            val refused = java.net.ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/gone.png" }
            val page = "https://i.example/page"
            val dialog = ImageDownDialog(openBrowserForDownloads())
            dialog.resetForUrl(page)
            dialog.onImagesLoaded(page, listOf(WebsiteImageInfo(0, web_url = page, image_url = refused),
                WebsiteImageInfo(0, web_url = page, image_url = http.url("/a.png"))))
            val grid = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rec_recyclerView)
            idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
            assertEquals(1, grid.adapter?.itemCount ?: 0)
        }
    }

    // An image the user named is downloaded under that name.
    @Test
    fun aNamedImageIsDownloadedUnderItsName() {
        val dialog = ImageDownDialog(openBrowserForDownloads())
        val info = dialog.createLocalFilesInfo(WebsiteImageInfo(0, name = "sunset", image_url = "https://i.example/a.png"), "/dl/", "Default")
        assertEquals("sunset.png", info.fileName)
    }

    // An image in the media sheet the page's own report opens is saved as a file in the vault.
    @Test
    fun anImageOfTheMediaSheetEndsInTheVault() {
        val bytes = png(240, 200)
        LocalHttp(mapOf("/m.png" to bytes)).use { http ->
            val app = ApplicationProvider.getApplicationContext<Application>()
            val activity = openBrowserForDownloads()
            val page = "https://m.example/page"
            val sheet = ImageAndVideoDownDialog(activity)
            sheet.loadUrl(page)
            sheet.enqueueImages(page, listOf(WebsiteImageInfo(0, web_url = page, image_url = http.url("/m.png"))))
            val grid = sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_audio)
            idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
            sheet.show()
            // The sheet recounts its selection half a second after the list is set.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            sheet.findViewById<View>(R.id.select_all).performClick()
            sheet.findViewById<View>(R.id.start_down).performClick()
            var started: android.content.Intent? = null
            idleUntil { started = shadowOf(app).nextStartedService; started != null }
            assertEquals(DownloadService.Companion.ActionNames.START_IMAGE_COPY, started!!.action)

            val service = Robolectric.buildService(DownloadService::class.java, started).create().startCommand(0, 1)
            val link = http.url("/m.png")
            // 1 once saved, 0 once given up.
            idleUntil { appDb.localFilesInfoDao.queryDownloadLink(link)?.downloadStatus in listOf(0, 1) }
            val done = appDb.localFilesInfoDao.queryDownloadLink(link)!!
            assertEquals(1, done.downloadStatus)
            assertTrue(done.currentPath, done.currentPath.startsWith(PictureConstant.PHOTO_PATH + File.separator))
            assertArrayEquals(bytes, File(done.currentPath).readBytes())
            service.destroy()
        }
    }
}

package com.fentador.cylaro.dialog.browser

import android.app.Application
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.fentador.cylaro.R
import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.service.DownloadService
import com.fentador.cylaro.tool.picture.BigBinder
import com.fentador.cylaro.ui.browser.BrowserAc
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

// Job 44: an image found on the page shows in the image sheet; Download hands it to DownloadService.
@RunWith(RobolectricTestRunner::class)
class ImageDownDialogTest {

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun downloadHandsTheSniffedImageToTheService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowEnvironment.addExternalDir("sdcard")
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        // All-files access granted, as the app asks for before any download.
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(
            android.app.AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            android.app.AppOpsManager.MODE_ALLOWED)
        // A phone starts in touch mode: no view takes focus on the first layout.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = Robolectric.buildActivity(BrowserAc::class.java).setup().get()
        org.junit.Assert.assertTrue(com.fentador.cylaro.tool.PermissionHelper.hasStoragePermission(activity))
        // A real 200 x 200 PNG, as a page would embed it.
        val png = ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        val page = "https://i.example/page"
        val dialog = ImageDownDialog(activity)
        dialog.resetForUrl(page)
        dialog.onImagesLoaded(page, listOf(WebsiteImageInfo(0, web_url = page, isBase64 = true,
            image_url = "data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP))))
        val grid = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rec_recyclerView)
        idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, grid.adapter!!.itemCount)
        dialog.show()
        // The sheet recounts its selection half a second after the image arrives, before a user taps.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        dialog.findViewById<View>(R.id.tv_selected).performClick()
        dialog.findViewById<View>(R.id.tv_select_all).performClick()
        var started: android.content.Intent? = null
        idleUntil { started = shadowOf(app).nextStartedService; started != null }

        assertNotNull(started)
        assertEquals(DownloadService.Companion.ActionNames.START_IMAGE_COPY, started!!.action)
        val tasks = (started!!.getBundleExtra(DownloadService.Companion.ExtraKeys.EXTRA_P2)!!
            .getBinder("data") as BigBinder).data
        assertEquals(1, tasks.size)
    }
}

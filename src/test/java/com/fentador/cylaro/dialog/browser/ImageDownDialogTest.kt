package com.fentador.cylaro.dialog.browser

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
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
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(BrowserAc::class.java).setup().get()
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val page = "https://i.example/page"
        val dialog = ImageDownDialog(activity)
        dialog.resetForUrl(page)
        dialog.onImagesLoaded(page, listOf(WebsiteImageInfo(0, web_url = page, isBase64 = true,
            image_url = "data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP))))
        idleUntil { dialog.getDisplayImages().isNotEmpty() }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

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

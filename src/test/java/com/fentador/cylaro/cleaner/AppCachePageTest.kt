package com.fentador.cylaro.cleaner

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.junk.JunkInfo
import app.ui.binding.CleanerBinding
import com.fentador.cylaro.cleaner.manage.CleanPushManage
import com.fentador.cylaro.cleaner.ui.AppJunkActivity
import com.fentador.cylaro.cleaner.ui.CleanJunkActivity
import com.fentador.cylaro.tool.AppContextHolder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app cache page shows a package's cached junk; manual clean opens the app's
 * settings page, deep clean opens the clean screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppCachePageTest {

    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun showsCacheAndOpensManualAndDeepClean() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.setContext(app)
        val cache = File(app.externalCacheDir, "chat").apply { mkdirs() }
        File(cache, "blob.bin").writeBytes(ByteArray(3 shl 20))
        // As the system cache scan caches a target app: its label, size and cache folder.
        CleanPushManage.residueCache["com.whatsapp"] = JunkInfo(
            type = 1, title = "WhatsApp", res = null, size = File(cache, "blob.bin").length(),
            path = cache.absolutePath, packageName = "com.whatsapp")

        val page = Robolectric.buildActivity(AppJunkActivity::class.java,
            android.content.Intent(app, AppJunkActivity::class.java).putExtra("push_junk_pkg", "com.whatsapp"))
            .setup().get()
        val binding = CleanerBinding.bind(page.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals("WhatsApp", binding.appNameTv.text.toString())

        // Each row's button lies on the screen and acts for its row.
        com.fentador.cylaro.testing.Finger.tap(binding.cacheCleanupBtn)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.whatsapp", settings.dataString)

        com.fentador.cylaro.testing.Finger.tap(binding.deepCleaningProtectBtn)
        assertEquals(CleanJunkActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }
}

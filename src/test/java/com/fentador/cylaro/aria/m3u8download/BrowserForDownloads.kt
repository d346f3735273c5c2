package com.fentador.cylaro.aria.m3u8download

import android.app.AppOpsManager
import android.app.Application
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.fentador.cylaro.ui.browser.BrowserAc
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/**
 * Test helper: the browser opened as a phone opens it, with shared storage mounted and room on it,
 * and all-files access granted, as the app asks for before any download.
 */
fun openBrowserForDownloads(): BrowserAc {
    ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000)
    val app = ApplicationProvider.getApplicationContext<Application>()
    ShadowEnvironment.addExternalDir("sdcard")
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    // A phone starts in touch mode: no view takes focus on the first layout.
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    return Robolectric.buildActivity(BrowserAc::class.java).setup().get()
}

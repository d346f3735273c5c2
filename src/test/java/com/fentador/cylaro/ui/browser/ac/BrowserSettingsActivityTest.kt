package com.fentador.cylaro.ui.browser.ac

import app.config.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Job 47: the Wi-Fi-only row turns the setting on and the screen shows the stored limits.
@RunWith(RobolectricTestRunner::class)
class BrowserSettingsActivityTest {

    // The app's stores outlive a test: later downloads must not wait for Wi-Fi.
    @After
    fun tearDown() {
        AppPreferences.isDownloadOnlyThroughWiFi = false
        AppPreferences.downLoadMaxTask = 3
    }

    @Test
    fun wifiOnlyRowTurnsTheSettingOn() {
        AppPreferences.isDownloadOnlyThroughWiFi = false
        AppPreferences.downLoadMaxTask = 5
        val activity = Robolectric.buildActivity(BrowserSettingsActivity::class.java).setup().get()
        val binding = activity.javaClass.getDeclaredField("binding").let { it.isAccessible = true; it.get(activity) as app.ui.binding.SettingsBinding }

        assertEquals("5", binding.maxTaskTv.text.toString())
        binding.wifiCl.performClick()

        assertEquals(true, AppPreferences.isDownloadOnlyThroughWiFi)
        assertEquals(true, binding.wifiCheckBox.isChecked)
    }
}

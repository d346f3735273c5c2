package com.fentador.cylaro.ui.browser.ac

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.AppPreferences
import com.fentador.cylaro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The Wi-Fi-only row turns the setting on, the screen shows the stored limits and the
// setting dialogs list their choices, each on its own panel.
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

        // Max tasks, clear invalid records and search engine each list their choices.
        for ((row, list) in listOf(binding.maxTaskCl to R.id.rv_max_task,
                binding.clearInvalidRecordCl to R.id.recyclerView, binding.searchEngineCl to R.id.rv_list_engine)) {
            row.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.findViewById<RecyclerView>(list).childCount >= 3)
            assertTrue(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).background != null)
            dialog.dismiss()
        }
        // An engine's row is one line: logo, name and mark side by side.
        val engine = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list_engine).getChildAt(0)
        assertEquals(engine.findViewById<View>(R.id.engine_logo).top, engine.findViewById<View>(R.id.engine_check).top)
        // Clear cookies asks on its own panel too.
        binding.clearCookiesCl.performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0).background != null)
    }
}

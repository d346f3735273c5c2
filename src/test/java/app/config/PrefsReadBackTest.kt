package app.config

import androidx.test.core.app.ApplicationProvider
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.SpUtils
import com.fentador.cylaro.tool.apphelp.SpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Values written through the app's MMKV-backed stores read back; unset keys give their defaults. */
@RunWith(RobolectricTestRunner::class)
class PrefsReadBackTest {
    @Before
    fun setUp() {
        AppContextHolder.setContext(ApplicationProvider.getApplicationContext())
    }

    // The app's stores outlive a test: the defaults come back for the tests after this one.
    @After
    fun tearDown() {
        AppPreferences.searchEngine = "Google"
        AppPreferences.downLoadMaxTask = 3
        AppPreferences.isDownloadOnlyThroughWiFi = false
    }

    @Test
    fun appPreferencesReadBackWhatWasWritten() {
        assertEquals("Google", AppPreferences.searchEngine)
        assertEquals(3, AppPreferences.downLoadMaxTask)
        assertFalse(AppPreferences.isDownloadOnlyThroughWiFi)

        AppPreferences.searchEngine = "Bing"
        AppPreferences.downLoadMaxTask = 5
        AppPreferences.isDownloadOnlyThroughWiFi = true

        assertEquals("Bing", AppPreferences.searchEngine)
        assertEquals(5, AppPreferences.downLoadMaxTask)
        assertTrue(AppPreferences.isDownloadOnlyThroughWiFi)
    }

    @Test
    fun spHelperReadsBackAndDefaults() {
        assertEquals(7, SpHelper.getInt("never_written", 7))
        SpHelper.putInt("count", 4)
        assertEquals(4, SpHelper.getInt("count"))
    }

    @Test
    fun spUtilsKeepsEachFileApart() {
        SpUtils.putDouble("ratio", 1.5, "other_file")
        assertEquals(1.5, SpUtils.getDouble("ratio", 0.0, "other_file"), 0.0)
        assertEquals(0.0, SpUtils.getDouble("ratio", 0.0, "another_file"), 0.0)
        SpUtils.putLong("stamp", 42L, "other_file")
        assertEquals(42L, SpUtils.getLong("stamp", 0L, "other_file"))
    }
}

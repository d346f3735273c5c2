package app.context

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A second click within CLICK_INTERVAL of the last accepted one is dropped; after it, it counts. */
@RunWith(RobolectricTestRunner::class)
class ClickIntervalTest {
    @Test
    fun clicksInsideTheIntervalAreDropped() {
        val view = View(ApplicationProvider.getApplicationContext())
        var clicks = 0
        view.setClickListenerWithInterval { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        ShadowSystemClock.advanceBy(Duration.ofMillis(CLICK_INTERVAL - 1))
        view.performClick()
        assertEquals(1, clicks)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }
}

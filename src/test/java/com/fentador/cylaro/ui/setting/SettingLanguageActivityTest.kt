package com.fentador.cylaro.ui.setting

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigMMKV
import com.fentador.cylaro.R
import com.zeugmasolutions.localehelper.LocaleHelper
import android.view.View
import com.fentador.cylaro.testing.Finger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// A language picked in the list is stored and applied when OK is pressed.
@RunWith(RobolectricTestRunner::class)
class SettingLanguageActivityTest {

    @Test
    fun pickedLanguageIsStoredAndApplied() {
        val activity = Robolectric.buildActivity(SettingLanguageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)

        // Taps within 500 ms of the clock's start (or of each other) are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Row 4 is Spanish.
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<android.view.View>(R.id.ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("es", ConfigMMKV.language)
        assertEquals("es", LocaleHelper.getLocale(activity).language)
    }

    // On a 1080x2340 phone, by finger: a language row is one line, and a finger on the words "Follow system" picks it, its mark picked and the language's cleared.
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @Test
    fun fingerOnFollowSystemPicksIt() {
        val activity = Robolectric.buildActivity(SettingLanguageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun spanish() = list.findViewHolderForAdapterPosition(4)!!.itemView
        Finger.tapOnScreen(spanish())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(spanish().height <= 57 * 3 && spanish().findViewById<View>(R.id.selectIcon).isSelected)

        Finger.tapOnScreen(activity.findViewById(R.id.followSystemLabel))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<View>(R.id.followSystemSelect).isSelected)
        assertFalse(spanish().findViewById<View>(R.id.selectIcon).isSelected)
    }
}

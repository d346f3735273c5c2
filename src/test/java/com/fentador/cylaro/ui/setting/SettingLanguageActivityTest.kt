package com.fentador.cylaro.ui.setting

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigMMKV
import com.fentador.cylaro.R
import com.zeugmasolutions.localehelper.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Job 65: a language picked in the list is stored and applied when OK is pressed.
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
}

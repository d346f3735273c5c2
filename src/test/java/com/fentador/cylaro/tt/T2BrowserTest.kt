package com.fentador.cylaro.tt

import android.widget.LinearLayout
import android.widget.TextView
import com.fentador.cylaro.R
import com.fentador.cylaro.ui.browser.BrowserAc
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The debug panel's "Web test" lists the test sites of ws.txt; a tap opens one in the browser.
@RunWith(RobolectricTestRunner::class)
class T2BrowserTest {

    @Test
    fun webTestListsTheSitesAndOpensOne() {
        val panel = Robolectric.buildActivity(T1Ac::class.java).setup().get()
        panel.findViewById<android.view.View>(R.id.web_test).performClick()
        val sites = Robolectric.buildActivity(T2Browser::class.java, shadowOf(panel).nextStartedActivity).setup().get()
        val rows = sites.findViewById<LinearLayout>(R.id.content_layout)
        assertEquals(LinearLayout.VERTICAL, rows.orientation)

        assertEquals("index:0 url:https://www.example.com/", (rows.getChildAt(0) as TextView).text.toString())
        rows.getChildAt(1).performClick()
        val open = shadowOf(sites).nextStartedActivity
        assertEquals(BrowserAc::class.java.name, open.component!!.className)
        assertEquals("https://www.wikipedia.org/", open.getStringExtra("p2"))
    }
}

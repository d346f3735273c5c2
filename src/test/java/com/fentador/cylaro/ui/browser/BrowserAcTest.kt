package com.fentador.cylaro.ui.browser

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Job 40: the browser started on a URL shows the web page panel and loads that URL.
@RunWith(RobolectricTestRunner::class)
class BrowserAcTest {

    private fun openOn(url: String): BrowserAc {
        // Started from another screen of the app, as the home bar, bookmarks and history do.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        BrowserAc.startWithUrl(from, url)
        val intent: Intent = shadowOf(from).nextStartedActivity
        // A phone starts in touch mode: no view takes focus on the first layout.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = Robolectric.buildActivity(BrowserAc::class.java, intent).setup().get()

        // The intent is handled 400 ms after the panels are made.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.getCurrentFragment()?.tabKey != BrowserAc.FragmentTag.WEB && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun startWithUrlOpensTheWebPanelOnThatUrl() {
        val activity = openOn("https://example.com/")

        assertEquals(BrowserAc.FragmentTag.WEB, activity.getCurrentFragment()?.tabKey)
        val webView = (activity.getCurrentFragment() as com.fentador.cylaro.ui.browser.fragment.BrowserFragment).getWebView()!!
        assertEquals("https://example.com/", shadowOf(webView).lastLoadedUrl)
    }

    // Job 45: a social link the page script detects opens the clipboard-link sheet; cancel closes it.
    @Test
    fun detectedLinkOpensTheClipboardSheet() {
        val activity = openOn("https://example.com/")
        val fragment = activity.getCurrentFragment() as com.fentador.cylaro.ui.browser.fragment.BrowserFragment
        val webView = fragment.getWebView()!!

        webView.ThMediaJs().startDetect("https://vt.tiktok.com/abc")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, fragment.clipboardDialog.isShowing)

        fragment.clipboardDialog.findViewById<android.view.View>(com.fentador.cylaro.R.id.btn_cancellation).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, fragment.clipboardDialog.isShowing)
    }
}

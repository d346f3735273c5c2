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

    private fun openOn(url: String) = open(BrowserAc.FragmentTag.WEB) { BrowserAc.startWithUrl(it, url) }

    private fun open(tab: String, start: (android.app.Activity) -> Unit): BrowserAc {
        // Started from another screen of the app, as the home bar, bookmarks and history do.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        start(from)
        val intent: Intent = shadowOf(from).nextStartedActivity
        // A phone starts in touch mode: no view takes focus on the first layout.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = Robolectric.buildActivity(BrowserAc::class.java, intent).setup().get()

        // The intent is handled 400 ms after the panels are made.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.getCurrentFragment()?.tabKey != tab && System.currentTimeMillis() < deadline) {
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

    // Job 40: words typed in the search bar and sent with the keyboard's search key load the
    // search engine's result page for them.
    @Test
    fun typedQueryLoadsTheSearchEngineResultPage() {
        com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.setSearchEngine("Bing")
        try {
            // Opened plainly, as from the home screen's browser bar, on the browser's home panel.
            val activity = open(BrowserAc.FragmentTag.HOME) { BrowserAc.start(it) }
            val box = activity.getSearchEditText()
            box.requestFocus()
            box.setText("red cats")
            box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
            shadowOf(Looper.getMainLooper()).idle()

            val webView = (activity.getCurrentFragment() as com.fentador.cylaro.ui.browser.fragment.BrowserFragment).getWebView()!!
            assertEquals("https://www.bing.com/search?q=red+cats", shadowOf(webView).lastLoadedUrl)
        } finally {
            // The engine and the search history are kept in the app store, which outlives this test.
            com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.setSearchEngine("Google")
            app.config.AppPreferences.searchHistory = ""
        }
    }
}

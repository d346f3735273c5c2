package com.fentador.cylaro.ui.browser

import android.content.Intent
import android.os.Looper
import com.fentador.cylaro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The browser started on a URL shows the web page panel and loads that URL.
@RunWith(RobolectricTestRunner::class)
class BrowserAcTest {

    private lateinit var controller: org.robolectric.android.controller.ActivityController<BrowserAc>

    private fun openOn(url: String) = open(BrowserAc.FragmentTag.WEB) { BrowserAc.startWithUrl(it, url) }

    private fun open(tab: String, start: (android.app.Activity) -> Unit): BrowserAc {
        // Started from another screen of the app, as the home bar, bookmarks and history do.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        start(from)
        val intent: Intent = shadowOf(from).nextStartedActivity
        // A phone starts in touch mode: no view takes focus on the first layout.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        controller = Robolectric.buildActivity(BrowserAc::class.java, intent).setup()
        val activity = controller.get()

        // The intent is handled 400 ms after the panels are made.
        idleUntil { activity.getCurrentFragment()?.tabKey == tab }
        return activity
    }

    @Test
    fun startWithUrlOpensTheWebPanelOnThatUrl() {
        val activity = openOn("https://example.com/")

        assertEquals(BrowserAc.FragmentTag.WEB, activity.getCurrentFragment()?.tabKey)
        val webView = (activity.getCurrentFragment() as com.fentador.cylaro.ui.browser.fragment.BrowserFragment).getWebView()!!
        assertEquals("https://example.com/", shadowOf(webView).lastLoadedUrl)
    }

    // A social link the page script detects opens the clipboard-link sheet; cancel closes it.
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

    // Media that the page reports just as the browser is closed opens nothing and
    // doesn't stop the app.
    @Test
    fun mediaReportedAsTheBrowserClosesIsDropped() {
        val activity = openOn("https://example.com/")
        val webView = (activity.getCurrentFragment() as com.fentador.cylaro.ui.browser.fragment.BrowserFragment).getWebView()!!
        val found = """{"author":"","author_icon_url":"","title":"","web_url":"https://example.com/",""" +
            """"media_list":[{"type":1,"url":"https://example.com/cat.jpg"}]}"""
        // The page's script calls in on a thread of its own; the dialog waits for the main thread.
        Thread { webView.ThMediaJs().onMediaDetected(found) }.apply { start(); join() }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        org.junit.Assert.assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs()
            .any { it is com.fentador.cylaro.dialog.browser.ImageAndVideoDownDialog })
    }

    // A page left with the home button, then a history tile opened from the home
    // panel: the tile's page stays in history, and back leaves it for the home panel.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun historyTileKeepsItsPageAndBackLeavesIt() {
        app.storage.HistoryRepository.upsert(com.fentador.cylaro.dao.History(null, "Red", "https://red.com/", "", System.currentTimeMillis()))
        try {
            val activity = openOn("https://example.com/")
            tap(activity, R.id.fun_home_layout)
            assertEquals(BrowserAc.FragmentTag.HOME, activity.getCurrentFragment()?.tabKey)
            // The home panel's first section is History; its first tile is the page above.
            val sections = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
            fun tile() = sections.getChildAt(0)?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.item_recyclerview)?.getChildAt(0)
            idleUntil { tile() != null }
            com.fentador.cylaro.testing.Finger.tap(tile()!!)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

            val webView = (activity.getCurrentFragment() as com.fentador.cylaro.ui.browser.fragment.BrowserFragment).getWebView()!!
            assertEquals("https://red.com/", shadowOf(webView).lastLoadedUrl)
            org.junit.Assert.assertNotNull(app.storage.HistoryRepository.findByUrl("https://red.com/"))
            tap(activity, R.id.fun_back_button)
            assertEquals(BrowserAc.FragmentTag.HOME, activity.getCurrentFragment()?.tabKey)
        } finally {
            app.storage.HistoryRepository.clearAll()
        }
    }

    // Words typed in the search bar and sent with the keyboard's search key load the
    // search engine's result page for them.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun typedQueryLoadsTheSearchEngineResultPage() {
        com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.setSearchEngine("Bing")
        try {
            com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.saveSearchHistory("https://one.example/", true)
            // A page visited before, whose icon file is gone: its suggestion shows the site's initial.
            app.storage.HistoryRepository.upsert(com.fentador.cylaro.dao.History(null, "red cats", "https://red.com/",
                com.fentador.cylaro.tool.explore.FileUtils.browser_bitmap_path + "gone.png", System.currentTimeMillis()))
            // Opened plainly, as from the home screen's browser bar, on the browser's home panel.
            val activity = open(BrowserAc.FragmentTag.HOME) { BrowserAc.start(it) }
            val box = activity.getSearchEditText()
            box.requestFocus()
            shadowOf(Looper.getMainLooper()).idle()
            // A history row reads its icon, its address, then the DEL that deletes it, side by side.
            val row = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.history_list).getChildAt(0)
            org.junit.Assert.assertTrue(row.findViewById<android.view.View>(R.id.deleteIcon).left >= row.findViewById<android.view.View>(R.id.text).right)
            // Typed after "red.com", the page's row is drawn on a row that showed another icon.
            val words = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.words_list)
            for ((query, rows) in listOf("red.com" to 3, "red cats" to 2)) {
                box.setText(query)
                val deadline = System.currentTimeMillis() + 10_000
                while (words.childCount != rows && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            }
            // Its initial stands alone on its ground: the icon left under it doesn't show.
            val initial = words.getChildAt(1).findViewById<android.view.View>(R.id.placeholderLayout).parent as android.view.View
            val shown = com.fentador.cylaro.testing.Art.drawn(initial)
            words.getChildAt(1).findViewById<android.widget.ImageView>(R.id.icon).setImageDrawable(null)
            org.junit.Assert.assertTrue(shown.sameAs(com.fentador.cylaro.testing.Art.drawn(initial)))
            // The suggestion row reads its icon, then its words, side by side, about as tall as its icon.
            val suggestion = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.words_list).getChildAt(0)
            val icon = suggestion.findViewById<android.view.View>(R.id.icon)
            fun x(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[0]
            org.junit.Assert.assertTrue(x(suggestion.findViewById(R.id.title)) >= x(icon) + icon.width && suggestion.height < 2 * icon.height)
            box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
            shadowOf(Looper.getMainLooper()).idle()

            val webView = (activity.getCurrentFragment() as com.fentador.cylaro.ui.browser.fragment.BrowserFragment).getWebView()!!
            assertEquals("https://www.bing.com/search?q=red+cats", shadowOf(webView).lastLoadedUrl)
        } finally {
            // The engine and the search history are kept in the app store, which outlives this test.
            com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.setSearchEngine("Google")
            app.config.AppPreferences.searchHistory = ""
            app.storage.HistoryRepository.clearAll()
        }
    }

    // A typed phrase that names an address in its middle is searched, not loaded as an address.
    @Test
    fun typedPhraseWithAnAddressInsideIsSearched() {
        com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.setSearchEngine("Bing")
        try {
            val activity = open(BrowserAc.FragmentTag.HOME) { BrowserAc.start(it) }
            val box = activity.getSearchEditText()
            box.setText("is http://example.com safe")
            box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
            shadowOf(Looper.getMainLooper()).idle()

            val webView = (activity.getCurrentFragment() as com.fentador.cylaro.ui.browser.fragment.BrowserFragment).getWebView()!!
            assertEquals("https://www.bing.com/search?q=is+http%3A%2F%2Fexample.com+safe", shadowOf(webView).lastLoadedUrl)
        } finally {
            com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.setSearchEngine("Google")
            app.config.AppPreferences.searchHistory = ""
        }
    }

    // A finger's tap on the view, then the time the screen takes to answer it.
    private fun tap(activity: BrowserAc, id: Int) {
        com.fentador.cylaro.testing.Finger.tap(activity.findViewById(id))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    // On a phone with a page shown, the bars and the sniff buttons lie on
    // screen and answer a finger: back and forward arrows, the menu's "Add bookmark", Downloads.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun pageControlsLieOnScreenAndAnswerAFinger() {
        val activity = openOn("https://example.com/")
        // The page starts loading and enters the WebView's history, as on a device.
        val webView = (activity.getCurrentFragment() as com.fentador.cylaro.ui.browser.fragment.BrowserFragment).getWebView()!!
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://example.com/", null)
        shadowOf(webView).pushEntryToHistory("https://example.com/")
        for (id in listOf(R.id.more_button, R.id.search_edit_text,
                R.id.fun_back_button, R.id.fun_next_button,
                R.id.fun_home_layout, R.id.fun_down_layout,
                R.id.down_button, R.id.sniffing_video_button,
                R.id.sniffing_image_btn)) {
            val view = activity.findViewById<android.view.View>(id)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val name = activity.resources.getResourceEntryName(id)
            org.junit.Assert.assertTrue(name, view.isShown && view.width > 0 && view.height > 0)
            org.junit.Assert.assertTrue(name, at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= 1080 && at[1] + view.height <= 2340)
        }

        tap(activity, R.id.fun_back_button)
        assertEquals(BrowserAc.FragmentTag.HOME, activity.getCurrentFragment()?.tabKey)
        tap(activity, R.id.fun_next_button)
        assertEquals(BrowserAc.FragmentTag.WEB, activity.getCurrentFragment()?.tabKey)

        tap(activity, R.id.more_button)
        // The menu lists "Add bookmark" (a page's item) and it adds the page.
        val menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as android.widget.ListView
        menu.performItemClick(null, (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.menu_add_fav }, 0)
        shadowOf(Looper.getMainLooper()).idle()
        org.junit.Assert.assertTrue(app.storage.BookmarkRepository.existsByUrl("https://example.com/"))
        app.storage.BookmarkRepository.clearAll()

        tap(activity, R.id.fun_down_layout)
        assertEquals(com.fentador.cylaro.ui.download.ac.DownloadManagementActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    private fun webViewOf(activity: BrowserAc) =
        (activity.getCurrentFragment() as com.fentador.cylaro.ui.browser.fragment.BrowserFragment).getWebView()!!

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    // A playlist the page loads is handed to the page's sniff handler only once the page
    // has defined it; until then the page is asked again every two seconds.
    @Test
    fun playlistWaitsForThePageSniffHandler() {
        val webView = webViewOf(openOn("https://example.com/"))
        val page = shadowOf(webView)
        page.webViewClient.onLoadResource(webView, "https://example.com/v/index.m3u8")
        idleUntil { page.lastEvaluatedJavascript == "javascript:typeof onM3U8Fetched" }
        // The web view answers with the result as JSON, so a string comes in quotes.
        val firstAsk = page.lastEvaluatedJavascriptCallback
        firstAsk.onReceiveValue("\"undefined\"")
        shadowOf(Looper.getMainLooper()).idle()
        org.junit.Assert.assertFalse(page.lastEvaluatedJavascript.startsWith("javascript:onM3U8Fetched"))

        idleUntil { page.lastEvaluatedJavascriptCallback !== firstAsk }
        assertEquals("javascript:typeof onM3U8Fetched", page.lastEvaluatedJavascript)
        page.lastEvaluatedJavascriptCallback.onReceiveValue("\"function\"")
        org.junit.Assert.assertTrue(page.lastEvaluatedJavascript.startsWith("javascript:onM3U8Fetched("))
        org.junit.Assert.assertTrue(page.lastEvaluatedJavascript.contains("index.m3u8"))
    }

    // A second certificate error that comes while the warning is shown is cancelled, so
    // its load ends; the first one still waits for the user's answer.
    @Test
    fun secondCertificateErrorWhileTheWarningShowsIsCancelled() {
        val webView = webViewOf(openOn("https://example.com/"))
        class Answer : android.webkit.SslErrorHandler() {
            var said = ""
            override fun proceed() { said = "proceed" }
            override fun cancel() { said = "cancel" }
        }
        val certificate = android.net.http.SslCertificate("example.com", "example.com", "", "")
        val first = Answer()
        val second = Answer()
        shadowOf(webView).webViewClient.onReceivedSslError(webView, first,
            android.net.http.SslError(android.net.http.SslError.SSL_UNTRUSTED, certificate, "https://example.com/"))
        shadowOf(webView).webViewClient.onReceivedSslError(webView, second,
            android.net.http.SslError(android.net.http.SslError.SSL_UNTRUSTED, certificate, "https://example.com/app.js"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", first.said)
        assertEquals("cancel", second.said)
    }

    // Closing the browser destroys the background pages a page started: the one it
    // asked the browser to load, and those waiting for a group playlist's cookie, whether the
    // page or that background page reported the playlist.
    @Test
    fun closingTheBrowserDestroysItsBackgroundPages() {
        val webView = webViewOf(openOn("https://www.behance.net/gallery/1"))
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://www.behance.net/gallery/1", null)
        webView.ThMediaJs().requestUrlInClient("https://www.behance.net/videos/2")
        idleUntil { webView.resourceSniffingTab != null }
        val tab = webView.resourceSniffingTab!!
        val videos = shadowOf(webView).getJavascriptInterface("ThVideoDownloadJs") as com.fentador.cylaro.ui.view.XWebView.BoxLoadJs
        videos.onVideoListFetched("{\"group_m3u8_url\":\"https://www.behance.net/v/1/group.m3u8\"}")
        (shadowOf(tab).getJavascriptInterface("ThVideoDownloadJs") as com.fentador.cylaro.ui.view.BgWebView.VideoDownloadBridge)
            .onVideoListFetched("{\"group_m3u8_url\":\"https://www.behance.net/v/2/group.m3u8\"}")
        val loaders = videos.bgWebViews.toList()
        assertEquals(2, loaders.size)

        controller.pause().stop().destroy()

        org.junit.Assert.assertTrue(shadowOf(tab).wasDestroyCalled())
        for (loader in loaders) org.junit.Assert.assertTrue(shadowOf(loader).wasDestroyCalled())
    }
}

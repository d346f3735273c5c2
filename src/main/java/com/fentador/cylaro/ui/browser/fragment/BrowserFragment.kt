/*
 * Hosts a web page view inside the browser panel: it turns queued input into a loaded URL and
 * answers the view's callbacks with progress, error and media-download UI. initView binds the
 * layout and registers with EventBus. It also wires the XWebView listener and the state listeners
 * of the lazily built video and image dialogs; onDestroyView undoes this and clears the binding.
 * Most members reach the view through binding_, which throws once the binding is null, so the
 * entry points callable from outside check binding first. queueSniff stores a key plus a consumed
 * flag that sniffAndLoad reads, so each queued key loads at most once.
 */
package com.fentador.cylaro.ui.browser.fragment

import app.cylaro.adapter.Analytics
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import app.ui.binding.WebViewBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.dao.DownloaderInfo
import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.data.WebsiteVideoInfo
import com.fentador.cylaro.dialog.CuttingBoardSniffingDialog
import com.fentador.cylaro.dialog.browser.ImageAndVideoDownDialog
import com.fentador.cylaro.dialog.browser.ImageDownDialog
import com.fentador.cylaro.dialog.browser.VideoDownDialog
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.ui.view.LoadingView
import com.fentador.cylaro.ui.view.XWebView
import events.CancelSniffingEvent
import events.SniffingClipboardEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 浏览器 Fragment：页面加载、媒体探测、下载面板以及各类进度/错误提示。
 */
class BrowserFragment : BrowserPanelFragment() {
    private val webTag = "web"
    /**
     * Set in initView and cleared at the very end of onDestroyView; null means there is no view,
     * and the guarded methods test this before touching binding_.
     */
    private var binding: WebViewBinding? = null
    /**
     * Each dialog is built on first access, and all three take the host browser, so that first
     * access needs the browser attached.
     */
    private val videoSniffDialogLazy by lazy { createVideoSniffDialog() }
    private val imageSniffDialogLazy by lazy { createImageSniffDialog() }
    private val clipboardDialogLazy by lazy { createClipboardDialog() }

    /**
     * Queued input: the inner pair holds the text and a mode from Constants, and the Boolean marks
     * it as loaded. It starts with empty text, UNSET mode and not loaded.
     */
    private var pendingSniff = Pair(Pair("", -1), false)

    /**
     * Non-null view of binding; reading it before initView or after onDestroyView throws a
     * NullPointerException.
     */
    val binding_ : WebViewBinding
        get() = binding!!

    /**
     * Both are set in initView after layout: baseOffset is the status bar height and topOffset
     * adds the toolbar height, e.g. 24 + 56 gives 80.
     */
    private var topOffset = 0
    private var baseOffset = 0

    private val layoutRes: Int = R.layout.fragment_webpage

    companion object {
        const val ZERO: Int = 0
        const val ONE: Int = 1
        const val THREE: Int = 3
        const val TWO: Int = 2

        /**
         * Modes for the Int of a pending key; sniffAndLoad uses them to choose how the text
         * becomes a URL.
         */
        object Constants {
            const val UNSET: Int = -1
            const val IDLE: Int = 0
            const val ACTIVE: Int = 1
        }
    }

    override val tabKey: String
        get() = webTag

    override val layoutId: Int
        get() = layoutRes

    private fun createVideoSniffDialog(): VideoDownDialog {
        return VideoDownDialog(browser)
    }

    private fun createImageSniffDialog(): ImageDownDialog {
        return ImageDownDialog(browser)
    }

    private fun createClipboardDialog(): CuttingBoardSniffingDialog {
        return CuttingBoardSniffingDialog(browser)
    }

    /**
     * Returns early when there is no view. Otherwise it calls callPauseOrResume with false, the
     * opposite of onDeactivate, and copies the page title into the search box.
     */
    override fun onActivated() {
        TAG
        if ((this.binding?.webView == null)) return
        val b : WebViewBinding = this.binding_
        b.webView.callPauseOrResume(false)
        val editText = browser.getSearchEditText()
        editText.setText(binding_.webView.nowTitle)
    }

    /**
     * A shown custom view counts as something to go back from, so goBackInWeb can close it before
     * using page history.
     */
    fun canGoBackInPage(): Boolean {
        if (this.binding?.webView == null) {
            return false
        } else {
            return if (this.binding_.webView.hasCustomView()) true else this.binding_.webView.canGoBack()
        }
    }

    fun canGoForwardInPage(): Boolean {
        if (this.binding?.webView == null) {
            return false
        } else {
            return this.binding_.webView.canGoForward()
        }
    }

    /**
     * Sends "clickDownIcon" to the page script before opening the dialog; this and
     * showVideoDownloads use binding_, so they need a live view.
     */
    fun showImageDownloads() {
        this.binding_.webView.callJsEvent("clickDownIcon")
        this.imageSniffDialog.show()
    }

    fun showVideoDownloads() {
        this.binding_.webView.callJsEvent("clickDownIcon")
        this.videoSniffDialog.show()
    }

    val clipboardDialog: CuttingBoardSniffingDialog
        get() = this.clipboardDialogLazy

    val imageSniffDialog: ImageDownDialog
        get() = this.imageSniffDialogLazy

    /**
     * Runs on the main thread because it dismisses a dialog, and only acts while the clipboard
     * dialog is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cancelSniffingClipboardLinksEvent(event: CancelSniffingEvent) {
        if (this.clipboardDialog.isShowing) {
            this.clipboardDialog.dismiss()
        }
    }

    val videoSniffDialog: VideoDownDialog
        get() = this.videoSniffDialogLazy

    fun getWebView(): XWebView? {
        return this.binding?.webView
    }

    /**
     * Back closes a custom view before stepping through page history. It returns false, doing
     * nothing, when there is no view or no back entry.
     */
    fun goBackInWeb(): Boolean {
        val canGoBack = canGoBackInPage()
        if (canGoBack) {
            if (this.binding_.webView.hasCustomView()) {
                this.binding_.webView.hideCustomView("goBack")
                return true
            } else {
                this.binding_.webView.goBack()
                return canGoBack
            }
        }
        return canGoBack
    }

    /**
     * Returns whether a forward step was taken; false when there is no view.
     */
    fun goForwardInWeb(): Boolean {
        val canGoForward = canGoForwardInPage()
        if (canGoForward) {
            this.binding_.webView.goForward()
            return canGoForward
        }
        return canGoForward
    }

    /**
     * 查询并加载
     */
    fun sniffAndLoad(source: String) {
        // Without a view nothing loads and the key stays unconsumed, so a later call can still
        // load it.
        if ((this.binding?.webView == null)) {
            TAG
            return
        }
        val (key, consumed) = pendingSniff
        // A key that was already loaded is not loaded again, so repeated calls after one load end
        // here.
        if (consumed) {
            TAG
            return
        }

        var targetUrl = ""
        // Maps the key to a URL and records history. UNSET: text that looks like a URL gets a
        // scheme, and other text becomes a search URL, e.g. "cats" becomes a search URL. IDLE
        // always searches and stores the raw text, not the URL. ACTIVE uses the text as it is. Any
        // other mode leaves targetUrl empty.
        fun gettingTargetUrl(key: Pair<String, Int>): String {

            when (key.second) {
                Constants.UNSET -> {
                    targetUrl = if (BrowserHelp.instance.looksLikeUrl(key.first)) {
                        BrowserHelp.instance.addScheme(key.first, true)
                    } else {
                        BrowserHelp.instance.buildSearchUrl(key.first)
                    }
                    BrowserHelp.instance.saveSearchHistory(targetUrl, true)
                }

                Constants.IDLE -> {
                    targetUrl = BrowserHelp.instance.buildSearchUrl(key.first)
                    BrowserHelp.instance.saveSearchHistory(key.first, true)
                }

                Constants.ACTIVE -> {
                    targetUrl = key.first
                    BrowserHelp.instance.saveSearchHistory(targetUrl, true)
                }
            }
            return targetUrl
        }
        val url = gettingTargetUrl(key)
        // 标记为已处理，之后的调用不再重复加载
        pendingSniff = Pair(key, true)
        TAG
        key.second
        this.binding_.webView.loadUrl(url)
    }

    override fun initView() {
        // Binding has to come before every other step here, since they all go through binding_.
        this.binding = WebViewBinding.bind(rootView!!)
        // Paired with the unregister at the start of onDestroyView; without it, the bus would keep
        // delivering events to a fragment whose view is gone.
        EventBus.getDefault().register(this)
        // Posted so it runs after layout, when the toolbar height can be read.
        this.binding_.baseLine?.post {
            val statusBarHeight = AppHelp.statusBarHeight
            baseOffset = statusBarHeight
            val toolbarHeight = this.browser.getToolbarHeight()
            topOffset = statusBarHeight + toolbarHeight
        }
        this.binding_.webView.setupWebView(this.binding_.videoContainer, this.browser)
        this.binding_.webView.setListener(object : XWebView.Listener {
            override fun onTitleChanged(t: String) {
                // Skips updates while the activity is finishing. It writes the title only when
                // this web tab is the current fragment, and it ignores any failure while setting
                // the text.
                if (browser.isFinishing) return

                val currentFragment = this@BrowserFragment.browser.getCurrentFragment()
                if (currentFragment != null && currentFragment.tabKey == webTag) {
                    try {
                        val editText = this@BrowserFragment.browser.getSearchEditText()
                        editText.setText(t)
                    } catch (e: Exception) {
                    }
                }
            }

            // On each new page it refreshes the navigation icons and hands both sniff dialogs the
            // new URL.
            override fun onPageStarted2() {
                this@BrowserFragment.browser.updateNavIcons()
                this@BrowserFragment.videoSniffDialog.loadPage(this@BrowserFragment.binding_.webView.nowUrl)
                this@BrowserFragment.imageSniffDialog.resetForUrl(this@BrowserFragment.binding_.webView.nowUrl)
            }

            // The loading view stays up for in-app pages.
            override fun onPageFinished2(isInApp: Boolean) {
                if (!isInApp) {
                    binding_.loadingView.hide()
                }
            }

            override fun onProgressChanged2(newProgress: Int) {
                // The bar shows only for 1 to 94: 50 shows at 50, while 0 or 97 hides it and
                // resets it to 0.
                if (newProgress <= 0 || newProgress >= 95) {
                    binding_.progressBar.progress = 0
                    this@BrowserFragment.binding_.progressBar.visibility = View.INVISIBLE
                } else {
                    binding_.progressBar.progress = newProgress
                    this@BrowserFragment.binding_.progressBar.visibility = View.VISIBLE
                }
            }

            // On API 23 and up the message gets " (code:N)" with the error code appended; below
            // that it is the plain string.
            override fun onReceivedError2(request: WebResourceRequest, error: WebResourceError) {
                var message: String? = null
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                    message = getString(R.string.browsing_not_available) +
                            " (code:" + error.errorCode + ")"
                } else {
                    message = getString(R.string.browsing_not_available)
                    checkNotNull(message)
                }
                binding_.loadingView.showError(message)
            }

            // Mirrors onReceivedError2, appending the SSL primary error as the code.
            override fun onSslError(error: SslError) {
                val message: String?
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                    message = getString(R.string.browsing_not_available) +
                            " (code:" + error.primaryError + ")"
                } else {
                    message = getString(R.string.browsing_not_available)
                    checkNotNull(message)
                }
                binding_.loadingView.showError(message)
            }

            override fun onUrlChanged(url: String) {
                TAG
            }

            override fun onScrollTick(dx: Int, dy: Int, w: Int, h: Int) {
            }

            override fun dismissLoading() {
                clipboardDialog.dismiss()
            }

            // Classifies the current URL by host checks in a fixed order and passes the code, with
            // the URL, to the clipboard dialog. The default 0 is kept only when the first host
            // matches; later checks give 1, 2 or 3, and no match gives -1.
            override fun showLoading() {
                val nowUrl = binding_.webView.nowUrl
                // 0: Facebook, 1: Instagram, 2: TikTok, 3: X/Twitter, -1: 其他
                var platformType = 0
                if (!nowUrl.contains("facebook.com")) {
                    platformType = if (binding_.webView.nowUrl.contains("instagram.com")) {
                        1
                    } else if (binding_.webView.nowUrl.startsWith("https://vt.tiktok.com") ||
                        binding_.webView.nowUrl.contains(".tiktok.com")
                    ) {
                        2
                    } else if (binding_.webView.nowUrl.startsWith("https://x.com/") ||
                        binding_.webView.nowUrl.contains("twitter.com")
                    ) {
                        3
                    } else {
                        -1
                    }
                }
                clipboardDialog.showLink(browser, platformType, binding_.webView.nowUrl)
                this@BrowserFragment.clipboardDialog.show()
            }

            // Each tick forwards each dialog's state to the page as "autoSniff status:<state>",
            // skipping a dialog whose state equals the fixed sentinel char code.
            override fun onTimerTick() {
                val state = this@BrowserFragment.videoSniffDialog.dialogState
                if (state != '\u0065'.code) {
                    binding_.webView.callJsEvent("autoSniff status:" + this@BrowserFragment.videoSniffDialog.dialogState)
                }
                val displayState = this@BrowserFragment.imageSniffDialog.getDisplayState()
                if (displayState != '\u0065'.code) {
                    binding_.webView.callJsEvent("autoSniff status:" + this@BrowserFragment.imageSniffDialog.getDisplayState())
                }
            }

            override fun onTimeout() {
                videoSniffDialog.TAG
                imageSniffDialog.TAG
            }

            // The work is posted to the UI thread and stops there if the view was destroyed in
            // between. Items with an empty video_url are enqueued as images and the rest are
            // appended. For example, 3 items of which one has a video URL give 2 enqueued and 1
            // appended. A new dialog is built on each call, and the clipboard dialog is closed
            // before it shows.
            override fun onMediaDetected2(data: Set<WebsiteImageInfo>) {
                super.onMediaDetected2(data)
                val size = data.size
                val currentUrl = binding_.webView.nowUrl
                val activity = requireActivity()
                activity.runOnUiThread({
                    if (binding == null) return@runOnUiThread
                    val downloadDialog = ImageAndVideoDownDialog(activity)
                    downloadDialog.loadUrl(binding_.webView.nowUrl)
                    val images = mutableListOf<WebsiteImageInfo>()
                    for (item in data) {
                        if (item.video_url.isEmpty()) {
                            images.add(item)
                        }
                    }
                    downloadDialog.enqueueImages(binding_.webView.nowUrl, images)
                    val videos = mutableListOf<WebsiteImageInfo>()
                    for (item in data) {
                        if (item.video_url.isNotEmpty()) {
                            videos.add(item)
                        }
                    }
                    downloadDialog.appendImages(binding_.webView.nowUrl, videos)
                    if (this@BrowserFragment.clipboardDialog.isShowing) {
                        this@BrowserFragment.clipboardDialog.dismiss()
                    }
                    if (!downloadDialog.isShowing) {
                        downloadDialog.show()
                        if (!binding_.webView.nowUrl.contains("facebook.com")) {
                            if (!binding_.webView.nowUrl.contains("instagram.com")) {
                                if (!binding_.webView.nowUrl
                                        .startsWith("https://vt.tiktok.com")
                                ) {
                                    if (!binding_.webView.nowUrl
                                            .contains(".tiktok.com")
                                    ) {
                                        if (!binding_.webView.nowUrl
                                                .startsWith("https://x.com/")
                                        ) {
                                            binding_.webView.nowUrl.contains("twitter.com")
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            }

            // With append true the list is marked as downloaded on the image dialog; with false it
            // is loaded as the page's images. Both run on the UI thread and are dropped if the
            // view is gone.
            override fun onImageListFetched2(
                list: List<WebsiteImageInfo>,
                append: Boolean
            ) {
                browser.runOnUiThread({
                    val w: XWebView? = binding?.webView
                    if (w != null) {
                        if (append) {
                            imageSniffDialog.markDownloadedList(w.nowUrl, list)
                        } else {
                            imageSniffDialog.onImagesLoaded(w.nowUrl, list)
                        }
                    }
                })
            }

            // With append true the videos found by script are added; with false the standard list
            // is added. Both use the same UI-thread hop and null-view guard.
            override fun onVideoListFetched2(
                list: List<WebsiteVideoInfo>,
                append: Boolean
            ) {
                browser.runOnUiThread({
                    val w: XWebView? = binding?.webView
                    if (w != null) {
                        if (append) {
                            videoSniffDialog.addJsVideos(w.nowUrl, list)
                        } else {
                            videoSniffDialog.addVideos(w.nowUrl, list)
                        }
                    }
                })

            }
        })
        // Reports sniff state 0 when a video is present and 1 otherwise, and logs a matching panel
        // event.
        this.videoSniffDialog.setDownloadStateListener(object : VideoDownDialog.StateListener {
            override fun onStateChanged(hasVideo: Boolean) {
                if (hasVideo) {
                    browser.updateSniffState(true, 0)
                    trackPanelEvent("dark_video")
                } else {
                    browser.updateSniffState(true, 1)
                    trackPanelEvent("light_video")
                }
            }
        })
        // Uses codes 2 and 3, distinct from the video codes 0 and 1. It is skipped while the
        // activity is finishing or destroyed.
        this.imageSniffDialog.setListener(object :
            ImageDownDialog.StateListener {
            override fun onSelectionChanged(hasSelection: Boolean) {
                if (!(browser.isFinishing || browser.isDestroyed)) {
                    if (hasSelection) {
                        browser.updateSniffState(true, 2)
                        trackPanelEvent("dark_image")
                    } else {
                        browser.updateSniffState(true, 3)
                        trackPanelEvent("light_image")
                    }
                }
            }
        })
        // Tapping the error view reloads the current page.
        this.binding_.loadingView.setErrorClickListener(object : LoadingView.OnErrorClickListener {
            override fun onErrorClick() {
                this@BrowserFragment.binding_.webView.reload()
            }
        })
    }

    /**
     * Sends a "status" event with the given name under "browser_sniff_wiget_show"; it needs an
     * attached context.
     */
    private fun trackPanelEvent(name: String) {
        Analytics.track("status", name, EventHelp, requireContext(), "browser_sniff_wiget_show")
    }

    fun handleDownloaderList(data: List<DownloaderInfo>) {

    }

    /**
     * The order matters. Unsubscribe and cancel the dialog tasks while the view is alive, then
     * release the web view through binding_. The binding is nulled last, since binding_ throws
     * after that.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        this.videoSniffDialog.cancelPendingTasks()
        this.binding_.webView.release()
        super.onDestroyView()
        this.binding = null
    }

    /**
     * Replaces any earlier queued key with an unconsumed one and tries to load it at once; if no
     * view exists yet, it stays queued for a later sniffAndLoad.
     */
    fun queueSniff(pa: Pair<String, Int>) {
        pendingSniff = Pair(pa, false)
        sniffAndLoad("waitSearch")
    }

    /**
     * Shows the event's link and state in the clipboard dialog, opening it if hidden, then calls
     * the page script "onPageFinished" with the event URL; this needs a live view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sniffingClipboardLinksEvent(event: SniffingClipboardEvent) {
        clipboardDialog.showLink(browser, event.state, event.url)
        if (!clipboardDialog.isShowing) {
            this@BrowserFragment.clipboardDialog.show()
        }
        this.binding_.webView.injectJs(
            "onPageFinished",
            event.url
        )
    }

    /**
     * Uses binding_ without a null check, so it must only run while the view exists.
     */
    override fun onDeactivate() {
        TAG
        this.binding_.webView.callPauseOrResume(true)
    }
}

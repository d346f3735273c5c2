/*
 * Wraps an Android WebView for an in-app browser that tracks page state, records history and
 * collects video and image links from the pages it shows. Load callbacks in MyWebViewClient update
 * nowUrl, nowTitle and isError. The bridge objects, the script injection and the m3u8 lookup all
 * read these, and results go out through the one Listener passed to setListener. Media arrives
 * three ways: request URLs classified in shouldInterceptRequest, m3u8 resource URLs gathered per
 * page in onLoadResource, and JSON that page scripts post back through the ThVideoDownloadJs,
 * ThMediaJs and ThImageDownloadJs bridges. setupWebView must run before any load, since it
 * supplies the activity that the SSL dialog and the script fetch need. release must be the last
 * call, as it ends in destroy.
 */
package com.fentador.cylaro.ui.view

import events.PageLoadEvent
import events.SniffingClipboardEvent
import app.config2.ConfigClient
import encoding.decodeBase64Safe
import app.storage.BookmarkRepository
import app.storage.HistoryRepository
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentador.cylaro.data.M3u8Bean
import com.fentador.cylaro.data.MediaDetectedData
import com.fentador.cylaro.data.UrlList
import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.data.WebsiteVideoInfo
import com.fentador.cylaro.data.room.JsDBHelp
import com.fentador.cylaro.dialog.browser.BrowserDialog
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.ui.browser.BrowserAc
import com.jeffmony.m3u8library.thread.VideoProcessThreadHandler
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulers
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.io.UnsupportedEncodingException
import java.util.Locale

class XWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestWebView(context, attrs) {
    private val tag = XWebView::class.simpleName ?: ""
    private var videoContainer: FrameLayout? = null
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Seconds counted by timerTask since the last setTimerActive call; setTimerActive resets it to
     * 0.
     */
    var timeDuration=0
    /**
     * Written only in onPageStarted. The bridges, the history calls and the analytics events read
     * it to attribute media and records to the current page.
     */
    var nowUrl = ""
    var nowTitle = ""
    /**
     * Set only when a main-frame request fails and cleared on the next page start. While true,
     * onReceivedTitle ignores titles and onPageFinished skips the success event.
     */
    var isError = false
    private var listener2: Listener? = null
    private var browser: BrowserAc? = null
    private var injectJob: CoroutineLauncher<Any>? = null
    private var loadJob: CoroutineLauncher<Unit>? = null
    private val jobs = mutableListOf<CoroutineLauncher<Unit>>()
    /**
     * Background pages opened on request of page scripts. The String is the URL the view was
     * created with; later loads reuse the first entry and do not update that string.
     */
    private val bgWebViews = mutableListOf<Pair<String, BgWebView>>()
    internal val boxLoadJs = BoxLoadJs()
    private val errorTip2BtDialog by lazy { createErrorTip2BtDialog(this) }
    /**
     * m3u8 URLs seen on the current page, cleared in onPageStarted; used both to skip repeats and
     * as the whole batch handed to fetchM3u8List.
     */
    private val resourceStrSet = mutableSetOf<String>()
    /**
     * Hosts whose scripts the server has confirmed this session. It is synchronized because
     * injectScripts reads it on an IO coroutine while the Rx observers add to it on the main
     * thread.
     */
    private val jsHostSet: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * The hidden page created by loadResourceSniffingTab; each call destroys and replaces it, and
     * release destroys it.
     */
    var resourceSniffingTab: BgWebView? = null
    /**
     * Bound to the looper of the constructing thread; myLooper()!! throws if that thread has no
     * looper. Timer ticks and script evaluations are posted here.
     */
    private val handler = android.os.Handler(android.os.Looper.myLooper()!!)
    /**
     * Runs once a second while active. With ticks at 10, 20 … 300 seconds it calls onTimerTick 30
     * times; the 301st run exceeds 300, stops itself and calls onTimeout.
     */
    private val timerTask = object : Runnable {
        override fun run() {
            timeDuration++
            if (timeDuration > 300) {
                setTimerActive(true)
                listener2?.onTimeout()
            } else {
                if (timeDuration % 10 == 0) {
                    listener2?.onTimerTick()
                }
                handler.postDelayed(this,1000L)
            }
        }
    }
    /**
     * Both arguments reset the count to 0. true only stops the timer, and false restarts it from
     * 0. onPageStarted passes true and onPageFinished passes false, so the count measures time
     * since the last finished page.
     */
    private fun setTimerActive(enabled: Boolean) {
        timeDuration=0
        if (enabled){
            handler.removeCallbacks(timerTask)
        }else{
            // Removing before posting keeps a single timerTask in the queue; two copies would each
            // add 1 per second and double the count rate.
            handler.removeCallbacks(timerTask)
            handler.post(timerTask)
        }
    }
    interface Listener{
        fun onPageStarted2()
        fun onTitleChanged(title: String)
        fun onProgressChanged2(progress: Int)
        fun onReceivedError2(request: WebResourceRequest, error: WebResourceError)
        fun onPageFinished2(error: Boolean)
        fun onUrlChanged(url: String)
        fun onVideoListFetched2(videos: List<WebsiteVideoInfo>, isSniffing: Boolean)
        fun onImageListFetched2(images: List<WebsiteImageInfo>, isSniffing: Boolean)
        fun onMediaDetected2(data: Set<WebsiteImageInfo>) {}
        fun dismissLoading()
        fun showLoading()
        fun onTimerTick()
        fun onTimeout()
        fun onScrollTick(
            left: Int,
            top: Int,
            oldLeft: Int,
            oldTop: Int
        )
        fun onSslError(error: SslError)
    }

    fun setListener(l: Listener) {
        listener2 = l
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun setupWebView(vv: FrameLayout, ac: BrowserAc) {
        videoContainer = vv
        browser = ac
        com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.setWebView(this)
        isNestedScrollingEnabled = true
        settings.apply {
            // Compatibility mode lets a secure page load some insecure subresources, as a desktop
            // browser does, rather than blocking all of them.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(this@XWebView,true)

            setJavaScriptEnabled(true)
            setDomStorageEnabled(true)
            setCacheMode(WebSettings.LOAD_DEFAULT)
            setDatabasePath(ac.getDir("databases", 0).path);
            setAllowUniversalAccessFromFileURLs(false)
            com.fentador.cylaro.tool.apphelp.BrowserHelp.instance
                .setUniversalAccessFromFileUrls(this@XWebView, false)
        }

        webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(
                viewToShow: View?,
                callback: CustomViewCallback?
            ) {
                if (customView != null && callback != null) {
                    callback.onCustomViewHidden()
                }
                // The fullscreen video view goes into the container from setupWebView, and the
                // browser bars are hidden; hideCustomView removes the view and restores the
                // activity's state.
                customView = viewToShow
                videoContainer?.addView(viewToShow)
                customViewCallback = callback
                browser?.hideAllBar()
            }

            override fun onHideCustomView() {
                hideCustomView("onHideCustomView")
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                return super.getDefaultVideoPoster()
            }


            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                listener2?.onProgressChanged2(newProgress)
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                // A favicon can arrive more than once per page, so the previous history and
                // bookmark job is cancelled and only the latest icon is applied to the current
                // back-forward entry.
                val item = view?.copyBackForwardList()?.currentItem
                item?.let {
                    injectJob?.cancel()
                    injectJob = CoroutineLauncher.launch {
                        checkHistoryAndBookmarks(it, icon)
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Error pages carry their own titles, which must not overwrite the stored page
                // title or history.
                if (isError) return
                if (title == null) {
                    return
                }
                else {
                    nowTitle = title
                    // A listener exception is swallowed so the history title update and the event
                    // below still run.
                    try {
                        listener2?.onTitleChanged(nowTitle)
                    } catch (e: Exception) {
                        e.message
                    }
                    HistoryRepository.updateTitle(nowUrl, nowTitle)
                    EventBus.getDefault().post(PageLoadEvent(true))
                }
            }
        }

        webViewClient = MyWebViewClient()
        // Every branch returns false, so a long press is never consumed here and the WebView's
        // default handling still runs.
        setOnLongClickListener {
            val result = hitTestResult
            if (TextUtils.isEmpty(result.extra)) {
                return@setOnLongClickListener false
            }
            when (result.type) {
                HitTestResult.IMAGE_TYPE -> {
                    false
                }

                HitTestResult.SRC_ANCHOR_TYPE -> {
                    false
                }

                HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                    false
                }

                else -> {
                    false
                }
            }
        }

        // Registered here once; the WebView exposes added interfaces to pages from the next load
        // on.
        addJsInterfaces()
    }

    private fun addJsInterfaces() {
        // Checks nowUrl as it is at setup time, usually still empty, not the URL of each later
        // page.
        if (com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.isExcludedUrl(nowUrl)){
            return
        }
        // These names become window objects in the page, such as window.ThMediaJs, which injected
        // scripts call.
        addJavascriptInterface(boxLoadJs, "ThVideoDownloadJs")
        addJavascriptInterface(ThMediaJs(), "ThMediaJs")
        addJavascriptInterface(ThMediaJs2(), "ThImageDownloadJs")
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url.isNullOrEmpty()) {
                return false
            } else {
                try {
                    return if (url.startsWith("http") || url.startsWith("https")) {
                        false
                    } else {
                        true
                    }
                } catch (e: Exception) {
                    e.message
                    return true
                }
            }
        }

        /**
         * The WebView calls this off the UI thread for every request, so the listener receives
         * these results on that thread too.
         */
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            url?.let {
                if (com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.isVideoUrl(url)){
                    val videoUrlList= listOf(
                        UrlList(
                            video_url = url
                        )
                    )
                    listener2?.onVideoListFetched2(videos = listOf(WebsiteVideoInfo(
                        0,
                        0,
                        origin = nowUrl,
                        video_url_list = videoUrlList
                    )), isSniffing = false)
                } else {
                    if (com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.isImageUrl(url)) {
                        // Removes HTML-escaped ampersand remnants: "a?x=1&amp;y=2" becomes
                        // "a?x=1&y=2".
                        val magUrl=url.replace("amp;","")
                        listener2?.onImageListFetched2(images = listOf(WebsiteImageInfo(
                            box_sniffing_mode = 1,
                            web_url = nowUrl,
                            image_url = magUrl,
                            sniffing_time = System.currentTimeMillis()
                        )), isSniffing = false)
                    }
                }
            }
            // Returning super's result (no response) lets the request load normally; this method
            // only observes.
            return super.shouldInterceptRequest(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            isError = false
            // Until onReceivedTitle delivers the real title, the registrable domain of the URL
            // serves as the title shown and stored.
            nowTitle = if (url == null) {
                ""
            } else {
                com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.getRegistrableDomain(url)
            }

            try {
                listener2?.onTitleChanged(nowTitle)
            } catch (e: Exception) {
                e.message
            }
            if (url != null) {
                // Stops the idle timer while the page loads; onPageFinished starts it again.
                setTimerActive(true)
                nowUrl = url
                // Writes the history row at page start so every navigation is recorded even if the
                // page never finishes; onReceivedTitle later updates its title.
                HistoryRepository.upsert(
                    com.fentador.cylaro.tool.apphelp.BrowserHelp.instance
                        .createHistory(nowTitle, nowUrl, null)
                )
                BookmarkRepository.incrementClicks(nowUrl)
                EventBus.getDefault().post(PageLoadEvent())

            }


            // Clearing here scopes m3u8 de-duplication to one page, so a URL seen on an earlier
            // page is reported again.
            resourceStrSet.clear()
            try {
                listener2?.onPageStarted2()
            } catch (e: Exception) {
                e.message
            }

            // On matching hosts, and only when the cached app config holds a script, that Base64
            // script is decoded and run on the page; if decoding fails, nothing is run.
            val appConfig2 = AppHelp.getCachedAppConfig()
            if (appConfig2 != null
                && appConfig2.data != null
                && !appConfig2.data!!.tt_tips_close.isNullOrEmpty()
                && (url != null && url.startsWith("https://vt.tiktok.com") || (url != null && url.contains(".tiktok.com")) || (url != null && url.contains(
                    ".iesdouyin.com"
                )))
            ) {
                val strings = AppHelp.getCachedAppConfig()
                strings?.data?.tt_tips_close?.let { encodedScript ->
                    decodeBase64Safe(encodedScript)?.let { script ->
                        evaluateJavascript(script) { }
                    }
                }

            } else {
                // For this host only, a fixed localStorage entry is written as the page starts
                // loading.
                if (url != null && url.contains("imgur.com")) {
                    evaluateJavascript("localStorage.setItem('see_imgur_oia','{\"closed\":true,\"_expires\":\"2099-05-07T11:11:32.303Z\"}')") { }
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (view != null) {
                // Page scripts are injected only after the page finishes, so they find a built
                // document; injectJs also restarts the m3u8 lookup.
                injectJs("onPageFinished")
            }
            listener2?.onPageFinished2(isError)

            // Starts the idle timer from 0 whether or not the page failed.
            setTimerActive(false)
            if (!isError) {
                EventHelp.upload(
                    context,
                    "browser_load_page",
                    mapOf(
                        "url" to nowUrl,
                        "domain" to com.fentador.cylaro.tool.apphelp.BrowserHelp.instance
                            .getRegistrableDomain(nowUrl)
                    )
                )
            }
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // The dialog is created lazily on the first SSL error and needs browser, so
            // setupWebView must have run. Only one decision is asked at a time, and errors
            // arriving while the dialog is open are cancelled at once.
            if (!errorTip2BtDialog.isShowing) {
                errorTip2BtDialog.setListener(SslDecisionHandler(handler, error, this@XWebView))
                errorTip2BtDialog.show()
            } else {
                handler?.cancel()
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            errorPageMessage: WebResourceError?
        ) {
            super.onReceivedError(view, request, errorPageMessage)
            // A request or error that is null carries nothing to report, so it is dropped.
            if (request == null || errorPageMessage == null) {
                return
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                EventHelp.upload(
                    context,
                    "browser_load_fail",
                    mapOf(
                        "url" to nowUrl,
                        "err" to "api<23,no msg",
                        "domain" to com.fentador.cylaro.tool.apphelp.BrowserHelp.instance
                            .getRegistrableDomain(nowUrl)
                    )
                )
            } else {
                // Subresource failures are ignored; only a failed main document marks the page as
                // an error and reaches the listener.
                if (request.isForMainFrame) {
                    isError = true
                    listener2?.onReceivedError2(request, errorPageMessage)
                    EventHelp.upload(
                        context,
                        "browser_load_fail",
                        mapOf(
                            "url" to nowUrl,
                            "err" to "errCode:${errorPageMessage.errorCode} des:${errorPageMessage.description}",
                            "domain" to com.fentador.cylaro.tool.apphelp.BrowserHelp.instance
                                .getRegistrableDomain(nowUrl)
                        )
                    )
                }
            }
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            if (view == null || url == null) {
                return
            }
            // Matching is case-insensitive on the whole URL, so "video.M3U8?x" counts.
            if (url.lowercase(Locale.ROOT).contains("m3u8")) {
                // Each new URL is added and then the whole set is passed on: after URLs a and b
                // the second call sends both, so the page script receives every playlist seen on
                // this page.
                if (resourceStrSet.contains(url)) {
                    return
                }
                resourceStrSet.add(url)
                fetchM3u8List(tag, resourceStrSet, this@XWebView, nowUrl, "onLoadResource")
            }

        }
    }

    /**
     * The page calls these methods on a WebView background thread, so work that creates or touches
     * views is moved to the UI thread.
     */
    inner class ThMediaJs{
        @JavascriptInterface
        fun getProductCode(): String {
            return "galleryvault"
        }

        @JavascriptInterface
        fun getWebViewType(): Int {
            return 1
        }
        @JavascriptInterface
        fun log(log: String?) {
        }

        @JavascriptInterface
        fun startDetect(url: String?) {
            if (url.isNullOrEmpty()) {
                return
            }
            val type=if (url.contains("facebook.com")) {
                0
            } else if (url.contains("instagram.com")) {
                1
            } else if (url.startsWith("https://vt.tiktok.com") || url.contains(".tiktok.com")) {
                2
            } else if (url.startsWith("https://x.com/")||url.contains("twitter.com")) {
                3
            } else {
                -1
            }
            // The URL and its type code are posted on EventBus for a subscriber elsewhere to
            // handle.
            EventBus.getDefault().post(SniffingClipboardEvent(type,url))

        }

        @JavascriptInterface
        fun onLoginDetected(url: String?) {
        }

        @JavascriptInterface
        fun onSearchParentLink(url: String?) {
        }


        @JavascriptInterface
        fun onError(error: String?) {
        }

        @JavascriptInterface
        fun onEvent(type: String?, value: String?) {
        }

        @JavascriptInterface
        fun loadUrlInBackgroundWebView(url: String?) {
            if (url.isNullOrEmpty()) {
                return
            }
            // Only http or https URLs may open a background page.
            if (!com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.isHttpUrl(url)) {
                return
            }
            // BgWebView is a view and must be built on the UI thread; if browser is null, nothing
            // is loaded.
            browser?.runOnUiThread {
                addBgWebView(url)
            }
        }

        @JavascriptInterface
        fun loadUrlInBackgroundWebViewWithHeaders(url: String?, headers: String?) {
            if (url.isNullOrEmpty()) {
                return
            }
            if (!com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.isHttpUrl(url)) {
                return
            }
            browser?.runOnUiThread {
                addBgWebViewHeaders(url)
            }
        }

        // Reuses the existing background page if there is one, otherwise creates it
        private fun addBgWebViewHeaders(url: String) {
            if (bgWebViews.size > 0) {
                bgWebViews.first().second.loadTargetUrl(url)
            } else {
                val bg=BgWebView(this@XWebView.context,this@XWebView)
                bg.loadTargetUrl(url)
                bgWebViews.add(Pair(url, bg))
            }
        }

        /**
         * At most one background page exists: the first call creates it, and each later URL
         * replaces what that same view shows.
         */
        private fun addBgWebView(url: String) {
            if (bgWebViews.size > 0) {
                bgWebViews.first().second.loadTargetUrl(url)
            } else {
                val bg=BgWebView(this@XWebView.context,this@XWebView)
                bg.loadTargetUrl(url)
                bgWebViews.add(Pair(url, bg))
            }
        }

        @JavascriptInterface
        fun onLoginSuccess() {
        }

        @JavascriptInterface
        fun onMediaDetected(info: String?) {
            if (info.isNullOrEmpty()) {
                return
            }
            // Malformed JSON ends the call without reporting anything.
            val mediaData: MediaDetectedData = try {
                Gson().fromJson(info,
                    object : TypeToken<MediaDetectedData>() {}.type)
            } catch (e:Exception){
                e.message
                return
            }
            if (mediaData.media_list.isNullOrEmpty()){
                return
            }
            // urlSet de-duplicates across images and videos by cleaned URL, so two entries
            // differing only by "amp;" produce one record.
            val urlSet = mutableSetOf<String>()
            val images = mutableSetOf<WebsiteImageInfo>()
            mediaData.media_list?.forEach{
                // type 1 is stored as image_url; any other type is stored as video_url with its
                // thumbnail and m3u8 flag.
                if (it.type==1){
                    if (!urlSet.contains(it.url.replace("amp;",""))) {
                        urlSet.add(it.url.replace("amp;",""))
                        images.add(WebsiteImageInfo(
                            box_sniffing_mode = 3,
                            web_url = mediaData.web_url,
                            image_url = it.url.replace("amp;",""),
                            sniffing_time = System.currentTimeMillis(),
                            headers = mediaData.headers
                        ))
                    }
                } else {
                    if (!urlSet.contains(it.url.replace("amp;",""))) {
                        urlSet.add(it.url.replace("amp;",""))
                        images.add(WebsiteImageInfo(
                            box_sniffing_mode = 3,
                            web_url = mediaData.web_url,
                            video_url = it.url.replace("amp;",""),
                            thumbnail_url = it.thumbnail_url?:"",
                            is_m3u8 = it.is_m3u8!!,
                            sniffing_time = System.currentTimeMillis(),
                            headers = mediaData.headers
                        ))
                    }
                }
            }
            Log.d("onMediaDetected: ", "---" + images.size)
            // The listener receives the whole set at once; the interface's default
            // onMediaDetected2 does nothing.
            listener2?.onMediaDetected2(images)
        }

        @JavascriptInterface
        fun copyToClipBoard(text: String) {
        }

        @JavascriptInterface
        fun getClientClipboardContent(): String {
            return ""
        }

        @JavascriptInterface
        fun clearClientClipboardContent() {
        }

        @JavascriptInterface
        fun dismissLoadingV1(): Boolean {
            // Always returns true to the page after asking the listener to hide its loading state.
            listener2?.dismissLoading()
            return true
        }

        @JavascriptInterface
        fun showLoadingV1() {
            listener2?.showLoading()
        }

        @JavascriptInterface
        fun requestUrlInClient(url: String?) {
            if (url.isNullOrEmpty()){
                return
            }
            // The hidden page is created on Main. If the launch fails, the loading indicator is
            // dismissed so it does not stay on screen.
            CoroutineLauncher.launch {
                withContext(Dispatchers.Main) { loadResourceSniffingTab(url, context) }
            }.onError {
                listener2?.dismissLoading()
            }
        }

        /**
         * A literal backslash-n becomes a newline and every newline is then removed; an escaped
         * quote gains a backslash. For example `a\nb\"c` becomes `ab\\"c`.
         */
        fun escapeJsString(input: String): String {
            var escapedJs = input.replace("\\n", "\n")
            escapedJs = escapedJs.replace("\n", "")
            escapedJs = escapedJs.replace("\\\"", "\\\\\"")
            return escapedJs
        }


        fun concatFiveStrings(part1: String, part2: String, part3: String, part4: String, part5: String): String {
            return part1 + part2 + part3 + part4 + part5
        }

    }

    inner class ThMediaJs2{

        @JavascriptInterface
        fun log(message: String) {
        }

        @JavascriptInterface
        fun onImageListFetched(json: String) {

        }

        @JavascriptInterface
        fun lonMediaListFinishedog(message: String) {
        }

        /**
         * The JSON is one WebsiteImageInfo whose URL and Base64 lists are expanded into one record
         * per entry, all tagged with the same web_url.
         */
        @JavascriptInterface
        fun onImageListFetchedNew(json: String){
            if (json.isEmpty()) return

            val list: MutableList<WebsiteImageInfo>? = try {
                val imgG: WebsiteImageInfo = Gson().fromJson(json, object : TypeToken<WebsiteImageInfo>() {}.type)
                val images = mutableListOf<WebsiteImageInfo>()
                imgG.image_url_list?.forEach {img->
                    val imag=WebsiteImageInfo(
                        box_sniffing_mode = 3,
                        image_url = img.replace("amp;",""),
                        sniffing_time = System.currentTimeMillis(),
                        web_url = imgG.web_url
                    )
                    images.add(imag)
                }
                // Base64 entries keep their data unchanged in image_url and are flagged isBase64
                // so later steps do not treat them as URLs.
                imgG.image_base64_list?.forEach {img->
                    val imag=WebsiteImageInfo(
                        box_sniffing_mode = 3,
                        image_url = img,
                        sniffing_time = System.currentTimeMillis(),
                        web_url = imgG.web_url,
                        isBase64 = true
                    )
                    images.add(imag)
                }
                images
            } catch (e: Exception) {
                e.message
                null
            }

            // A parse failure yields null and nothing is reported; entries with an empty image_url
            // are dropped.
            list?.let {l->
                val validImages=mutableListOf<WebsiteImageInfo>()
                l.forEach {i->
                    if (i.image_url.length > 0) {
                        if (i.name.length > 0) {
                            i.name = i.name.replace("\n", " ")
                            // Newlines in names become spaces. The "amp;" cleanup here applies
                            // only to named, non-Base64 entries, which were already cleaned above.
                            if (!i.isBase64) i.image_url = i.image_url.replace("amp;", "")
                        }
                        validImages.add(i)
                    }
                }
                if (!validImages.isNullOrEmpty()) {
                    // Reported with isSniffing true, unlike the request-level images from
                    // shouldInterceptRequest.
                    listener2?.onImageListFetched2(validImages, true)
                }
            }
        }

        @JavascriptInterface
        fun onImageListFailedToFetch(url: String?, error: String?) {
        }
    }

    /**
     * Bridge exposed as ThVideoDownloadJs. Its urls and bgWebViews belong to the special case for
     * group playlists, separate from the outer bgWebViews, and release destroys both.
     */
    inner class BoxLoadJs{

        /**
         * Group playlist URLs already handled by addVideoInfo, so each one opens a background page
         * at most once.
         */
        val urls = mutableListOf<String>()
        val bgWebViews = mutableListOf<BgWebView>()

        @JavascriptInterface
        fun doesSupportM3U8(): Boolean {
            return true
        }

        @JavascriptInterface
        fun doesSupportAudioSplitM3U8(): Boolean {
            return true
        }

        @JavascriptInterface
        fun log(message: String) {
        }

        @Throws(MalformedURLException::class)
        @JavascriptInterface
        fun onVideoListFetched(videos: String?) {
            if (videos.isNullOrEmpty()) {
                return
            }
            val videoG: List<WebsiteVideoInfo>? = try {
                listOf(Gson().fromJson(
                    videos,
                    object : TypeToken<WebsiteVideoInfo>() {}.type
                ))
            } catch (e: Exception) {
                e.message
                return
            }

            if (!videoG.isNullOrEmpty()) {
                val videoGs = mutableListOf<WebsiteVideoInfo>()
                val cookieManager = CookieManager.getInstance()
                videoG.forEach { vi ->
                    if (videos.contains("group_m3u8_url") && nowUrl.contains(".behance.net")) {
                        VideoProcessThreadHandler.runOnUiThread {
                            addVideoInfo(vi, cookieManager)
                        }
                    }
                    val videoUrlList = mutableListOf<UrlList>()
                    if (videos.contains("group_m3u8_url") && nowUrl.contains(".behance.net")) {
                        // A cookie the page supplied is kept. Otherwise the cookie store for the
                        // group playlist URL is tried first, then the one for the current page.
                        if (vi.cookie.isNullOrEmpty() &&
                            vi.group_m3u8_url.length > 0 &&
                            !cookieManager.getCookie(vi.group_m3u8_url
                            ).isNullOrEmpty()) {
                            try {
                                // The cookie header is URL-decoded, so "a%3Db" becomes "a=b"; if
                                // decoding throws, the raw header is used.
                                vi.cookie =
                                    URLDecoder.decode(cookieManager.getCookie(vi.group_m3u8_url),"UTF-8")
                            } catch (e: UnsupportedEncodingException) {
                                vi.cookie =cookieManager.getCookie(vi.group_m3u8_url)
                            }
                        } else if (vi.cookie.isNullOrEmpty() &&
                            nowUrl.length > 0 &&
                            !cookieManager.getCookie(nowUrl).isNullOrEmpty()) {
                            try {
                                vi.cookie= URLDecoder.decode(
                                    cookieManager.getCookie(nowUrl),
                                    "UTF-8")
                            } catch (e: UnsupportedEncodingException) {
                                vi.cookie=cookieManager.getCookie(nowUrl)
                            }
                        }
                        if (vi.origin.isNullOrEmpty() &&
                            vi.group_m3u8_url.length > 0) {
                            val url = URL(vi.group_m3u8_url)
                            vi.origin = "${url.protocol}://${url.host}"
                        }
                    } else {
                        // Outside the group case, the origin and cookie come from the current page
                        // URL.
                        if (vi.origin.isNullOrEmpty() &&
                            nowUrl.length > 0) {
                            val url = URL(nowUrl)
                            vi.origin =  "${url.protocol}://${url.host}"
                        }
                        if (vi.cookie.isNullOrEmpty() &&
                            nowUrl.length > 0 &&
                            !cookieManager.getCookie(nowUrl).isNullOrEmpty()) {
                            try {
                                vi.cookie = java.net.URLDecoder.decode(
                                    cookieManager.getCookie(nowUrl),
                                    "UTF-8")
                            } catch (e: UnsupportedEncodingException) {
                                vi.cookie= cookieManager.getCookie(nowUrl)
                            }
                        }
                    }
                    vi.video_url_list?.let { vpl ->
                        if (vpl.isNotEmpty()) {
                            vpl.forEach {
                                // Entries with neither an m3u8 nor a direct URL are skipped.
                                // box_type ends up as the value for the last kept entry, so [mp4,
                                // m3u8] gives 1 and [m3u8, mp4] gives 0.
                                if (it.m3u8_url.length == 0 && it.video_url.length == 0) {
                                    return@forEach
                                } else {
                                    if (it.m3u8_url.length > 0) {
                                        vi.box_type = 1
                                        videoUrlList.add(it)
                                    } else {
                                        vi.box_type = 0
                                        videoUrlList.add(it)
                                    }
                                }
                            }
                        }
                        // Only videos with at least one usable URL are reported, their list
                        // replaced by the filtered one.
                        if (videoUrlList.isNotEmpty()) {
                            if (vi.name.isNotEmpty()) vi.name=vi.name.replace("\n"," ")
                            vi.box_sniffing_mode=2
                            vi.video_url_list = videoUrlList
                            videoGs.add(vi)
                        }
                    }

                }
                // All videos from this call go to the listener together with isSniffing true.
                if (videoGs.isNotEmpty()) {
                    listener2?.onVideoListFetched2(videoGs, true)
                }
            }

        }

        // Loads the group playlist page in the background until its cookie is available
        fun addVideoInfo(
            vi: WebsiteVideoInfo,
            cookieManager: CookieManager
        ) {
            // On a repeat sighting of a group URL whose cookie has now arrived, every background
            // page started here is destroyed.
            if (urls.contains(vi.group_m3u8_url)) {
                if (!cookieManager.getCookie(vi.group_m3u8_url).isNullOrEmpty()) {
                    for (w in bgWebViews){
                        w.destroy()
                    }
                }
            } else {
                // On first sighting, a hidden page is opened only when the URL is non-empty and
                // has no cookie yet; otherwise nothing more is needed.
                urls.add(vi.group_m3u8_url)
                if (vi.group_m3u8_url.isNullOrEmpty() ||
                    !cookieManager.getCookie(vi.group_m3u8_url).isNullOrEmpty()) {

                } else {
                    val bg=BgWebView(context,this@XWebView)
                    bg.loadTargetUrl(vi.group_m3u8_url)
                    bgWebViews.add(bg)
                }
            }
        }

        @JavascriptInterface
        fun onVideoListFailedToFetch(url: String, errorMessage: String) {
        }
    }

    /**
     * Runs on an IO coroutine from injectJs. Script rows come from the database, but each
     * evaluateJavascript is posted to the handler's thread because WebView calls must run there.
     */
    fun injectScripts(TAG: String, url: String, web: WebView) {
        if (browser==null || url.isEmpty()){
            return
        }
        if (com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.isExcludedUrl(url)){
            return
        }
        // Scripts are stored per registrable domain, so all subdomains of one site share the same
        // rows.
        val tld=BrowserHelp.instance.getRegistrableDomain(url)
        val list= JsDBHelp.selectByHost(tld)
        if (!list.isNullOrEmpty()) {
            list.forEachIndexed { i, _ ->
                if (jsHostSet.contains(tld)) {
                    handler.post {
                        web.evaluateJavascript(list[i].jsData) { lp2Result ->
                            onLoginJsResult(TAG, tld, lp2Result)
                        }
                        web.evaluateJavascript(list[i].imgJsData) { lp2Result ->
                            onHostJsResult(TAG, tld, lp2Result)
                        }
                    }
                } else {
                    handler.post {
                        web.evaluateJavascript(list[i].jsData) { lp2Result ->
                            onScriptJsResult(TAG, tld, lp2Result)
                        }
                        web.evaluateJavascript(list[i].imgJsData) { lp2Result ->
                            onFormJsResult(TAG, tld, lp2Result)
                        }
                    }
                    // The server is given the stored flags. browser was checked non-null at the
                    // top. The request runs on the Rx IO scheduler and the result is handled on
                    // the main thread.
                    ConfigClient.getInstance().fetchJsConfig(browser!!,tld,list[i].js_flag, list[i].img_js_flag).subscribeOn(
                        IoSchedulers.io()).observeOn(MainSchedulers.mainThread()
                    ).subscribe(JsFallbackObserver(TAG, web, list[i], this@XWebView, tld))
                }
            }
        } else {
            // With no rows for the host, the shared "common" row's first scripts run at once while
            // the host-specific ones are requested with empty flags.
            JsDBHelp.selectByHost("common")?.let {
                if (it.isNotEmpty()) {
                    handler.post {
                        web.evaluateJavascript(it[0].jsData) { result ->
                            onCommonJsResult(TAG, tld, result)
                        }
                        web.evaluateJavascript(it[0].imgJsData) { result ->
                            onLoadJsResult(TAG, tld, result)
                        }
                    }
                }
            }

            ConfigClient.getInstance().fetchJsConfig(browser!!,tld, "","").subscribeOn(
                IoSchedulers.io()).observeOn(MainSchedulers.mainThread()
            ).subscribe(JsConfigObserver(TAG, tld, web, this@XWebView))
        }
    }

    /**
     * Result of asking the server for a host's page scripts when none are stored: they are stored,
     * run on the page, and the host is not asked again in this session.
     */
    private class JsConfigObserver(
        private val tag: String,
        private val tld: String,
        private val web: WebView,
        private val xWebView: XWebView,
    ) : io.reactivex.Observer<com.fentador.cylaro.network.data.AppConfig<com.fentador.cylaro.network.data.JsBean>> {
        override fun onNext(appConfig: com.fentador.cylaro.network.data.AppConfig<com.fentador.cylaro.network.data.JsBean>) {
            // A reply without data or with a code other than "200" changes nothing, so the host
            // stays unconfirmed and is asked again on the next load.
            val bean = appConfig.data ?: return
            if (appConfig.code != "200") return
            // The host is marked confirmed before storing, so later loads in this session run the
            // stored copy without a request.
            xWebView.jsHostSet.add(tld)
            xWebView.storeJs(bean)
            // Both new scripts run on the page that asked for them right away, without waiting for
            // the database write.
            web.evaluateJavascript(bean.js) { }
            web.evaluateJavascript(bean.jsImg) { }
        }

        override fun onError(e: Throwable) {
            Log.w(tag, "js config of $tld failed", e)
        }

        override fun onComplete() {}
        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}
    }

    /**
     * Result of asking the server whether a host's stored scripts (already run) are current: newer
     * ones are stored and run, and the host is not asked again in this session.
     */
    private class JsFallbackObserver(
        private val tag: String,
        private val web: WebView,
        private val stored: com.fentador.cylaro.data.room.bean.Js,
        private val xWebView: XWebView,
        private val tld: String,
    ) : io.reactivex.Observer<com.fentador.cylaro.network.data.AppConfig<com.fentador.cylaro.network.data.JsBean>> {
        override fun onNext(appConfig: com.fentador.cylaro.network.data.AppConfig<com.fentador.cylaro.network.data.JsBean>) {
            val bean = appConfig.data ?: return
            if (appConfig.code != "200") return
            xWebView.jsHostSet.add(tld)
            // Matching flags mean the stored scripts, which already ran, are current, so nothing
            // is stored or rerun.
            if (bean.jsFlag == stored.js_flag && bean.imgJsFlag == stored.img_js_flag) return
            xWebView.storeJs(bean)
            web.evaluateJavascript(bean.js) { }
            web.evaluateJavascript(bean.jsImg) { }
        }

        override fun onError(e: Throwable) {
            Log.w(tag, "js config of $tld failed", e)
        }

        override fun onComplete() {}
        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}
    }

    /**
     * Maps the server bean onto a database row and inserts it on a coroutine, off the Rx callback.
     */
    private fun storeJs(bean: com.fentador.cylaro.network.data.JsBean) {
        CoroutineLauncher.launch {
            JsDBHelp.insertJs(com.fentador.cylaro.data.room.bean.Js(
                url_host = bean.urlHost, js_flag = bean.jsFlag, img_js_flag = bean.imgJsFlag,
                jsData = bean.js, imgJsData = bean.jsImg
            ))
        }
    }

    /** Dispatches a DOM event named event on the page's window. */
    fun callJsEvent(event: String) {
        // JSONObject.quote turns the name into a quoted, escaped JavaScript string, so "resize"
        // becomes "resize" in quotes and a quote inside a name cannot end the literal early.
        evaluateJavascript("javascript:window.dispatchEvent(new Event(${org.json.JSONObject.quote(event)}))", null)
    }

    /** The answer to the SSL warning: go on loading, or stop and show the error. */
    private class SslDecisionHandler(
        private val handler: SslErrorHandler?,
        private val error: SslError?,
        private val webView: XWebView,
    ) : BrowserDialog.SslWarningCallback {
        override fun onConfirm() {
            // proceed lets the WebView load the page despite the certificate error.
            handler?.proceed()
        }

        override fun onCancel() {
            // The load is cancelled first, and then the listener receives the error to show it.
            handler?.cancel()
            error?.let { webView.listener2?.onSslError(it) }
        }
    }

    private fun createErrorTip2BtDialog(view: XWebView): BrowserDialog {
        // browser!! throws if setupWebView has not run; the lazy property delays this until the
        // first SSL error.
        return BrowserDialog(view.browser!!, BrowserDialog.TYPE_ERROR)
    }

    private fun onFormJsResult(tag: String, domain:String, result: String?) {}

    private fun onLoginJsResult(tag: String, domain:String, result: String?) {}

    private fun onLoadJsResult(tag: String, domain:String, result: String?) {}

    private fun onScriptJsResult(tag: String, domain:String, result: String?) {}

    private fun onCommonJsResult(tag: String, domain:String, result: String?) {}

    private fun onHostJsResult(tag: String, domain:String, result: String?) {}

    /**
     * Excluded URLs get no scripts and no m3u8 lookup.
     */
    fun injectJs(from:String,url:String=nowUrl){
        if (com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.isExcludedUrl(url)){
            return
        }
        // Cancelling the previous lookup keeps a slow earlier page from running its scripts on the
        // page now shown.
        loadJob?.cancel()
        loadJob = CoroutineLauncher.launch(context = Dispatchers.IO) {
            injectScripts(tag, url, this@XWebView)
        }

        // Pending m3u8 jobs are cleared before fetchM3u8List adds a new one, so only this latest
        // request survives.
        for (job in jobs) {
            job.cancel()
        }
        jobs.clear()

        fetchM3u8List(tag, resourceStrSet, this, nowUrl, "injectJs")
    }

    /**
     * Tears the view down for good; no other method may be called afterwards.
     */
    fun release() {
        stopLoading()
        // The listener is dropped first so that callbacks still arriving during teardown reach no
        // one.
        listener2=null
        handler.removeCallbacks(timerTask)
        handler.removeCallbacksAndMessages(null)
        injectJob?.cancel()
        loadJob?.cancel()
        for (job in jobs) {
            job.cancel()
        }
        // Background pages from all three sources are destroyed: the script-requested one, the
        // group playlist ones and the sniffing tab.
        for (bg in bgWebViews) {
            bg.second.destroy()
        }
        bgWebViews.clear()
        for (w in boxLoadJs.bgWebViews) w.destroy()
        boxLoadJs.bgWebViews.clear()
        resourceSniffingTab?.destroy()
        resourceSniffingTab = null
        jobs.clear()
        // Clears this view from the shared BrowserHelp instance, which would otherwise keep
        // pointing at a destroyed WebView.
        com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.setWebView(null)
        webChromeClient=null
        clearHistory()
        // destroy comes last, because the WebView must not be used after it.
        destroy()
    }
    /**
     * Does nothing if no fullscreen view is showing; otherwise it removes the view, tells the page
     * fullscreen ended and lets the activity leave fullscreen.
     */
    fun hideCustomView(from:String) {
        if (customView == null) {
            return
        }
        videoContainer?.removeView(customView)
        customViewCallback?.onCustomViewHidden()
        customView = null
        browser?.exitFullscreen()
    }

    fun hasCustomView(): Boolean {
        return customView != null
    }

    /**
     * Builds a JSON array with one M3u8Bean per collected URL and hands it to runJsByLoadResource
     * on Main. An empty set or an excluded host sends nothing.
     */
    fun fetchM3u8List(TAG: String, resourceStrList: Set<String>, web: WebView, hostUrl: String, from: String) {
        if (com.fentador.cylaro.tool.apphelp.BrowserHelp.instance.isExcludedUrl(hostUrl)){
            return
        }
        if (resourceStrList.isEmpty()) {
            return
        }
        val m3u8List = mutableListOf<M3u8Bean>()
        resourceStrList.forEach {
            m3u8List.add(M3u8Bean(m3u8_url=it))
        }
        val m3uJson=Gson().toJson(m3u8List)
        // The job is launched on IO but switches straight to Main, where the page script must run.
        val job = CoroutineLauncher.launch(context = Dispatchers.IO) {
            withContext(Dispatchers.Main) { runJsByLoadResource(this@XWebView, web, TAG, hostUrl, m3uJson) }
        }
        // Kept so that injectJs and release can cancel it if the page changes first.
        jobs.add(job)
    }

    /**
     * Calls the public onPause or onResume this view inherits from WebView, found by name; any
     * reflection failure is swallowed, leaving the state unchanged.
     */
    fun callPauseOrResume(pause:Boolean) {
        try {
            val nMethodName = if (pause) "onPause" else "onResume"
            val method = XWebView::class.java.getMethod(nMethodName)
            method.invoke(this)
        } catch (e: java.lang.Exception) {
            e.message
        }
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url) // 调用原生的WebView方法加载URL
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Every scroll offset change is forwarded unfiltered to the listener.
        listener2?.onScrollTick(l, t, oldl, oldt)
    }

    fun isHttpUrl(url: String): Boolean {
        return URLUtil.isValidUrl(url) && (url.startsWith("http://") || url.startsWith("https://"))
    }

    /**
     * Returns null for blank or non-http URLs. Otherwise it always builds a fresh hidden page,
     * destroying any earlier one, and starts it loading the URL.
     */
    fun loadResourceSniffingTab(url: String?,mContext: Context): BgWebView? {
        if (url.isNullOrBlank() || !isHttpUrl(url)){
            return null
        }
        if (this.resourceSniffingTab == null) {
            this.resourceSniffingTab = BgWebView(mContext, this)
        } else {
            this.resourceSniffingTab?.destroy()
            this.resourceSniffingTab = BgWebView(mContext, this)
        }
        // resumeTimers acts on all WebViews in the process, not just this tab, so timers paused
        // elsewhere start again.
        this.resourceSniffingTab?.resumeTimers()
        this.resourceSniffingTab?.clearCurrentUrl()
        this.resourceSniffingTab?.loadTargetUrl(url)
        return this.resourceSniffingTab
    }
}

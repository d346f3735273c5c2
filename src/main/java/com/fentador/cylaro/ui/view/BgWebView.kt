/*
 * Runs a second, JavaScript-enabled web view that loads one target page at a time, watches the
 * resources it requests for m3u8 playlists and reports each new one to the XWebView passed in.
 * Three bridge objects are exposed to page scripts, and the bridge calls that have an effect
 * forward to helpers reached through that XWebView. Scripts are injected through XWebView whenever
 * a page finishes while currentUrl is set, or directly when loadTargetUrl is asked for the page
 * already loaded. currentUrl and videoUrls are shared between the loading methods and the client
 * callbacks, and release must be the last call made on the view.
 */
package com.fentador.cylaro.ui.view

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import java.net.MalformedURLException
import java.util.Locale
import java.util.Objects

class BgWebView(context: Context, private val xWebView: XWebView) : WebView(context) {
    private val TAG: String = "BgWebView"
    /**
     * URL last requested through loadTargetUrl. Empty means none, which stops onPageFinished from
     * injecting and makes the next loadTargetUrl call always load.
     */
    private var currentUrl: String = ""
    /**
     * Every m3u8 URL seen since construction, in the order first seen. The set drops duplicates
     * and is emptied only by release.
     */
    private val videoUrls: MutableSet<String> = LinkedHashSet()

    /**
     * Exposed to page scripts as ThMediaJs. WebView calls these methods on a background thread of
     * its own, not the UI thread, so the XWebView helpers they reach must cope with that.
     */
    inner class MediaJsBridge {
        @JavascriptInterface
        fun getWebViewType(): Int {
            TAG
            return 2
        }

        @JavascriptInterface
        fun log(message: String?) {
            TAG
        }

        @JavascriptInterface
        fun requestUrlInClient(url: String?) {
            TAG
            xWebView.ThMediaJs().requestUrlInClient(url)
        }

        @JavascriptInterface
        fun onMediaDetected(url: String?) {
            TAG
            xWebView.ThMediaJs().onMediaDetected(url)
        }

        @JavascriptInterface
        fun loadUrlInBackgroundWebViewWithHeaders(url: String?, headers: String?) {
            TAG
        }

        @JavascriptInterface
        fun loadUrlInBackgroundWebView(url: String?) {
            TAG
        }

        @JavascriptInterface
        fun startDetect(url: String?) {
            TAG
        }

        @JavascriptInterface
        fun onSearchParentLink(url: String?) {
            TAG
        }

        @JavascriptInterface
        fun onEvent(type: String?, value: String?) {
            TAG
        }

        @JavascriptInterface
        fun onLoginSuccess() {
            TAG
        }

        @JavascriptInterface
        fun onError(errorMessage: String?) {
            TAG
        }

        @JavascriptInterface
        fun onLoginDetected(detectionResult: String?) {
            TAG
        }

        // @get:JavascriptInterface puts the annotation on the getter, which scripts see as
        // getClientClipboardContent. It always returns an empty string.
        @get:JavascriptInterface
        val clientClipboardContent: String
            get() {
                TAG
                return ""
            }

        @JavascriptInterface
        fun clearClientClipboardContent() {
            TAG
        }

        @JavascriptInterface
        fun copyToClipBoard(text: String) {
            TAG
        }

        @JavascriptInterface
        fun showLoadingV1() {
            xWebView.ThMediaJs().showLoadingV1()
            TAG
        }

        // Forwards to the helper, then reports true to the script whatever the helper did.
        @JavascriptInterface
        fun dismissLoadingV1(): Boolean {
            TAG
            xWebView.ThMediaJs().dismissLoadingV1()
            return true
        }
    }

    /**
     * Exposed to page scripts as ThImageDownloadJs. Fetched and failed image lists go to the
     * helper from ThMediaJs2.
     */
    inner class ImageDownloadBridge {
        @JavascriptInterface
        fun onImageListFailedToFetch(url: String?, errorMessage: String?) {
            TAG
            xWebView.ThMediaJs2().onImageListFailedToFetch(url, errorMessage)
        }

        @JavascriptInterface
        fun log(message: String) {
            TAG
        }

        @JavascriptInterface
        fun onImageListFetched(jsonValue: String) {
        }

        @JavascriptInterface
        fun onImageListFetchedNew(jsonValue: String) {
            TAG
            xWebView.ThMediaJs2().onImageListFetchedNew(jsonValue)
        }

        @JavascriptInterface
        fun lonMediaListFinishedog(log: String) {
            TAG
            xWebView.ThMediaJs2().lonMediaListFinishedog(log)
        }
    }

    /**
     * Exposed to page scripts as ThVideoDownloadJs. Both support queries answer true, and list
     * results go to XWebView through BoxLoadJs() or boxLoadJs.
     */
    inner class VideoDownloadBridge {
        @JavascriptInterface
        fun onVideoListFailedToFetch(url: String, errorMessage: String) {
            TAG
            xWebView.BoxLoadJs().onVideoListFailedToFetch(url, errorMessage)
        }

        @JavascriptInterface
        fun doesSupportM3U8(): Boolean {
            return true
        }

        @JavascriptInterface
        fun doesSupportAudioSplitM3U8(): Boolean {
            return true
        }

        @JavascriptInterface
        fun log(msg: String) {
            TAG
        }

        @Throws(MalformedURLException::class)
        @JavascriptInterface
        fun onVideoListFetched(jsonArray: String?) {
            TAG
            xWebView.boxLoadJs.onVideoListFetched(jsonArray)
        }
    }

    /**
     * If url is already the current target, only the scripts are injected again and nothing
     * reloads. A new url always triggers a load.
     */
    fun loadTargetUrl(url: String) {
        if (currentUrl == url) {
            xWebView.injectScripts(TAG, currentUrl, this)
            return
        }
        // Set before either load, so onLoadResource and onPageFinished for this load already
        // report the new url.
        currentUrl = url
        // The blank page is requested first, so the previous target's page is left before the new
        // one loads.
        loadUrl("about:blank")
        loadUrl(url)
    }

    /**
     * After this, the next loadTargetUrl reloads even the same url, and onPageFinished no longer
     * injects scripts.
     */
    fun clearCurrentUrl() {
        this.currentUrl = ""
    }

    init {
        // Lets a secure page load some insecure subresources, as browsers do in compatibility
        // mode.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        // CookieManager is one instance for the whole process, so accepting cookies here applies
        // to every web view in the app. Third-party cookies are enabled for this view only.
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(this, true)
        getSettings().setJavaScriptEnabled(true)
        getSettings().setDomStorageEnabled(true)
        // Cached responses are used under normal HTTP cache rules.
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        getSettings().setAllowUniversalAccessFromFileURLs(false)
        getSettings().setAllowFileAccessFromFileURLs(false)
        // Pages see this fixed mobile Safari user agent instead of the device's default one.
        getSettings().setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1")
        BrowserHelp.instance.setUniversalAccessFromFileUrls(this, false)
        // The callbacks below run on the UI thread and share currentUrl and videoUrls with
        // loadTargetUrl and release. shouldInterceptRequest is the exception: WebView calls it on
        // a background thread.
        setWebViewClient(object : WebViewClient() {
            override fun onLoadResource(webView: WebView?, url: String?) {
                super.onLoadResource(webView, url)
                if (webView != null && url != null) {
                    // Only m3u8 resources not reported yet are passed on to the main web view
                    if (!url.lowercase(Locale.ROOT).contains("m3u8")) {
                        return
                    }
                    TAG
                    if (videoUrls.contains(url)) {
                        return
                    }
                    videoUrls.add(url)
                    // The whole set is handed over, not just the new url, so each call sees every
                    // playlist found so far, the newest last.
                    xWebView.fetchM3u8List(TAG, videoUrls, webView, currentUrl, "BgWebView onLoadResource")
                }
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                // Runs for whatever page finishes. It checks only that currentUrl is set, not that
                // the finished url matches it.
                if (webView != null && currentUrl.length > 0) {
                    xWebView.injectScripts(TAG, currentUrl, webView)
                }
            }

            override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(webView, request, error)
                if (request != null && error != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        TAG
                        if (webView != null) {
                            webView.getUrl()
                        }
                        request.isForMainFrame()
                        error.getErrorCode()
                        Objects.toString(error.getDescription())
                        if (request.isForMainFrame()) {
                            TAG
                            if (webView != null) {
                                webView.getUrl()
                            }
                            request.isForMainFrame()
                            Objects.toString(error.getDescription())
                            return
                        }
                        return
                    }
                    TAG
                }
            }

            override fun shouldInterceptRequest(webView: WebView?, url: String?): WebResourceResponse? {
                // Each request URL is passed to the handler from xWebView.MyWebViewClient(). The
                // response returned is always the one from the default implementation.
                xWebView.MyWebViewClient().shouldInterceptRequest(webView, url)
                return super.shouldInterceptRequest(webView, url)
            }
        })
        // Scripts reach the bridges through these global names. Only the methods marked
        // @JavascriptInterface are callable.
        addJavascriptInterface(VideoDownloadBridge(), "ThVideoDownloadJs")
        addJavascriptInterface(MediaJsBridge(), "ThMediaJs")
        addJavascriptInterface(ImageDownloadBridge(), "ThImageDownloadJs")
    }

    /**
     * Stops loading and drops the recorded playlists before destroy. After destroy the view must
     * not be used again, including by a later loadTargetUrl.
     */
    fun release() {
        stopLoading()
        videoUrls.clear()
        setWebChromeClient(null as WebChromeClient?)
        clearHistory()
        destroy()
    }
}

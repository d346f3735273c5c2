/*
 * Polls the WebView every 2 seconds to check whether the page defines onM3U8Fetched. While the
 * function is missing, the scripts are injected again. Once it exists, the function gets the js
 * string and polling stops.
 */
package com.fentador.cylaro.ui.view

import android.webkit.ValueCallback
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * hostUrl 当前宿主页链接
 * js 获取到的链接
 */
internal suspend fun CoroutineScope.runJsByLoadResource(
    xWebView: XWebView,
    web: WebView,
    tag: String, hostUrl: String, js: String
) {
    var isLoop = true
    // Poll every 2 seconds until the page defines onM3U8Fetched
    while (isLoop) {
        web.evaluateJavascript(
            "javascript:typeof onM3U8Fetched",
            object : ValueCallback<String> {
                override fun onReceiveValue(url: String?) {
                    if (url != null) {
                        // evaluateJavascript returns its result JSON-encoded, so typeof gives
                        // "undefined" with the quote marks included; a null result is ignored and
                        // polling goes on.
                        if (url == "\"undefined\"") {
                            xWebView.injectScripts(tag, hostUrl, web)
                        } else {
                            web.evaluateJavascript(
                                "javascript:onM3U8Fetched(${JSONObject.quote(js)})",
                                object : ValueCallback<String?> {
                                    override fun onReceiveValue(s: String?) {
                                    }
                                }
                            )
                            isLoop = false
                            // The callback runs after the while check, so cancel() cancels the
                            // receiver scope; the pending delay then throws CancellationException,
                            // which ends the loop.
                            cancel()
                        }
                    }
                }
            }
        )
        delay(2000)
    }
}

/*
 * Forwards each value a WebView delivers to XWebView.MyWebViewClient.onJsResult after casting it
 * to String; both constructors do nothing.
 */
package com.fentador.cylaro.ui.view;

import android.webkit.ValueCallback;

public final class WebClientAValueCallback implements ValueCallback {
    public WebClientAValueCallback() {}

    @Override
    public final void onReceiveValue(Object value) {
        XWebView.MyWebViewClient.onJsResult((String) value);
    }

    public WebClientAValueCallback(int i) {}
}

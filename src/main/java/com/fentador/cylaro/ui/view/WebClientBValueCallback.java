/*
 * Forwards each value a WebView delivers to XWebView.MyWebViewClient.onJsValue after casting it to
 * String; both constructors do nothing.
 */
package com.fentador.cylaro.ui.view;

import android.webkit.ValueCallback;

public final class WebClientBValueCallback implements ValueCallback {
    public WebClientBValueCallback() {}

    @Override
    public final void onReceiveValue(Object value) {
        XWebView.MyWebViewClient.onJsValue((String) value);
    }

    public WebClientBValueCallback(int i) {}
}

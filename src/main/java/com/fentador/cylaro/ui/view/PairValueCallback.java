/*
 * Keeps two strings fixed at construction and serves as a WebView ValueCallback whose
 * onReceiveValue casts each delivered value to String.
 */
package com.fentador.cylaro.ui.view;

import android.webkit.ValueCallback;

public final class PairValueCallback implements ValueCallback {
    public final String first;
    public final String second;

    public PairValueCallback(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
    }
}

package com.fentador.cylaro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web page view of the in-app page screen.
 */
public class SelfWeb extends WebView {

    public SelfWeb(Context context) {
        super(context);
    }

    public SelfWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

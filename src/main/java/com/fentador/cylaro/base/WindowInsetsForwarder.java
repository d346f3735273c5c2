/*
 * Insets listener that hands each view and its window insets to TopBaseActivity.applyPagePadding
 * and returns whatever that yields; the int constructor ignores its flag.
 */
package com.fentador.cylaro.base;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsForwarder implements OnApplyWindowInsetsListener {
    public WindowInsetsForwarder() {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view , WindowInsetsCompat windowInsetsCompat)
    {
        return TopBaseActivity.applyPagePadding(view,windowInsetsCompat);
    }

    public WindowInsetsForwarder(int flag) {}
}

/*
 * Turns the static ThreeThemePreviewBigActivity.y1 into an OnApplyWindowInsetsListener; every
 * insets dispatch passes the view and WindowInsetsCompat to y1, and the insets y1 returns are what
 * the listener returns.
 */
package com.fentador.cylaro.ui.lock;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final /* synthetic */ class ThreeThemePreviewBigInsetsListener implements OnApplyWindowInsetsListener {
    public ThreeThemePreviewBigInsetsListener() {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ThreeThemePreviewBigActivity.y1(view, windowInsetsCompat);
    }

    public ThreeThemePreviewBigInsetsListener(int i) {}
}

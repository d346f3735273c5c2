/*
 * Lets ThemePreviewBigActivity.D1 act as an OnApplyWindowInsetsListener; each insets dispatch
 * hands the view and WindowInsetsCompat to D1, and D1's returned insets become the listener's
 * result.
 */
package com.fentador.cylaro.ui.lock;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final /* synthetic */ class ThemePreviewBigInsetsListener implements OnApplyWindowInsetsListener {
    public ThemePreviewBigInsetsListener() {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ThemePreviewBigActivity.D1(view, windowInsetsCompat);
    }

    public ThemePreviewBigInsetsListener(int i) {}
}

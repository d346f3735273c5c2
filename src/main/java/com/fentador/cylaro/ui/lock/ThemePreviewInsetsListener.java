/*
 * Forwards window-insets callbacks to the static ThemePreviewActivity.z1, passing the view and
 * insets unchanged and returning whatever WindowInsetsCompat z1 produces to the caller.
 */
package com.fentador.cylaro.ui.lock;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final /* synthetic */ class ThemePreviewInsetsListener implements OnApplyWindowInsetsListener {
    public ThemePreviewInsetsListener() {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ThemePreviewActivity.z1(view, windowInsetsCompat);
    }

    public ThemePreviewInsetsListener(int i) {}
}

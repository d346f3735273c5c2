/*
 * Delegates window-insets handling to ThreeThemePreviewActivity.D1, giving it the view and
 * WindowInsetsCompat exactly as received and returning D1's insets so the framework can continue
 * dispatch with them.
 */
package com.fentador.cylaro.ui.lock;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final /* synthetic */ class ThreeThemePreviewInsetsListener implements OnApplyWindowInsetsListener {
    public ThreeThemePreviewInsetsListener() {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ThreeThemePreviewActivity.D1(view, windowInsetsCompat);
    }

    public ThreeThemePreviewInsetsListener(int i) {}
}

/*
 * Passes each window insets dispatch to ThemeActivity.applyWindowInsets and returns what it gives
 * back. Neither constructor keeps state, and the int one ignores its argument.
 */
package com.fentador.cylaro.ui.lock;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ThemeInsetsListener implements OnApplyWindowInsetsListener {
    public ThemeInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ThemeActivity.applyWindowInsets(view, windowInsetsCompat);
    }

    public ThemeInsetsListener(int i) {
    }
}

package com.fentador.cylaro.ui.activity;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stateless bridge to FAQActivity.onApplyInsets; whatever insets it returns become this listener's
 * result for the view.
 */
public final class FaqInsetsListener implements OnApplyWindowInsetsListener {
    public FaqInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return FAQActivity.onApplyInsets(view, windowInsetsCompat);
    }

    public FaqInsetsListener(int i) {
    }
}

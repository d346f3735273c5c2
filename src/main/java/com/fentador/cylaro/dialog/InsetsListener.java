/*
 * Forwards window-insets dispatch to CalcuLockDialog.applyWindowInsets and returns its result
 * unchanged, so that method decides which insets are consumed. Neither constructor stores any
 * state.
 */
package com.fentador.cylaro.dialog;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public InsetsListener() {
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return CalcuLockDialog.applyWindowInsets(view, windowInsetsCompat);
    }

    public InsetsListener(int i) {
    }
}

/*
 * Window insets callback that forwards every dispatch to ThreeModifyPasswordActivity.onApplyInsets
 * and returns its result. The constructors hold no state, and the int one ignores its argument.
 */
package com.fentador.cylaro.ui.lock;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ThreeModifyPasswordInsetsListener implements OnApplyWindowInsetsListener {
    public ThreeModifyPasswordInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ThreeModifyPasswordActivity.onApplyInsets(view, windowInsetsCompat);
    }

    public ThreeModifyPasswordInsetsListener(int i) {
    }
}

/*
 * Window insets callback that hands every insets dispatch to
 * ModifyPasswordActivity.applyWindowInsets and returns its result. Both constructors are empty,
 * and the int one ignores its argument.
 */
package com.fentador.cylaro.ui.lock;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ModifyPasswordInsetsListener implements OnApplyWindowInsetsListener {
    public ModifyPasswordInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ModifyPasswordActivity.applyWindowInsets(view, windowInsetsCompat);
    }

    public ModifyPasswordInsetsListener(int i) {
    }
}

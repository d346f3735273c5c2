/*
 * Routes window-insets dispatch for a view to the static LockActivity.z1; the WindowInsetsCompat
 * that z1 returns is what this listener reports back to the framework.
 */
package com.fentador.cylaro.ui.lock;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final /* synthetic */ class LockInsetsListener implements OnApplyWindowInsetsListener {
    public LockInsetsListener() {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return LockActivity.z1(view, windowInsetsCompat);
    }

    public LockInsetsListener(int i) {}
}

/*
 * Forwards each window insets dispatch to ThreePartyLockActivity.onApplyWindowInsets and returns
 * what it gives back. Both constructors are empty, and the int one ignores its argument.
 */
package com.fentador.cylaro.ui.lock;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ThreePartyLockInsetsListener implements OnApplyWindowInsetsListener {
    public ThreePartyLockInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ThreePartyLockActivity.onApplyWindowInsets(view, windowInsetsCompat);
    }

    public ThreePartyLockInsetsListener(int i) {
    }
}

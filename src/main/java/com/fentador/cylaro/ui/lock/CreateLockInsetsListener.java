/*
 * Adapts the static CreateLockActivity.E1 to OnApplyWindowInsetsListener, so the view and insets
 * received are passed straight through and the WindowInsetsCompat that E1 returns is reported back
 * unchanged.
 */
package com.fentador.cylaro.ui.lock;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final /* synthetic */ class CreateLockInsetsListener implements OnApplyWindowInsetsListener {
    public CreateLockInsetsListener() {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return CreateLockActivity.E1(view, windowInsetsCompat);
    }

    /**
     * The int argument is ignored, so this builds the same stateless object as the no-argument
     * constructor.
     */
    public CreateLockInsetsListener(int i1) {}
}

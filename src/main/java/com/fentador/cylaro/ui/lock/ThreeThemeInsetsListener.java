/*
 * Plugs ThreeThemeActivity.C1 into the OnApplyWindowInsetsListener interface: the view and
 * WindowInsetsCompat go to C1 as received, and C1's returned insets are handed back to the
 * dispatcher.
 */
package com.fentador.cylaro.ui.lock;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final /* synthetic */ class ThreeThemeInsetsListener implements OnApplyWindowInsetsListener {
    public ThreeThemeInsetsListener() {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ThreeThemeActivity.C1(view, windowInsetsCompat);
    }

    public ThreeThemeInsetsListener(int i) {}
}

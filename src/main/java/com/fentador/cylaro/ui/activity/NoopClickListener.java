/*
 * Click listener whose onClick ignores every click; the int constructor ignores its argument.
 */
package com.fentador.cylaro.ui.activity;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    public NoopClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }

    public NoopClickListener(int i) {
    }
}

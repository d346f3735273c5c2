/*
 * Forwards every focus change, with its view and hasFocus flag, to BuildDirDialog.setViewEnabled.
 * Neither constructor keeps any state.
 */
package com.fentador.cylaro.dialog;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    public FocusListener() {
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        BuildDirDialog.setViewEnabled(view, hasFocus);
    }

    public FocusListener(int i) {
    }
}

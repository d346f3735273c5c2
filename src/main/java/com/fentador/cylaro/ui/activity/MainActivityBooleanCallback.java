package com.fentador.cylaro.ui.activity;

import com.fentador.cylaro.tool.ResultCallback;

/**
 * Casts the argument to Boolean; other types throw ClassCastException before MainActivity runs.
 */
public final class MainActivityBooleanCallback implements ResultCallback {
    public MainActivityBooleanCallback() {
    }

    @Override
    public final void call(Object obj) {
        MainActivity.emptyPermissionCallback((Boolean) obj);
    }

    public MainActivityBooleanCallback(int i) {
    }
}

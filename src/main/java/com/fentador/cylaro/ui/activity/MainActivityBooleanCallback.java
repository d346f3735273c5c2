package com.fentador.cylaro.ui.activity;

import com.fentador.cylaro.tool.ResultCallback;

/**
 * Casts the argument to Boolean; other types throw ClassCastException before MainActivity runs.
 */
public final class MainActivityBooleanCallback implements ResultCallback {
    public MainActivityBooleanCallback() {
    }

    @Override
    public final void call(Object result) {
        MainActivity.emptyPermissionCallback((Boolean) result);
    }

    public MainActivityBooleanCallback(int i) {
    }
}

package com.fentador.cylaro.ui.activity;

import com.fentador.cylaro.tool.Callback;

/**
 * Casts the argument to Boolean; other types throw ClassCastException before MainActivity runs.
 */
public final class MainActivityBooleanCallback implements Callback {
    public MainActivityBooleanCallback() {
    }

    @Override
    public final void call(Object obj) {
        MainActivity.ignoreFirstBoolean((Boolean) obj);
    }

    public MainActivityBooleanCallback(int i) {
    }
}

package com.fentador.cylaro.tt;

import android.view.View;

import kotlin.jvm.functions.Function3;

/**
 * Arguments must be a Boolean, a String and a View in that order, or a ClassCastException is
 * thrown.
 */
public final class ToggleViewInvoker implements Function3 {
    public ToggleViewInvoker() {
    }

    public ToggleViewInvoker(int valueOf) {
    }

    @Override
    public final Object invoke(Object isCreated, Object msg, Object view) {
        return TtFloatWindow.emptyListener((Boolean) isCreated, (String) msg, (View) view);
    }
}

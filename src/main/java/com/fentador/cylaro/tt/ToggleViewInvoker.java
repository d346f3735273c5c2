package com.fentador.cylaro.tt;

import android.view.View;

import kotlin.Unit;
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
        // The float window's createResult callback in showFloat, { isCreated, msg, view -> }: the
        // arguments are cast and ignored.
        Boolean created = (Boolean) isCreated;
        String message = (String) msg;
        View floatView = (View) view;
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin two-argument function that casts its arguments to View and MotionEvent and returns
 * TtFloatWindow.onTouch's result; the int constructor argument is unused.
 */
package com.fentador.cylaro.tt;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ViewTouchInvoker implements Function2 {
    public ViewTouchInvoker() {
    }

    public ViewTouchInvoker(int valueOf) {
    }

    @Override
    public final Object invoke(Object view, Object motionEvent) {
        return TtFloatWindow.onTouch((View) view, (MotionEvent) motionEvent);
    }
}

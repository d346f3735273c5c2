/*
 * Kotlin two-argument function that casts its arguments to View and MotionEvent and returns
 * TtFloatWindow.onMotion's result; the int constructor argument is unused.
 */
package com.fentador.cylaro.tt;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ViewMotionInvoker implements Function2 {
    public ViewMotionInvoker() {
    }

    public ViewMotionInvoker(int valueOf) {
    }

    @Override
    public final Object invoke(Object view, Object motionEvent) {
        return TtFloatWindow.onMotion((View) view, (MotionEvent) motionEvent);
    }
}

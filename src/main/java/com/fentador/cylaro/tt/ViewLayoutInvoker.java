/*
 * Kotlin function that casts its argument to View and returns TtFloatWindow.onTouchNoop's result;
 * the int constructor argument is ignored.
 */
package com.fentador.cylaro.tt;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewLayoutInvoker implements Function1 {
    public ViewLayoutInvoker() {
    }

    public ViewLayoutInvoker(int valueOf) {
    }

    @Override
    public final Object invoke(Object view) {
        return TtFloatWindow.onTouchNoop((View) view);
    }
}

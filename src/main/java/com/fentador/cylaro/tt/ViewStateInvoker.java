/*
 * Kotlin function that casts its argument to View and returns TtFloatWindow.onClickNoop's result;
 * the int constructor argument is ignored.
 */
package com.fentador.cylaro.tt;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewStateInvoker implements Function1 {
    public ViewStateInvoker() {
    }

    public ViewStateInvoker(int valueOf) {
    }

    @Override
    public final Object invoke(Object view) {
        return TtFloatWindow.onClickNoop((View) view);
    }
}

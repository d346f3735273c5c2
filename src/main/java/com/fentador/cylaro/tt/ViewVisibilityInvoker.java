/*
 * Kotlin function that casts its argument to View and returns TtFloatWindow.onTapNoop's result;
 * the int constructor argument is ignored.
 */
package com.fentador.cylaro.tt;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewVisibilityInvoker implements Function1 {
    public ViewVisibilityInvoker() {
    }

    public ViewVisibilityInvoker(int valueOf) {
    }

    @Override
    public final Object invoke(Object view) {
        return TtFloatWindow.onTapNoop((View) view);
    }
}

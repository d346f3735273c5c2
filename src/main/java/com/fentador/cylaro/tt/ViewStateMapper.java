/*
 * Kotlin function that casts its argument to ViewStateSnapshot and returns
 * TtFloatWindow.configureCallbacks's result; the int constructor argument is ignored.
 */
package com.fentador.cylaro.tt;

import views.ViewStateHolder.ViewStateSnapshot;

import kotlin.jvm.functions.Function1;

public final class ViewStateMapper implements Function1 {
    public ViewStateMapper() {
    }

    public ViewStateMapper(int valueOf) {
    }

    @Override
    public final Object invoke(Object snapshot) {
        return TtFloatWindow.configureCallbacks((ViewStateSnapshot) snapshot);
    }
}

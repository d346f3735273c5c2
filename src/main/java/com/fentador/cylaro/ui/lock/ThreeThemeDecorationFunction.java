/*
 * Kotlin Function1 that casts its argument to BRV's DefaultDecoration and passes it to
 * ThreeThemeActivity.J1, returning J1's result; other argument types throw ClassCastException.
 */
package com.fentador.cylaro.ui.lock;

import com.drake.brv.DefaultDecoration;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ThreeThemeDecorationFunction implements Function1 {
    public ThreeThemeDecorationFunction() {}

    @Override
    public final Object invoke(Object decoration) {
        return ThreeThemeActivity.J1((DefaultDecoration) decoration);
    }

    public ThreeThemeDecorationFunction(int i) {}
}

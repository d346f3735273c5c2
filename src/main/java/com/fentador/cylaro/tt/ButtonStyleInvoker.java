/*
 * Kotlin function that casts its argument to AppCompatButton and returns T1Ac.delayClickAction's
 * result; the int constructor argument is unused.
 */
package com.fentador.cylaro.tt;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.functions.Function1;

public final class ButtonStyleInvoker implements Function1 {
    public ButtonStyleInvoker() {
    }

    public ButtonStyleInvoker(int valueOf) {
    }

    @Override
    public final Object invoke(Object button) {
        return T1Ac.delayClickAction((AppCompatButton) button);
    }
}

/*
 * Kotlin function that casts its argument to AppCompatButton and returns T1Ac.noopClickThree's
 * result; the int constructor argument is ignored.
 */
package com.fentador.cylaro.tt;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.functions.Function1;

public final class ButtonColorInvoker implements Function1 {
    public ButtonColorInvoker() {
    }

    public ButtonColorInvoker(int valueOf) {
    }

    @Override
    public final Object invoke(Object button) {
        return T1Ac.noopClickThree((AppCompatButton) button);
    }
}

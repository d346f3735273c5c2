/*
 * Kotlin function that casts its argument to AppCompatButton and returns T1Ac.emptyClickAction's
 * result; the int constructor argument is unused.
 */
package com.fentador.cylaro.tt;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.functions.Function1;

public final class ButtonLabelInvoker implements Function1 {
    public ButtonLabelInvoker() {
    }

    public ButtonLabelInvoker(int valueOf) {
    }

    @Override
    public final Object invoke(Object button) {
        return T1Ac.emptyClickAction((AppCompatButton) button);
    }
}

/*
 * Kotlin function that casts its argument to AppCompatButton and returns T1Ac.clearHistoryClick's
 * result; the int constructor argument is ignored.
 */
package com.fentador.cylaro.tt;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.functions.Function1;

public final class ButtonSizeInvoker implements Function1 {
    public ButtonSizeInvoker() {
    }

    public ButtonSizeInvoker(int valueOf) {
    }

    @Override
    public final Object invoke(Object button) {
        return T1Ac.clearHistoryClick((AppCompatButton) button);
    }
}

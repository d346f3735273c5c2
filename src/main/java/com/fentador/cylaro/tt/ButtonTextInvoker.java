/*
 * Kotlin function that casts its argument to AppCompatButton and returns
 * T1Ac.copyHiddenFileRecordClick's result; the int constructor argument is unused.
 */
package com.fentador.cylaro.tt;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.functions.Function1;

public final class ButtonTextInvoker implements Function1 {
    public ButtonTextInvoker() {
    }

    public ButtonTextInvoker(int valueOf) {
    }

    @Override
    public final Object invoke(Object button) {
        return T1Ac.copyHiddenFileRecordClick((AppCompatButton) button);
    }
}

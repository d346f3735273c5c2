package com.fentador.cylaro.tt;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * Casts to TextView and returns TtFloatWindow.applyChromiumFilter's result; the int argument is
 * ignored.
 */
public final class TextViewResetter implements Function1 {
    public TextViewResetter() {
    }

    public TextViewResetter(int valueOf) {
    }

    @Override
    public final Object invoke(Object textView) {
        return TtFloatWindow.applyChromiumFilter((TextView) textView);
    }
}

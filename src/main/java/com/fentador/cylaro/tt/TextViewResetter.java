package com.fentador.cylaro.tt;

import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Casts to TextView, calls TtFloatWindow.setChromiumFilter and returns Unit; the int argument is
 * ignored.
 */
public final class TextViewResetter implements Function1 {
    public TextViewResetter() {
    }

    public TextViewResetter(int valueOf) {
    }

    @Override
    public final Object invoke(Object textView) {
        TtFloatWindow.INSTANCE.setChromiumFilter((TextView) textView);
        return Unit.INSTANCE;
    }
}

package com.fentador.cylaro.tt;

import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a TextView to TtFloatWindow.setCustomEventFilter and returns Unit; the int constructor
 * argument is ignored.
 */
public final class TextViewDecorator implements Function1 {
    public TextViewDecorator() {
    }

    public TextViewDecorator(int valueOf) {
    }

    @Override
    public final Object invoke(Object textView) {
        TtFloatWindow.INSTANCE.setCustomEventFilter((TextView) textView);
        return Unit.INSTANCE;
    }
}

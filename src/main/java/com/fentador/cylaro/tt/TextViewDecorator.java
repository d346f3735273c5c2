package com.fentador.cylaro.tt;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a TextView to TtFloatWindow.applyCustomFilter; the int constructor argument is ignored.
 */
public final class TextViewDecorator implements Function1 {
    public TextViewDecorator() {
    }

    public TextViewDecorator(int valueOf) {
    }

    @Override
    public final Object invoke(Object textView) {
        return TtFloatWindow.applyCustomFilter((TextView) textView);
    }
}

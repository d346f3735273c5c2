package com.fentador.cylaro.tt;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * Casts to TextView and forwards to TtFloatWindow.onClearFilter, returning its result.
 */
public final class TextViewFormatter implements Function1 {
    public TextViewFormatter() {
    }

    public TextViewFormatter(int valueOf) {
    }

    @Override
    public final Object invoke(Object textView) {
        return TtFloatWindow.onClearFilter((TextView) textView);
    }
}

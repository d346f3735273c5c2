package com.fentador.cylaro.tt;

import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * The clear button's click: casts to TextView, clears TtFloatWindow.filterKeyword and returns
 * Unit.
 */
public final class TextViewFormatter implements Function1 {
    public TextViewFormatter() {
    }

    public TextViewFormatter(int valueOf) {
    }

    @Override
    public final Object invoke(Object textView) {
        TextView ignored = (TextView) textView;
        TtFloatWindow.INSTANCE.setFilterKeyword("");
        return Unit.INSTANCE;
    }
}

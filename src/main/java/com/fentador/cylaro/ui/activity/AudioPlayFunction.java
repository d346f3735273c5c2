package com.fentador.cylaro.ui.activity;

import kotlin.jvm.functions.Function1;

/**
 * Casts the argument to Boolean; other types throw ClassCastException before AudioPlayActivity
 * runs.
 */
public final class AudioPlayFunction implements Function1 {
    public AudioPlayFunction() {
    }

    @Override
    public final Object invoke(Object result) {
        return AudioPlayActivity.ignoreResult((Boolean) result);
    }

    public AudioPlayFunction(int i) {
    }
}

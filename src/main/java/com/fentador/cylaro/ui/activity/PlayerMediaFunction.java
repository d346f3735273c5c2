package com.fentador.cylaro.ui.activity;

import kotlin.jvm.functions.Function1;

/**
 * Casts the argument to Boolean; other types throw ClassCastException before
 * PlayerMediaActivityVer2 runs.
 */
public final class PlayerMediaFunction implements Function1 {
    public PlayerMediaFunction() {
    }

    @Override
    public final Object invoke(Object result) {
        return PlayerMediaActivityVer2.ignoreResult((Boolean) result);
    }

    public PlayerMediaFunction(int i) {
    }
}

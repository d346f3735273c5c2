package com.fentador.cylaro.ui.activity;

public final class NoOpHelper {

    /**
     * Has an empty body, so a call returns immediately with no effect.
     */
    public static void doNothing() {
    }
}

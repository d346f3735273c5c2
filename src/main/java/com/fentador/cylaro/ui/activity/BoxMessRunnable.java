/*
 * Runnable that calls BoxMessActivity.stopSuppression when run; both constructors do nothing.
 */
package com.fentador.cylaro.ui.activity;

public final class BoxMessRunnable implements Runnable {
    public BoxMessRunnable() {
    }

    @Override
    public final void run() {
        BoxMessActivity.stopSuppression();
    }

    public BoxMessRunnable(int i) {
    }
}

/*
 * Runnable whose only job is to call BoxMessActivity.clearReceiverFlags whenever it runs.
 */
package com.fentador.cylaro.ui.activity;

public final class BoxMessRunner implements Runnable {
    public BoxMessRunner() {}

    @Override
    public final void run() {
        BoxMessActivity.clearReceiverFlags();
    }

    public BoxMessRunner(int i) {}
}

/*
 * Runnable that calls InstallReferrerTracker.reconnect each time it runs; the int constructor
 * ignores its argument.
 */
package com.fentador.cylaro.tool;

public final class DelegatingRunnable implements Runnable {
    public DelegatingRunnable() {
    }

    @Override
    public final void run() {
        InstallReferrerTracker.reconnect();
    }

    public DelegatingRunnable(int i) {
    }
}

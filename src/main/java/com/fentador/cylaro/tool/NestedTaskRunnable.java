/*
 * Runnable that calls InstallReferrerTracker.StateCallback.fetchReferrerDetails each time it runs;
 * both constructors do nothing.
 */
package com.fentador.cylaro.tool;

public final class NestedTaskRunnable implements Runnable {
    public NestedTaskRunnable() {
    }

    @Override
    public final void run() {
        InstallReferrerTracker.StateCallback.fetchReferrerDetails();
    }

    public NestedTaskRunnable(int i) {
    }
}

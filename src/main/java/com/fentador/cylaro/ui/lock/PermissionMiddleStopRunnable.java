package com.fentador.cylaro.ui.lock;

/**
 * Runnable wrapper so ThreePermissionMiddleActivity.A1 can be posted or scheduled.
 */
public final /* synthetic */ class PermissionMiddleStopRunnable implements Runnable {
    public PermissionMiddleStopRunnable() {}

    @Override
    public final void run() {
        ThreePermissionMiddleActivity.A1();
    }

    public PermissionMiddleStopRunnable(int i) {}
}

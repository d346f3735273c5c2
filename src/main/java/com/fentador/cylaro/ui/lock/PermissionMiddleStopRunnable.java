package com.fentador.cylaro.ui.lock;

/**
 * Runnable wrapper so ThreePermissionMiddleActivity.logOverlays can be posted or scheduled.
 */
public final /* synthetic */ class PermissionMiddleStopRunnable implements Runnable {
    public PermissionMiddleStopRunnable() {}

    @Override
    public final void run() {
        ThreePermissionMiddleActivity.logOverlays();
    }

    public PermissionMiddleStopRunnable(int i) {}
}

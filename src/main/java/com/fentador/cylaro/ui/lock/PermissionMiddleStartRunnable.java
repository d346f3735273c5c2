package com.fentador.cylaro.ui.lock;

/**
 * Runnable wrapper so ThreePermissionMiddleActivity.logAccurateAlarm can be posted or scheduled.
 */
public final /* synthetic */ class PermissionMiddleStartRunnable implements Runnable {
    public PermissionMiddleStartRunnable() {}

    @Override
    public final void run() {
        ThreePermissionMiddleActivity.logAccurateAlarm();
    }

    /**
     * The int argument is ignored; same as the no-arg constructor.
     */
    public PermissionMiddleStartRunnable(int i) {}
}

/*
 * Runnable whose run calls cleanUp on the shared CallbackList instance; neither constructor stores
 * anything, and the int argument is ignored.
 */
package com.fentador.cylaro.service;

public final class InitTask implements Runnable {
    public InitTask() {}

    public InitTask(int i) {}

    @Override
    public final void run() {
        CallbackList.INSTANCE.cleanUp();
    }
}

package tasks;

import app.applock2.LockManager2;

/**
 * Resets the lock after recents, so the next locked app asks again. The int argument is ignored.
 */
public final class ResetRecentTask implements Runnable {
    public ResetRecentTask(int i) {}

    @Override
    public final void run() {
        LockManager2.getInstance().resetLock();
    }
}

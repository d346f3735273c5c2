package tasks;

import app.applock2.LockManager2;
import app.hider.ActivityTracker;
import com.fentador.cylaro.ui.lock.ThreePartyLockActivity;

/**
 * Clears the locking state when no lock activity is on screen any more. The int argument is ignored.
 */
public final class LockCheckTask implements Runnable {
    public LockCheckTask(int i) {}

    @Override
    public final void run() {
        LockManager2 manager = LockManager2.peekInstance();
        if (manager != null && !ActivityTracker.isActivityRunning(ThreePartyLockActivity.class.getName())) {
            manager.dismissLock();
        }
    }
}

package tasks;

import app.hider.ActivityTracker;
import com.fentador.cylaro.ui.lock.ThreePartyLockActivity;

/**
 * Finishes every running lock activity. The int argument is ignored.
 */
public final class DelayedFinishTask implements Runnable {
    public DelayedFinishTask(int i) {}

    @Override
    public final void run() {
        ActivityTracker.finishActivitiesNamed(ThreePartyLockActivity.class.getName());
    }
}

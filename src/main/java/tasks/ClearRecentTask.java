package tasks;

import app.hider.ActivityTracker;
import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.ComponentToggler;
import com.fentador.cylaro.ui.lock.ThreePartyLockActivity;

/**
 * Finishes lock activities left over after recents and enables the lock activity again. The int argument is ignored.
 */
public final class ClearRecentTask implements Runnable {
    public ClearRecentTask(int i) {}

    @Override
    public final void run() {
        ActivityTracker.finishActivitiesNamed(ThreePartyLockActivity.class.getName());
        ComponentToggler.getOrCreateInstance().enableActivity(AppContextHolder.appContext, ThreePartyLockActivity.class);
    }
}

package tasks;

import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.ComponentToggler;
import com.fentador.cylaro.ui.lock.ThreePartyLockActivity;

/**
 * Posted after the recents screen took the lock screen away: enables the lock activity again. The int argument is ignored.
 */
public final class RecentAppsTask implements Runnable {
    public RecentAppsTask(int i) {}

    @Override
    public final void run() {
        // The lock activity was disabled to take it off the screen; it must be startable again.
        ComponentToggler.getOrCreateInstance().enableActivity(AppContextHolder.appContext, ThreePartyLockActivity.class);
    }
}

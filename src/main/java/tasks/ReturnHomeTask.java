package tasks;

import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.ComponentToggler;
import com.fentador.cylaro.ui.lock.ThreePartyLockActivity;

/**
 * Posted after a return home took the lock screen away: enables the lock activity again. The int argument is ignored.
 */
public final class ReturnHomeTask implements Runnable {
    public ReturnHomeTask(int i) {}

    @Override
    public final void run() {
        // The lock activity was disabled to take it off the screen; it must be startable again.
        ComponentToggler.getOrCreateInstance().enableActivity(AppContextHolder.appContext, ThreePartyLockActivity.class);
    }
}

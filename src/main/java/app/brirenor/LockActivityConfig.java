/*
 * Holds three classes chosen for the lock flow: the unlock activity, the lock-creation activity
 * and the floating unlock view. Only the constructor assigns them.
 */
package app.brirenor;

import com.fentador.cylaro.ui.activity.ILockCreateActivity;
import com.fentador.cylaro.ui.activity.IUnlockActivity;
import com.fentador.cylaro.widget.applock.ILockFloatView;

public class LockActivityConfig {
    public Class<? extends IUnlockActivity> verifyActivityClass;
    public Class<? extends ILockCreateActivity> createActivityClass;
    public Class<? extends ILockFloatView> verifyFloatingClass;

    public LockActivityConfig(Class<? extends IUnlockActivity> activityClass, Class<? extends ILockCreateActivity> createActivityClass, Class<? extends ILockFloatView> floatingClass) {
        this.verifyActivityClass = activityClass;
        this.createActivityClass = createActivityClass;
        this.verifyFloatingClass = floatingClass;
    }
}

package app.applock2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.ui.lock.ThreePartyLockActivity;

import app.brirenor.AppInitPrefs;

import model.LockParam;

/**
 * Decides, on each switch of the app in front, whether a locked app needs the lock screen, and
 * remembers which app was last let through until the lock is reset (home, recents, screen off).
 */
public class LockManager2 {
    public static final String TAG = "LockManager2";

    public static volatile LockManager2 instance = null;

    /**
     * True while a lock screen for a third-party app is up.
     */
    public boolean locking = false;
    /**
     * True from showing the lock until it is unlocked or dismissed.
     */
    public boolean lockPending = false;
    /**
     * The app that was unlocked last; it stays open until the lock is reset.
     */
    public String unlockedPackage;
    public String lockingPackage;

    public static LockManager2 getInstance() {
        if (instance == null) {
            synchronized (LockManager2.class) {
                if (instance == null) {
                    instance = new LockManager2();
                }
            }
        }
        return instance;
    }

    /**
     * The instance if one was created, else null.
     */
    public static LockManager2 peekInstance() {
        return instance;
    }

    public void onComponentChanged(ComponentName pre, ComponentName current) {
        if (current == null) {
            return;
        }
        Context context = AppContextHolder.appContext;
        String packageName = current.getPackageName();
        if (TextUtils.equals(packageName, context.getPackageName())) {
            return;
        }
        // Relock timing 2 keeps an unlocked app open until the screen goes off; 1 and 3 (the
        // default) ask again as soon as another app comes to the front.
        if (AppInitPrefs.getLockTimeType(3) != 2 && !TextUtils.equals(packageName, unlockedPackage)) {
            unlockedPackage = null;
        }
        if (!AppListManager.getInstance().isLocked(packageName)) {
            return;
        }
        if (TextUtils.equals(packageName, unlockedPackage)) {
            return;
        }
        // Only a lock still on screen counts: the floating lock's Back and menu exits leave locking set.
        if (locking && TextUtils.equals(packageName, lockingPackage) && (LockFloatManager.getInstance().isLockViewShown()
                || ThreePartyLockActivity.Companion.isForeground())) {
            return;
        }
        locking = true;
        lockPending = true;
        lockingPackage = packageName;
        LockParam param = LockParam.create(null, packageName);
        param.setFromFlag("third");
        param.setLockEventFlag("third_lock");
        LockManager.getInstance().showLock(context, param);
    }

    public void onAppUnlocked(String packageName) {
        unlockedPackage = packageName;
        locking = false;
        lockPending = false;
    }

    public void dismissLock() {
        locking = false;
        lockPending = false;
    }

    /**
     * The next start of any locked app asks for the password again.
     */
    public void resetLock() {
        unlockedPackage = null;
    }

    public void relock() {
        resetLock();
    }

    public void stop() {
        resetLock();
        dismissLock();
    }

    public void onScreenStatus(String status) {
        if (Intent.ACTION_SCREEN_OFF.equals(status)) {
            stop();
        }
    }
}

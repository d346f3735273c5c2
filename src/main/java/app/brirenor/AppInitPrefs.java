package app.brirenor;

import app.prefs.PrefsStore;

/**
 * The init-finished flag defaults to false. Each caller supplies its own default for the lock time
 * type.
 */
public class AppInitPrefs {
    public static final String initAppFinishKey = "key_init_app_finish";
    public static final String lockTimeTypeKey = "key_lock_time_type";

    public static boolean isAppInitFinished() {
        return PrefsStore.getBoolean(initAppFinishKey, false);
    }

    public static int getLockTimeType(int defValue) {
        return PrefsStore.getInt(lockTimeTypeKey, defValue);
    }

    public static void setAppInitFinished(boolean b) {
        PrefsStore.putBoolean(initAppFinishKey, b);
    }

    public static void setLockTimeType(int value) {
        PrefsStore.putInt(lockTimeTypeKey, value);
    }
}

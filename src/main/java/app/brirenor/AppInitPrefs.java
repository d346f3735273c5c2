/*
 * Reads and writes two app-wide settings through SpUtils: whether first-run setup has finished,
 * and an integer lock time type whose fallback the caller supplies.
 */
package app.brirenor;

import com.fentador.cylaro.tool.SpUtils;

public class AppInitPrefs {
    public static final String initAppFinishKey = "key_init_app_finish";
    public static final String lockTimeTypeKey = "key_lock_time_type";

    /**
     * Defaults to false, so a fresh install counts as not initialized until
     * setAppInitFinished(true) is called.
     */
    public static boolean isAppInitFinished() {
        return SpUtils.getBoolean(initAppFinishKey, false);
    }

    public static int getLockTimeType(int defValue) {
        return SpUtils.getInt(lockTimeTypeKey, defValue);
    }

    public static void setAppInitFinished(boolean b) {
        SpUtils.putBoolean(initAppFinishKey, b);
    }

    public static void setLockTimeType(int value) {
        SpUtils.putInt(lockTimeTypeKey, value);
    }
}

/*
 * Persists lock and notification state under fixed keys: first-run flags, a counter, a screen time
 * value and two string maps of app records.
 */
package app.brirenor;

import java.util.HashMap;

import com.fentador.cylaro.tool.SpUtils;

/**
 * Typed accessors over SpUtils. The key strings are the stored names, so renaming one loses
 * values already saved.
 */
public class BoxMessPrefs {
    public static final String firstInitLockDoneKey = "boxmess_fisrt_init_lock_done";
    public static final String firstUsagePmessKey = "boxmess_first_usage_pmess";
    public static final String localLockedKey = "boxmess_local_locked";
    public static final String notiVisiSizeKey = "boxmess_noti_visi_size";
    public static final String removedAppRecordKey = "boxmess_remova_app_reco";
    public static final String screenTimeKey = "boxmess_screen_time";

    public static HashMap<String, String> getLocalLocked() {
        return SpUtils.getMap(localLockedKey);
    }

    public static long getScreenTime() {
        return SpUtils.getLong(screenTimeKey, 0L);
    }

    public static HashMap<String, String> getRemovedAppRecords() {
        return SpUtils.getMap(removedAppRecordKey);
    }

    /**
     * Unlike the other flags, this one defaults to true, so it reads as the first use until it is
     * set to false.
     */
    public static boolean isFirstUsagePmess() {
        return SpUtils.getBoolean(firstUsagePmessKey, true);
    }

    public static boolean isFirstInitLockDone() {
        return SpUtils.getBoolean(firstInitLockDoneKey, false);
    }

    public static int getNotiVisiSize() {
        return SpUtils.getInt(notiVisiSizeKey, 0);
    }

    public static void setLocalLocked(HashMap<String, String> record) {
        SpUtils.putMap(localLockedKey, record);
    }

    public static void setScreenTime(long value) {
        SpUtils.putLong(screenTimeKey, value);
    }

    public static void setRemovedAppRecords(HashMap<String, String> record) {
        SpUtils.putMap(removedAppRecordKey, record);
    }

    public static void setFirstUsagePmess(boolean value) {
        SpUtils.putBoolean(firstUsagePmessKey, value);
    }

    public static void setFirstInitLockDone(boolean value) {
        SpUtils.putBoolean(firstInitLockDoneKey, value);
    }

    /**
     * Read-increment-write that wraps at 1000: a stored 999 becomes 0, so the value always stays
     * between 0 and 999.
     */
    public static void incrementNotiVisiSize() {
        SpUtils.putInt(notiVisiSizeKey, (getNotiVisiSize() + 1) % 1000);
    }
}

/*
 * Stores the app's lock settings in two private SharedPreferences files: the settings file, opened
 * through the application context held by LockManager, and an inner file, opened through a
 * caller-supplied Context, that holds only the open status. Each getter reads one key with a fixed
 * default, and each setter writes one key with apply(). getSettings copies all nine settings-file
 * keys into one LockParam snapshot. The open status is also cached in a static field, so writes
 * must go through setOpenStatus to keep the cache and the file in step.
 */
package app.brirenor;

import android.content.Context;
import android.content.SharedPreferences;

import app.applock2.LockManager;
import model.LockParam;

public class LockSettings {
    /**
     * Cached open status, where 0 marks it as not yet read, so a stored status of 0 is read again
     * from the inner file on every getOpenStatus call.
     */
    public static int openStatus;
    public static final String CURRENT_PASSWORD_TYPE = "key_current_passward_type";
    public static final String ENABLE_FINGERPRINT_OTHER_APP = "key_enable_fingereprint_other_app";
    public static final String ENABLE_FINGERPRINT_VAULT = "key_enable_fingereprint_vault";
    /**
     * These are preference file names, not keys: the inner file holds only OPEN_STATUS, and the
     * settings file holds every other key.
     */
    public static final String INNER_SETTING_SP_NAME = "key_inner_setting_sp_name";
    public static final String INVISIBLE_PATTERNS = "key_invisible_patterns";
    public static final String IS_OPEN_FINGERPRINT = "key_is_open_fingerprint";
    public static final String NUMBER_PASSWORD = "key_number_passward";
    public static final String OPEN_STATUS = "key_open_status";
    public static final String PATTERN_PASSWORD = "key_pattern_passward";
    public static final String REMIND_NEW_APP = "key_remind_new_app";
    public static final String SETTING_SP_NAME = "key_setting_sp_name";
    public static final String VIBRATION = "key_vibration";

    public static LockParam getSettings(){
        LockParam lockParam = new LockParam();
        SharedPreferences preferences = getSettingPreferences();
        // Password type defaults to 2 when never set; getCurrentPasswordType uses the same
        // default, so change both together.
        lockParam.passwordType = preferences.getInt(CURRENT_PASSWORD_TYPE,2);
        // Both passwords default to the empty string, which is what callers get before any
        // password is saved.
        lockParam.patternPassword = preferences.getString(PATTERN_PASSWORD,"");
        lockParam.numberPassword = preferences.getString(NUMBER_PASSWORD,"");
        lockParam.fingerprintOpen = preferences.getBoolean(IS_OPEN_FINGERPRINT,false);
        lockParam.fingerprintVaultEnabled = preferences.getBoolean(ENABLE_FINGERPRINT_VAULT,false);
        lockParam.fingerprintOtherAppEnabled = preferences.getBoolean(ENABLE_FINGERPRINT_OTHER_APP,false);
        // Vibration and new-app reminders default to on, while the fingerprint and
        // invisible-pattern flags default to off.
        lockParam.vibration = preferences.getBoolean(VIBRATION,true);
        lockParam.remindNewApp = preferences.getBoolean(REMIND_NEW_APP,true);
        lockParam.invisiblePatterns = preferences.getBoolean(INVISIBLE_PATTERNS,false);
        return lockParam;
    }

    public static int getCurrentPasswordType() {
        return getSettingPreferences().getInt(CURRENT_PASSWORD_TYPE, 2);
    }

    public static SharedPreferences getInnerPreferences(Context context) {
        return context.getSharedPreferences(INNER_SETTING_SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getNumberPassword() {
        return getSettingPreferences().getString(NUMBER_PASSWORD, "");
    }

    public static int getOpenStatus(Context context) {
        // 0 means the status has not been loaded yet
        if (openStatus == 0) {
            // With no stored value the cache becomes -1, which is not 0, so later calls return -1
            // without reading the file again until setOpenStatus runs.
            openStatus = getInnerPreferences(context).getInt(OPEN_STATUS, -1);
        }
        return openStatus;
    }

    public static String getPatternPassword() {
        return getSettingPreferences().getString(PATTERN_PASSWORD, "");
    }

    public static SharedPreferences getSettingPreferences() {
        // Looked up on each call, this needs LockManager's instance to already hold an application
        // context, since these static methods take none.
        return LockManager.getInstance().getAppContext().getSharedPreferences(SETTING_SP_NAME, Context.MODE_PRIVATE);
    }



    public static boolean isFingerprintOpen() {
        return getSettingPreferences().getBoolean(IS_OPEN_FINGERPRINT, false);
    }

    public static boolean isFingerprintVaultEnabled() {
        return getSettingPreferences().getBoolean(ENABLE_FINGERPRINT_VAULT, false);
    }

    public static boolean isVibrationEnabled() {
        return getSettingPreferences().getBoolean(VIBRATION, true);
    }

    public static boolean isFingerprintOtherAppEnabled() {
        return getSettingPreferences().getBoolean(ENABLE_FINGERPRINT_OTHER_APP, false);
    }

    public static boolean isRemindNewAppEnabled() {
        return getSettingPreferences().getBoolean(REMIND_NEW_APP, true);
    }

    public static void setCurrentPasswordType(int passwordType) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getter called right after sees the new value.
        getSettingPreferences().edit().putInt(CURRENT_PASSWORD_TYPE, passwordType).apply();
    }

    public static void setInvisiblePatterns(boolean invisible) {
        getSettingPreferences().edit().putBoolean(INVISIBLE_PATTERNS, invisible).apply();
    }

    public static void setNumberPassword(String password) {
        getSettingPreferences().edit().putString(NUMBER_PASSWORD, password).apply();
    }

    public static void setFingerprintOpen(boolean open) {
        getSettingPreferences().edit().putBoolean(IS_OPEN_FINGERPRINT, open).apply();
    }

    public static void setOpenStatus(int status, Context context) {
        // The static cache is set first, so getOpenStatus returns the new value at once without
        // reading the file.
        openStatus = status;
        getInnerPreferences(context).edit().putInt(OPEN_STATUS, status).apply();
    }

    public static void setVibration(boolean vibration) {
        getSettingPreferences().edit().putBoolean(VIBRATION, vibration).apply();
    }

    public static void setFingerprintOtherAppEnabled(boolean enabled) {
        getSettingPreferences().edit().putBoolean(ENABLE_FINGERPRINT_OTHER_APP, enabled).apply();
    }

    public static void setPatternPassword(String password) {
        getSettingPreferences().edit().putString(PATTERN_PASSWORD, password).apply();
    }

    public static void setRemindNewApp(boolean remind) {
        getSettingPreferences().edit().putBoolean(REMIND_NEW_APP, remind).apply();
    }

    public static void setFingerprintVaultEnabled(boolean enabled) {
        getSettingPreferences().edit().putBoolean(ENABLE_FINGERPRINT_VAULT, enabled).apply();
    }
}

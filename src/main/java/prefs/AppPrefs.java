/*
 * Static accessors over key-value preferences: most getter and setter pairs read or write one key
 * through SpUtils, while the sdcard root path goes straight to the default SharedPreferences.
 * Getters supply a default for keys never stored, so callers get false, zero, an empty string, -1,
 * true or the current time rather than null. The retrieve-pm entry is kept Base64-encoded, so
 * setEncodedRetrieveEmail and getRetrievePm must stay on the same key and use the matching encode
 * and decode pair.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.fentador.cylaro.BaseApp;

import com.fentador.cylaro.tool.SpUtils;

import java.nio.charset.StandardCharsets;

public class AppPrefs {
    /**
     * Key strings shared by the accessors below; changing one leaves values already saved under
     * the old string unread.
     */
    public static final String DISGUISE_BEFORE_KEY = "key_disguise_before";
    public static final String DOWNLOAD_MANAGEMENT_DOT_KEY = "key_download_management_dot";
    public static final String ENABLE_DISGUISE_KEY = "key_enable_disguise";
    public static final String ENTER_TIMES_KEY = "KEY_ENTER_TIMES";
    public static final String FIRST_INIT_FINISH_KEY = "key_first_init_finish";
    public static final String HAS_HIDE_APP_TRY_BEFORE_KEY = "key_has_hide_app_try_before";
    public static final String HAS_RATED_KEY = "KEY_HASRATE";
    public static final String INIT_TIME_KEY = "KEY_INIT_TIME";
    public static final String INTRUDER_SELFIE_SWITCH_KEY = "key_intruder_selfie_switch";
    public static final String RATING_DAY_KEY = "KEY_RATING_DAY";
    public static final String RETRIEVE_EMAIL_KEY = "key_retrieve_email";
    public static final String SDCARD_ROOT_KEY = "check_sdcard_root_key";
    public static final String SECURITY_EMAIL_TAB_DOT_KEY = "key_security_email_tab_dot";
    public static final String SELFIE_SAVE_DATA_KEY = "key_selfie_save_data";
    public static final String SHOW_SELFIE_TIPS_DIALOG_KEY = "key_show_selfie_tips_dialog";
    public static final String TEMP_EMAIL_KEY = "key_temp_email";
    public static final String VIDEO_COLUMN_LAST_STATE_KEY = "video_colume_last_state";

    /**
     * Writes false, so isDownloadManagementDotShown, which defaults to true, reports the dot as
     * hidden from then on.
     */
    public static void clearDownloadManagementDot() {
        SpUtils.putBoolean(DOWNLOAD_MANAGEMENT_DOT_KEY, false);
    }

    /**
     * Writes false, so isSecurityEmailTabDotShown, which defaults to true, reports the dot as
     * hidden from then on.
     */
    public static void clearSecurityEmailTabDot() {
        SpUtils.putBoolean(SECURITY_EMAIL_TAB_DOT_KEY, false);
    }

    /**
     * Flag 0 is Base64.DEFAULT, and the decoded bytes are read as UTF-8; input that is not valid
     * Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(String input) {
        return new String(Base64.decode(input, 0), StandardCharsets.UTF_8);
    }

    /**
     * Encodes the bytes in the platform default charset with Base64.DEFAULT, whose output wraps
     * long lines and ends with a newline; decodeBase64 accepts that form.
     */
    public static String encodeBase64(String input) {
        return Base64.encodeToString(input.getBytes(), 0);
    }

    /**
     * Returns the stored Base64 text as it is, without decoding it.
     */
    public static String getEncodedRetrievePm() {
        return SpUtils.getString("key_retrieve_pm", "");
    }

    public static int getEnterTimes() {
        return SpUtils.getInt(ENTER_TIMES_KEY, 0);
    }

    /**
     * With no saved value the fallback is the current clock, so repeated calls before setInitTime
     * return different, increasing values.
     */
    public static long getInitTime() {
        return SpUtils.getLong(INIT_TIME_KEY, System.currentTimeMillis());
    }

    public static Integer getMainStartCount() {
        return SpUtils.getInt("MainStartCount_0906", 0);
    }

    public static Integer getNotificationCount() {
        return SpUtils.getInt("NotificationCount", 0);
    }

    public static long getRatingDay() {
        return SpUtils.getLong(RATING_DAY_KEY, 0L);
    }

    public static String getRetrieveEmail() {
        return SpUtils.getString(RETRIEVE_EMAIL_KEY, "");
    }

    /**
     * Reads the same key as getEncodedRetrievePm but passes the text through decodeBase64, so a
     * stored value that is not valid Base64 throws here.
     */
    public static String getRetrievePm() {
        return decodeBase64(SpUtils.getString("key_retrieve_pm", ""));
    }

    public static String getSdcardRootPath() {
        // Reads the default SharedPreferences of the app context directly, the same store that
        // saveSdcardRootPath writes to.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(BaseApp.getAppContext());
        String string = defaultSharedPreferences.getString(SDCARD_ROOT_KEY, "");
        if (TextUtils.isEmpty(string)) {
            // fall back to the legacy key and migrate its value
            string = defaultSharedPreferences.getString("e", "");
            if (!TextUtils.isEmpty(string)) {
                // Copying the legacy value under the current key lets later calls find it on the
                // first read and skip the fallback.
                defaultSharedPreferences.edit().putString(SDCARD_ROOT_KEY, string).apply();
            }
        }
        // Empty when neither the current key nor the legacy key holds a value.
        return string;
    }

    public static String getSelfieSaveData() {
        return SpUtils.getString(SELFIE_SAVE_DATA_KEY, "");
    }

    /**
     * -1 is what callers get when no volume has been saved yet.
     */
    public static Integer getVideoLastVolume() {
        return SpUtils.getInt("videoLastVoice", -1);
    }

    public static boolean hasHideAppTriedBefore() {
        return SpUtils.getBoolean(HAS_HIDE_APP_TRY_BEFORE_KEY, false);
    }

    public static boolean hasRated() {
        return SpUtils.getBoolean(HAS_RATED_KEY, false);
    }

    /**
     * Only setCrtDefaultFold writes this key, and it only writes true, so no method here turns the
     * flag back to false.
     */
    public static boolean isCrtDefaultFoldSet() {
        return SpUtils.getBoolean("getCrtDefaultFold", false);
    }

    public static boolean isDisguiseBefore() {
        return SpUtils.getBoolean(DISGUISE_BEFORE_KEY, false);
    }

    public static boolean isDisguiseEnabled() {
        return SpUtils.getBoolean(ENABLE_DISGUISE_KEY, false);
    }

    /**
     * Defaults to true, so the dot counts as shown until clearDownloadManagementDot stores false.
     */
    public static boolean isDownloadManagementDotShown() {
        return SpUtils.getBoolean(DOWNLOAD_MANAGEMENT_DOT_KEY, true);
    }

    public static boolean isFirstInitFinished() {
        return SpUtils.getBoolean(FIRST_INIT_FINISH_KEY, false);
    }

    public static boolean isIntruderSelfieEnabled() {
        return SpUtils.getBoolean(INTRUDER_SELFIE_SWITCH_KEY, false);
    }

    /**
     * Defaults to true, so the dot counts as shown until clearSecurityEmailTabDot stores false.
     */
    public static boolean isSecurityEmailTabDotShown() {
        return SpUtils.getBoolean(SECURITY_EMAIL_TAB_DOT_KEY, true);
    }

    public static boolean isShowSelfieTipsDialog() {
        return SpUtils.getBoolean(SHOW_SELFIE_TIPS_DIALOG_KEY, false);
    }

    public static boolean isTempEmailEnabled() {
        // Defaults to true, so the home page shows its email row until false is stored.
        return SpUtils.getBoolean(TEMP_EMAIL_KEY, true);
    }

    public static boolean isVideoColumnClosed() {
        return SpUtils.getBoolean(VIDEO_COLUMN_LAST_STATE_KEY, false);
    }

    /**
     * Writes through the given context's default preferences rather than SpUtils, matching where
     * getSdcardRootPath reads; apply updates the in-memory values at once and writes to disk in
     * the background.
     */
    public static void saveSdcardRootPath(Context context, String value) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString(SDCARD_ROOT_KEY, value);
        edit.apply();
    }

    public static void setCrtDefaultFold() {
        SpUtils.putBoolean("getCrtDefaultFold", true);
    }

    public static void setDisguiseBefore(boolean enable) {
        SpUtils.putBoolean(DISGUISE_BEFORE_KEY, enable);
    }

    public static void setEnableDisguise(boolean enable) {
        SpUtils.putBoolean(ENABLE_DISGUISE_KEY, enable);
    }

    public static void setEnterTimes(int value) {
        SpUtils.putInt(ENTER_TIMES_KEY, value);
    }

    /**
     * Stores the Base64 form under the key that getRetrievePm decodes and getEncodedRetrievePm
     * returns raw; RETRIEVE_EMAIL_KEY is a separate plain-text entry written by setRetrieveEmail.
     */
    public static void setEncodedRetrieveEmail(String email) {
        SpUtils.putString("key_retrieve_pm", encodeBase64(email));
    }

    public static void setFirstInitFinished(boolean isFinish) {
        SpUtils.putBoolean(FIRST_INIT_FINISH_KEY, isFinish);
    }

    public static void setHasHideAppTriedBefore(boolean enable) {
        SpUtils.putBoolean(HAS_HIDE_APP_TRY_BEFORE_KEY, enable);
    }

    public static void setHasRated(boolean enable) {
        SpUtils.putBoolean(HAS_RATED_KEY, enable);
    }

    /**
     * Once a value is saved, getInitTime returns it instead of the current time.
     */
    public static void setInitTime(long value) {
        SpUtils.putLong(INIT_TIME_KEY, value);
    }

    public static void setIntruderSelfieEnabled(boolean v) {
        SpUtils.putBoolean(INTRUDER_SELFIE_SWITCH_KEY, v);
    }

    public static void setMainStartCount(Integer count) {
        SpUtils.putInt("MainStartCount_0906", count);
    }

    public static void setNotificationCount(Integer count) {
        SpUtils.putInt("NotificationCount", count);
    }

    public static void setRatingDay(long value) {
        SpUtils.putLong(RATING_DAY_KEY, value);
    }

    public static void setRetrieveEmail(String email) {
        SpUtils.putString(RETRIEVE_EMAIL_KEY, email);
    }

    public static void setSelfieSaveData(String data) {
        SpUtils.putString(SELFIE_SAVE_DATA_KEY, data);
    }

    public static void setShowSelfieTipsDialog(boolean b) {
        SpUtils.putBoolean(SHOW_SELFIE_TIPS_DIALOG_KEY, b);
    }

    /**
     * Passing true records the column as closed, which isVideoColumnClosed reads back.
     */
    public static void setVideoColumnLastState(boolean close) {
        SpUtils.putBoolean(VIDEO_COLUMN_LAST_STATE_KEY, close);
    }

    public static void setVideoLastVolume(Integer data) {
        SpUtils.putInt("videoLastVoice", data);
    }
}

package settings

import android.content.Context
import android.content.SharedPreferences
import com.fentador.cylaro.BaseApp

/**
 * The master lock's settings. They live in the same preference file, under the same keys, that
 * app.brirenor.LockSettings.getSettings reads for the app-lock screens, so both always agree.
 */
object LockSettings {
    private const val SETTING_SP_NAME = "key_setting_sp_name"
    private const val CURRENT_PASSWORD_TYPE = "key_current_passward_type"
    private const val NUMBER_PASSWORD = "key_number_passward"
    private const val PATTERN_PASSWORD = "key_pattern_passward"
    private const val IS_OPEN_FINGERPRINT = "key_is_open_fingerprint"
    private const val ENABLE_FINGERPRINT_VAULT = "key_enable_fingereprint_vault"
    private const val ENABLE_FINGERPRINT_OTHER_APP = "key_enable_fingereprint_other_app"
    private const val VIBRATION = "key_vibration"
    private const val REMIND_NEW_APP = "key_remind_new_app"
    private const val INVISIBLE_PATTERNS = "key_invisible_patterns"
    private const val PATTERN_HINT = "key_pattern_hint"
    private const val STRICT_MODE = "key_strict_mode"
    private const val ERROR_TOAST = "key_error_toast"

    private val prefs: SharedPreferences
        get() = BaseApp.getAppContext().getSharedPreferences(SETTING_SP_NAME, Context.MODE_PRIVATE)

    /** 1 pattern, 2 PIN of 4 or 5 digits, 3 fingerprint, 4 PIN of 6 digits. */
    @JvmStatic
    var lockType: Int
        get() = prefs.getInt(CURRENT_PASSWORD_TYPE, 2)
        set(value) = prefs.edit().putInt(CURRENT_PASSWORD_TYPE, value).apply()

    @JvmStatic
    var pinCode: String
        get() = prefs.getString(NUMBER_PASSWORD, "") ?: ""
        set(value) = prefs.edit().putString(NUMBER_PASSWORD, value).apply()

    /** The pattern's node numbers joined without separator, e.g. "0125". */
    @JvmStatic
    var pattern: String
        get() = prefs.getString(PATTERN_PASSWORD, "") ?: ""
        set(value) = prefs.edit().putString(PATTERN_PASSWORD, value).apply()

    @JvmStatic
    var isFingerprintEnabled: Boolean
        get() = prefs.getBoolean(IS_OPEN_FINGERPRINT, false)
        set(value) = prefs.edit().putBoolean(IS_OPEN_FINGERPRINT, value).apply()

    /** Fingerprint may unlock the vault itself ("app"). */
    @JvmStatic
    var isFingerprintVaultEnabled: Boolean
        get() = prefs.getBoolean(ENABLE_FINGERPRINT_VAULT, false)
        set(value) = prefs.edit().putBoolean(ENABLE_FINGERPRINT_VAULT, value).apply()

    /** Fingerprint may unlock other locked apps ("third"). */
    @JvmStatic
    var isFingerprintOtherAppEnabled: Boolean
        get() = prefs.getBoolean(ENABLE_FINGERPRINT_OTHER_APP, false)
        set(value) = prefs.edit().putBoolean(ENABLE_FINGERPRINT_OTHER_APP, value).apply()

    @JvmStatic
    var isVibrateEnabled: Boolean
        get() = prefs.getBoolean(VIBRATION, true)
        set(value) = prefs.edit().putBoolean(VIBRATION, value).apply()

    @JvmStatic
    var isRemindEnabled: Boolean
        get() = prefs.getBoolean(REMIND_NEW_APP, true)
        set(value) = prefs.edit().putBoolean(REMIND_NEW_APP, value).apply()

    @JvmStatic
    var isInvisiblePattern: Boolean
        get() = prefs.getBoolean(INVISIBLE_PATTERNS, false)
        set(value) = prefs.edit().putBoolean(INVISIBLE_PATTERNS, value).apply()

    @JvmStatic
    var isHintEnabled: Boolean
        get() = prefs.getBoolean(PATTERN_HINT, false)
        set(value) = prefs.edit().putBoolean(PATTERN_HINT, value).apply()

    /** "Lock new apps" as the app-lock settings name it: the same setting as [isRemindEnabled]. */
    @JvmStatic
    var isAutoLockEnabled: Boolean
        get() = isRemindEnabled
        set(value) {
            isRemindEnabled = value
        }

    @JvmStatic
    var isStrictMode: Boolean
        get() = prefs.getBoolean(STRICT_MODE, false)
        set(value) = prefs.edit().putBoolean(STRICT_MODE, value).apply()

    @JvmStatic
    var isErrorToastEnabled: Boolean
        get() = prefs.getBoolean(ERROR_TOAST, false)
        set(value) = prefs.edit().putBoolean(ERROR_TOAST, value).apply()
}

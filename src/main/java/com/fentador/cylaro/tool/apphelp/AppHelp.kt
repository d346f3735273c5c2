package com.fentador.cylaro.tool.apphelp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.config2.ConfigClient
import app.push.CleanConfig
import appdata.SpValues
import com.bumptech.glide.Glide
import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.network.data.AppConfig
import com.fentador.cylaro.network.data.AppConfig2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Small app-wide helpers: random names, file extensions, hashes, clipboard, device and locale
 * facts for the event reports.
 */
object AppHelp {

    /** For callers that reach the helpers through an instance. */
    @JvmField
    val instance: AppHelp = this

    /** When ServiceWorker last started the box service (ms). */
    @JvmStatic
    var dataFetchTime: Long = 0L

    @JvmField
    val statusBarHeight: Int = Resources.getSystem().let { res ->
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    private const val ALPHANUMERIC = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    @JvmStatic
    fun randomAlphanumeric(length: Int): String =
        (1..length).map { ALPHANUMERIC.random() }.joinToString("")

    /** A fresh random id for one event. */
    @JvmStatic
    fun getRandomId(): String = UUID.randomUUID().toString()

    /**
     * The stored suffix when there is one; otherwise one from the path hint: ".mp4" under a
     * "/video/" path, ".jpg" for anything else.
     */
    @JvmStatic
    fun guessFileExtension(suffix: String?, pathHint: String?): String {
        if (!suffix.isNullOrBlank()) return suffix
        return if (pathHint?.contains("/video/") == true) ".mp4" else ".jpg"
    }

    /** The extension of the URL's last path segment, with its dot, or "" if it has none. */
    @JvmStatic
    fun getUrlExtension(url: String?): String {
        val name = Uri.parse(url ?: "").lastPathSegment ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot >= 0 && dot < name.length - 1) name.substring(dot).lowercase(Locale.ROOT) else ""
    }

    @JvmStatic
    fun sha256Hex(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }

    /** At most two decimals, so 1.5 gives "1.5" and 2.0 gives "2". */
    @JvmStatic
    fun formatDecimal(value: Double): String = DecimalFormat("#.##").format(value)

    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The store the app was installed from, "" when unknown. */
    @JvmStatic
    fun getChannelId(context: Context): String =
        context.packageManager.getInstallerPackageName(context.packageName) ?: ""

    @JvmStatic
    fun getTimezoneOffsetMinutes(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000

    @JvmStatic
    fun formatDateTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    /** The app's language as an ISO 639-2 (three-letter) code. */
    @JvmStatic
    fun getLanguage3(): String = (BaseApp.locale ?: Locale.getDefault()).isO3Language

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    private const val OLD_USER_FLAG = "user_flag_old"

    /**
     * "user_new" while the app is in its new-user protection period (CleanConfig's
     * cleanFloatWindowNewUserInterval minutes from the first install) and resetUserFlag has not been
     * called, else "user_old".
     */
    @JvmStatic
    fun getRemoteUserType(): String {
        val sinceInstall = System.currentTimeMillis() - SpValues.installTime()
        val isNew = sinceInstall < CleanConfig.cleanFloatWindowNewUserInterval * 60_000L &&
            !KvStore.getInstance().storeAc.decodeBool(OLD_USER_FLAG, false)
        return if (isNew) "user_new" else "user_old"
    }

    @JvmStatic
    fun getUserType(): String = getRemoteUserType()

    /** Makes this install an old user from now on (debug panel's "set up an old user"). */
    @JvmStatic
    fun resetUserFlag() {
        KvStore.getInstance().storeAc.encode(OLD_USER_FLAG, true)
    }

    /** Shows the app's version name in textView (the splash screen's version line). */
    @JvmStatic
    fun showStyledMessage(activity: Activity, textView: TextView) {
        textView.text = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
    }

    @JvmStatic
    fun enqueueWork(context: Context, request: WorkRequest) {
        WorkManager.getInstance(context).enqueue(request)
    }

    private const val APP_CONFIG = "app_config"
    private const val UNINSTALL_LIST = "uninstall_list"
    private const val NOA_LOGS = "noa_logs"

    /** The app config that fetchFlagConfig last got, or null before its first success. */
    @JvmStatic
    fun getCachedAppConfig(): AppConfig<AppConfig2>? {
        val json = KvStore.getInstance().storeAc.decodeString(APP_CONFIG, null) ?: return null
        return Gson().fromJson(json, object : TypeToken<AppConfig<AppConfig2>>() {}.type)
    }

    /** Fetches the app config in the background and keeps it when the reply's code is "200". */
    @JvmStatic
    fun fetchFlagConfig(context: Context) {
        ConfigClient.getInstance().fetchAppConfig(context).subscribeOn(Schedulers.io())
            .subscribe({ config ->
                if (config.code == "200") KvStore.getInstance().storeAc.encode(APP_CONFIG, Gson().toJson(config))
            }, { e -> e.message })
    }

    /** Fetches the clean-push rule and stores its sizes, intervals and switch in CleanConfig. */
    @JvmStatic
    fun fetchPushRule(context: Context) {
        ConfigClient.getInstance().fetchPushRule(context).subscribeOn(Schedulers.io())
            .subscribe({ config ->
                if (config.code == "200") {
                    val rule = config.data
                    CleanConfig._minJunkSize = rule.junk_push_size
                    CleanConfig._minFloatAppSize = rule.junk_float_app_size
                    CleanConfig.cleanPushTimeInterval = rule.junk_push_interval
                    CleanConfig.cleanFloatWindowTimeInterval = rule.junk_float_interval
                    CleanConfig.isCleanFloatWindow = rule.junk_float_switch == 1
                    CleanConfig.cleanFloatWindowNewUserInterval = rule.junk_float_new_user_protection
                }
            }, { e -> e.message })
    }

    /** Fetches the packages to offer for uninstall; loadUninstallList reads them back. */
    @JvmStatic
    fun fetchUninstallList(context: Context) {
        ConfigClient.getInstance().fetchUninstallList(context).subscribeOn(Schedulers.io())
            .subscribe({ config ->
                if (config.code == "200") KvStore.getInstance().storeAc.encode(UNINSTALL_LIST, Gson().toJson(config.data))
            }, { e -> e.message })
    }

    /** The list fetchUninstallList last stored, or null before its first success. */
    @JvmStatic
    fun loadUninstallList(): List<String>? {
        val json = KvStore.getInstance().storeAc.decodeString(UNINSTALL_LIST, null) ?: return null
        return Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
    }

    /** Fetches which log switches the server turns on and keeps them. */
    @JvmStatic
    fun fetchNoaLogs(context: Context) {
        ConfigClient.getInstance().fetchNoaLogs(context).subscribeOn(Schedulers.io())
            .subscribe({ config ->
                if (config.code == "200") KvStore.getInstance().storeAc.encode(NOA_LOGS, Gson().toJson(config.data))
            }, { e -> e.message })
    }

    /** Focuses view and asks the input method to show the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(activity: Activity? = null, view: View) {
        view.requestFocus()
        val imm = (activity ?: view.context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the soft keyboard from view's window. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Total and free bytes of the internal storage (the data partition), read off the main thread. */
    suspend fun loadStorageStats(context: Context): Pair<Long, Long> = withContext(Dispatchers.IO) {
        val stat = StatFs(Environment.getDataDirectory().path)
        stat.totalBytes to stat.availableBytes
    }

    /** The same for Java callers: the callback gets (total, free) on the main thread. */
    fun requestStorageStats(context: Context, callback: (Long, Long) -> Unit) {
        CoroutineLauncher.GLOBAL_SCOPE.launch {
            val (total, free) = loadStorageStats(context)
            callback(total, free)
        }
    }
}

package com.fentador.cylaro.tool.apphelp

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.widget.ImageView
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.bumptech.glide.Glide
import com.fentador.cylaro.BaseApp
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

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

    @JvmStatic
    fun enqueueWork(context: Context, request: WorkRequest) {
        WorkManager.getInstance(context).enqueue(request)
    }
}

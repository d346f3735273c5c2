/*
 * Wraps common Android Context chores as extension functions: reading and writing the default
 * SharedPreferences, building explicit Intents and PendingIntents for components named by a
 * reified type, and querying connectivity, battery, power and screen metrics. The set* writers and
 * get* readers all go through defaultSharedPreferences, so a value written by setInt(key, …) is
 * read back by getInt with the same key. Writers commit with apply, so the in-memory value changes
 * at once while the disk write happens in the background. No call order is required, and each
 * function stands alone.
 */
@file:JvmName("ContextExtensionsKt")

package app.context

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.preference.PreferenceManager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import kotlin.system.exitProcess

/**
 * Looks up the Wi-Fi network by type. It returns false when no Wi-Fi info exists as well as when
 * it is not connected, because null?.isConnected == true evaluates to false.
 */
@SuppressLint("MissingPermission")
fun Context.isWifiConnected(): Boolean =
  (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    .getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    ?.isConnected == true

fun Context.doNothing() {
}

/**
 * value defaults to false, so setBoolean(key) stores false rather than removing the key.
 */
fun Context.setBoolean(key: String, value: Boolean = false) {
  defaultSharedPreferences.edit().also {
    it.putBoolean(key, value)
    it.apply()
  }
}

fun Context.setInt(key: String, value: Int) {
  defaultSharedPreferences.edit().also {
    it.putInt(key, value)
    it.apply()
  }
}

fun Context.setLong(key: String, value: Long) {
  defaultSharedPreferences.edit().also {
    it.putLong(key, value)
    it.apply()
  }
}

/**
 * Passing null for value makes putString act like remove, so the key disappears and getString then
 * returns its default.
 */
fun Context.setString(key: String, value: String?) {
  defaultSharedPreferences.edit().also {
    it.putString(key, value)
    it.apply()
  }
}

fun Context.setStringSet(key: String, value: Set<String>) {
  defaultSharedPreferences.edit().also {
    it.putStringSet(key, value)
    it.apply()
  }
}

fun Context.removeKey(key: String) {
  defaultSharedPreferences.edit().also {
    it.remove(key)
    it.apply()
  }
}

/**
 * The launch intent is started before the process is killed so the system already holds the
 * request. If the package has no launch intent, nothing happens and the process keeps running.
 */
fun Context.restartApp() {
  packageManager.getLaunchIntentForPackage(packageName)?.also {
    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(it)
    Process.killProcess(Process.myPid())
    exitProcess(0)
  }
}

/**
 * Every PendingIntent builder here uses requestCode 0 and FLAG_UPDATE_CURRENT. Two calls whose
 * intents match (same action, component and data) therefore share one PendingIntent, and the later
 * call's extras replace the earlier ones. On API 31+ FLAG_MUTABLE is added because that level
 * requires an explicit mutability flag.
 */
@SuppressLint("UnspecifiedImmutableFlag")
inline fun <reified T : Service> Context.createServicePendingIntent(
    action: String,
    configIntent: Intent.() -> Unit = {}
): PendingIntent =
  Intent(this, T::class.java).apply {
    // The action is set before configIntent runs, so the lambda can still override it.
    this.action = action
    configIntent(this)
  }.let {
    PendingIntent.getService(
        /* context = */ this,
        /* requestCode = */ 0,
        /* intent = */ it,
        /* flags = */ if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
          PendingIntent.FLAG_UPDATE_CURRENT
        }
    )
  }

/**
 * runCatching swallows any failure from startActivity, for example when no app handles
 * ACTION_SEND. The same title is used as both the subject extra and the chooser title.
 */
fun Context.shareText(text: String, title: String = "") {
  runCatching {
    Intent(Intent.ACTION_SEND).also {
      // NEW_TASK lets this be called from a non-Activity context such as a Service.
      it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      it.putExtra(Intent.EXTRA_SUBJECT, title)
      it.putExtra(Intent.EXTRA_TEXT, text)
      it.type = "text/plain"
    }.let {
      startActivity(Intent.createChooser(it, title))
    }
  }
}

/**
 * NEW_TASK is added before configIntent, so the lambda can add more flags or replace them.
 */
inline fun <reified A : Activity> Context.startActivity(configIntent: Intent.() -> Unit = {}) {
  Intent(this, A::class.java).also {
    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    configIntent(it)
    startActivity(it)
  }
}

/**
 * Any exception from startService is caught and dropped, so the caller gets no signal that the
 * service did not start. One example is the IllegalStateException thrown for background starts on
 * API 26+.
 */
inline fun <reified T : Service> Context.startService(configIntent: Intent.() -> Unit = {}) {
  try {
    Intent(this, T::class.java).also {
      configIntent(it)
    }.also {
      startService(it)
    }
  } catch (e: Exception) {
    e.message
  }
}

inline fun <reified T : Service> Context.stopService() {
  stopService(Intent(this, T::class.java))
}

/**
 * Unlike the reified overload, this one writes the action into the caller's own Intent object,
 * changing it in place.
 */
@Suppress("unused")
@SuppressLint("UnspecifiedImmutableFlag")
fun Context.createActivityPendingIntent(intent: Intent, action: String): PendingIntent? =
  intent.also {
    it.action = action
  }.let {
    PendingIntent.getActivity(
        /* context = */ this,
        /* requestCode = */ 0,
        /* intent = */ it,
        /* flags = */ if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
          PendingIntent.FLAG_UPDATE_CURRENT
        }
    )
  }

@SuppressLint("UnspecifiedImmutableFlag")
inline fun <reified T : Activity> Context.createActivityPendingIntent(
    action: String,
    configIntent: Intent.() -> Unit = {}
): PendingIntent =
  Intent(this, T::class.java).also {
    it.action = action
    configIntent(it)
  }.let {
    PendingIntent.getActivity(
        /* context = */ this,
        /* requestCode = */ 0,
        /* intent = */ it,
        /* flags = */ if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
          PendingIntent.FLAG_UPDATE_CURRENT
        }
    )
  }

@SuppressLint("UnspecifiedImmutableFlag")
inline fun <reified T : BroadcastReceiver> Context.createBroadcastPendingIntent(
    action: String,
    configIntent: Intent.() -> Unit = {}
): PendingIntent =
  Intent(this, T::class.java).apply {
    this.action = action
    configIntent(this)
  }.let {
    PendingIntent.getBroadcast(
        /* context = */ this,
        /* requestCode = */ 0,
        /* intent = */ it,
        /* flags = */ if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
          PendingIntent.FLAG_UPDATE_CURRENT
        }
    )
  }

fun Context.getColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.getColorStateList(@ColorRes resId: Int) = ContextCompat.getColorStateList(this, resId)

fun Context.getDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

/**
 * Every set* and get* function here reads and writes this one preferences file, which is resolved
 * on each access.
 */
val Context.defaultSharedPreferences: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(this)

/**
 * Falls back to internal storage when external storage is unavailable and externalCacheDir returns
 * null.
 */
val Context.cacheDirectory get() = externalCacheDir ?: cacheDir

val Context.filesDirectory get() = getExternalFilesDir(null) ?: filesDir

/**
 * If the platform lacks the named dimen, getIdentifier returns 0 and getDimensionPixelSize(0)
 * throws Resources.NotFoundException.
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Context.getNavigationBarHeight(): Int {
  resources.getIdentifier(
      /* name = */ "navigation_bar_height",
      /* defType = */ "dimen",
      /* defPackage = */ "android"
  ).let {
    return resources.getDimensionPixelSize(it)
  }
}

/**
 * Missing keys yield the given default (false, 0, 0L or null). Reading a key that was stored with
 * a different type throws ClassCastException.
 */
fun Context.getBoolean(key: String, defaultValue: Boolean = false) = defaultSharedPreferences.getBoolean(key, defaultValue)

fun Context.getInt(key: String, defaultValue: Int = 0) = defaultSharedPreferences.getInt(key, defaultValue)

fun Context.getLong(key: String, defaultValue: Long = 0L) = defaultSharedPreferences.getLong(key, defaultValue)

fun Context.getString(key: String, defaultValue: String? = null) = defaultSharedPreferences.getString(key, defaultValue)

fun Context.getStringSet(key: String, defaultValue: Set<String>? = null) = defaultSharedPreferences.getStringSet(key, defaultValue)

@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Context.getStatusBarHeight(): Int {
  // This board check returns 0 before any resource lookup. Otherwise the lookup matches
  // getNavigationBarHeight and throws if the dimen is missing.
  if (Build.BOARD == "windows") {
    return 0
  }
  resources.getIdentifier(
      /* name = */ "status_bar_height",
      /* defType = */ "dimen",
      /* defPackage = */ "android"
  ).let {
    return resources.getDimensionPixelSize(it)
  }
}

/**
 * Registering a null receiver for the sticky battery broadcast returns the last broadcast intent
 * without keeping a registration. EXTRA_LEVEL is the raw level, which is only a percentage when
 * the scale is 100. The result is -1 when no intent or extra exists.
 */
fun Context.getBatteryLevel(): Int =
  (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED)
  } else {
    @Suppress("DEPRECATION")
    registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
  })?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1

/**
 * Battery optimization does not exist below API 23, so those versions report true.
 */
fun Context.isIgnoringBatteryOptimizations(): Boolean =
  packageName.let {
    (getSystemService(Context.POWER_SERVICE) as PowerManager).let { powerManager ->
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        powerManager.isIgnoringBatteryOptimizations(it)
      } else {
        true
      }
    }
  }

/**
 * Masks screenLayout down to its size bits. SIZE_NORMAL (2) gives false, while LARGE (3) and
 * XLARGE (4) give true.
 */
val Context.isLargeScreen: Boolean get() = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

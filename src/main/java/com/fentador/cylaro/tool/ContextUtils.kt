/*
 * Android Context extensions that find the Activity beneath wrapper contexts, read the version
 * name and battery-optimization exemption, check orientation and layout direction from the current
 * configuration, and start activities by reified type. Global lookups go through
 * BaseApp.getAppContext(), which the ContextUtils object also exposes as static methods.
 */
package com.fentador.cylaro.tool

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.PowerManager
import android.view.View

import androidx.fragment.app.Fragment

import com.fentador.cylaro.BaseApp

/**
 * 寻找Activity
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.findActivity()
    else -> null
}

/**
 * 拿到全局Context
 */
fun getAppContext(): Context = BaseApp.getAppContext()

/**
 * 获取应用版本名称
 */
fun Context.getVersionName():String = packageManager.getPackageInfo(getAppContext().packageName, 0).versionName!!

/**
 * 是否被电源管理所忽略
 */
fun Context.isBatteryOptimizationIgnored(): Boolean {
    val pkg = packageName
    val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
    // Battery-optimization exemption exists only from API 23 (M). Below that the PowerManager
    // method is absent and nothing restricts the app, so the function reports true.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        pm.isIgnoringBatteryOptimizations(pkg)
    } else {
        true
    }
}

/**
 * 属性：当前横屏状态
 *
 * @property isLandscape
 */
val Context.isLandscape: Boolean get() = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * 属性：Activity 请求的方向是否为竖屏
 */
val Activity.isActivityPortrait: Boolean get() = this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

/**
 * 属性：当前竖屏状态
 *
 * @property isPortrait
 */
val Context.isPortrait: Boolean get() = this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * 属性：当前 RTL 模式
 *
 * @property isRtl
 */
val Context.isRtl: Boolean get() = this.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * 用来从 Context 打开 Activity 的便捷扩展函数。
 *
 * 用于 Activity:
 *
 * ```
 * startActivity<AnotherActivity> { putExtra("extra1", "someValue") }
 * ```
 */
inline fun <reified T: Activity> Context.startActivity(args: Intent.() -> Unit = {}) {
    // Reified T lets T::class.java be read inside the inline body. args runs on the new Intent
    // before launch, so any extras or flags it sets are included.
    startActivity(Intent(this@startActivity, T::class.java).apply(args))
}

/**
 * 用来从 Fragment 打开 Activity 的便捷扩展函数。
 *
 * 用于 Fragment:
 *
 * ```
 * startActivityFromFragment<AnotherActivity> { putExtra("extra1", "someValue") }
 * ```
 */
inline fun <reified T: Activity> Fragment.startActivityFromFragment(args: Intent.() -> Unit = {}) {
    // requireContext() throws IllegalStateException when the fragment is not attached, so call
    // this only while the fragment is added to an activity.
    startActivity(Intent(requireContext(), T::class.java).apply(args))
}

/** The app context, for callers that name the class (`ContextUtils.getApplicationContext()`). */
object ContextUtils {
    @JvmStatic
    fun getApplicationContext(): Context = getAppContext()

    @JvmStatic
    fun getContext(): Context = getAppContext()
}

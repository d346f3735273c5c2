/*
 * Shows the app-lock screen and opens the password screens, kept as one process-wide instance
 * reached through `instance`. `init` must run first with a config whose `appLockConfig` is set.
 * `showLock` checks overlay permission and fills in the display mode, lock type and lock-type name
 * on the passed `LockParam`. It then picks a path by `fromFlag`: a floating view,
 * `ThreePartyLockActivity` through a `PendingIntent`, or `IUnlockActivity`. Last, it uploads a
 * show event that describes the window used.
 */
package app.applock2

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import settings.LockSettings
import app.brirenor.FeatureChecker
import app.config.ConfigMMKV
import config.LockConfig
import model.LockParam
import com.fentador.cylaro.tool.event.EventParams
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.ui.activity.IUnlockActivity
import com.fentador.cylaro.ui.lock.CreateLockActivity
import com.fentador.cylaro.ui.lock.ModifyPasswordActivity
import com.fentador.cylaro.ui.lock.ThreeModifyPasswordActivity
import com.fentador.cylaro.ui.lock.ThreePartyLockActivity
import io.sentry.android.core.SentryLogcatAdapter

class LockManager {
    @Retention(AnnotationRetention.SOURCE)
    annotation class LockEventType

    @Retention(AnnotationRetention.SOURCE)
    annotation class LockEventSource

    /**
     * Holds null until `init` accepts a config; only `init` assigns it.
     */
    var config: LockConfig? = null
        private set
    /**
     * Written by `setLockParam`, and also by `startThreePartyLock`, which keeps the parameter of
     * the most recent launch.
     */
    var lockParam: LockParam? = null
        private set
    var appContext: Context? = null
        private set

    fun setLockParam(param: LockParam?) {
        lockParam = param
    }

    /**
     * The context is stored before validation, so a rejected config still replaces `appContext`
     * while `config` keeps its old value; a null `appLockConfig` throws
     * `IllegalArgumentException`.
     */
    fun init(context: Context?, config: LockConfig) {
        this.appContext = context

        if (config.appLockConfig == null) {
            throw IllegalArgumentException("AppLockConfig is null")
        }
        this.config = config
    }




    /**
     * Returns without showing anything when overlay permission is missing, unless the package is
     * "com.photobox.nbexppll". Otherwise it mutates `param` (showMode, lockType, lockTypeName)
     * before dispatching.
     */
    fun showLock(context: Context, param: LockParam) {

        val res = FeatureChecker.hasOverlayPermission(context)
        if (!res && param.appPkgName != "com.photobox.nbexppll") {
            return
        }
        // 2 = floating window, 1 = activity
        if (param.showMode == 0) {
            if (res) {
                param.showMode = 2
            } else {
                param.showMode = 1
            }
        }

        // Type 2 picks its name from the stored PIN length: a PIN of "12345" gives "pin5", and any
        // other length gives "pin4". Values outside 1 to 4 give "default".
        val lockType = LockSettings.lockType
        param.lockType = lockType
        param.setLockTypeName(
            when (lockType) {
                1 -> {
                    "pattern"
                }

                2 -> if (LockSettings.pinCode.length == 5) {
                    "pin5"
                } else {
                    "pin4"
                }

                3 -> {
                    "fingerprint"
                }

                4 -> "pin6"

                else -> "default"
            })

        // Any `fromFlag` other than "third", "app" or "notification" shows nothing and is only
        // logged.
        val isThirdParty = param.fromFlag == "third"
        if (isThirdParty) {
            // Without the background flag and with overlay permission the lock is drawn as a
            // floating view; otherwise, ThreePartyLockActivity is started.
            if (!ConfigMMKV.hasBackgroundPermission && res
            ) {
                LockFloatManager.getInstance().addLockView(context, param)
            } else {
                startThreePartyLock(context, param)
            }
        } else if (param.fromFlag == "app" || param.fromFlag == "notification") {
            IUnlockActivity.startLockScreen(context, param)
        } else {
            SentryLogcatAdapter.e("AppLockManager", "不支持的lockType类型")
        }
        param.toString()


        // For third-party locks in mode 2, the reported window depends only on the background
        // flag, not on overlay permission. Other modes are reported only below Android Q.
        if (param.fromFlag == "third") {
            if (2 == param.showMode) {
                if (!ConfigMMKV.hasBackgroundPermission
                ) {
                    EventHelp.upload(context, "applock_open_show", mapOf("window" to "float"))
                } else {
                    EventHelp.upload(context, "applock_open_show", mapOf("window" to "activity"))
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) EventHelp.upload(
                context,
                "applock_open_show", mapOf("window" to "activity")
            )
        }
        // In mode 2 the event is sent only with overlay permission; every other mode reports
        // "activity". The "effect" value is "self" for "app" and "notification" otherwise.
        if (param.fromFlag == "app" || param.fromFlag == "notification") {
            if (2 == param.showMode) {
                if (res) {
                    val map = EventParams.of("window", "float")

                    map["effect"] =
                        if (param.fromFlag == "app") "self" else "notification"
                    map["unlock_type"] = param.lockEventFlag
                    EventHelp.upload(context, "start_lock_show", map)
                }
            } else {
                val map = EventParams.of("window", "activity")

                map["effect"] =
                    if (param.fromFlag == "app") "self" else "notification"
                map["unlock_type"] = param.lockEventFlag
                EventHelp.upload(context, "start_lock_show", map)
            }
        }
    }

    /**
     * Stores `param` and then copies its fields into an explicit intent for
     * `ThreePartyLockActivity`. From Android S a mutability flag is required, hence
     * `FLAG_IMMUTABLE`. `FLAG_UPDATE_CURRENT` refreshes the extras of an existing `PendingIntent`
     * with the same request code, so the latest parameter's values are delivered.
     */
    fun startThreePartyLock(context: Context, param: LockParam) {
        lockParam = param

        val intent = Intent(context, ThreePartyLockActivity::class.java)
        intent.putExtra(
            "key_next_page_intent",
            param.nextPageIntent
        )
        intent.putExtra("key_app_pkg_name", param.appPkgName)
        intent.putExtra("event_flag_param_20230424", param.eventFlag)
        intent.putExtra("lockEventFlag2023042502", param.lockEventFlag)
        intent.putExtra("fromFlag2023042501", param.fromFlag)

        var mPendingIntent: PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPendingIntent = PendingIntent.getActivity(
                context,
                20241224,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            mPendingIntent = PendingIntent.getActivity(
                context,
                20241224,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        var isLithd = false

        if (param.appPkgName == "com.photobox.nbexppll") {
            isLithd = true
        }

        // If the `PendingIntent` was cancelled, the same intent is started directly from `context`
        // instead.
        try {

            LogUtils2.logMessage("currentPkgName11,开始跳转1")
            mPendingIntent.send()


        } catch (e: PendingIntent.CanceledException) {

            LogUtils2.logMessage("currentPkgName11,开始跳转2")
            context.startActivity(intent)

        }
    }

    /**
     * `isThird` selects the activity and is also passed on as the boolean argument. Both calls use
     * mode "find_psw" and 0 as the last argument.
     */
    fun startFindPassword(context: Activity, requestCode: Int, isThird: Boolean) {
        if (isThird) {
            ThreeModifyPasswordActivity.start(
                context,
                requestCode,
                "find_psw",
                true,
                0
            )
        } else {
            ModifyPasswordActivity.start(
                context,
                requestCode,
                "find_psw",
                false,
                0
            )
        }
    }

    /**
     * Here `requestCode` goes in the last position with -1 before it, unlike
     * `startModifyPasswordForResult`, which passes `requestCode` second and `flags` last.
     */
    fun startModifyPassword(context: Activity, requestCode: Int) {
        ModifyPasswordActivity.start(context, -1, "", false, requestCode)
    }

    fun startModifyPasswordForResult(context: Activity, requestCode: Int, flags: Int) {
        ModifyPasswordActivity.start(context, requestCode, "", false, flags)
    }

    fun startCreateLock(context: Activity, requestCode: Int, flags: Int) {
        CreateLockActivity.start(context)
    }

    fun onLockReset(context: Context) {
    }

    companion object {
        /**
         * `STATE_ENABLED` shares 1 with `STATE_ACTIVE`, and `STATE_LOCKED` shares 2 with
         * `STATE_PAUSED`, so comparisons cannot tell these pairs apart.
         */
        const val STATE_ENABLED: Int = 1
        const val STATE_LOCKED: Int = 2


        /**
         * Created lazily through the holder object on first access, giving one instance per class
         * loader.
         */
        @JvmStatic
        val instance: LockManager
            get() = ManagerHolder.manager


        const val STATE_ACTIVE: Int = 1
        const val STATE_PAUSED: Int = 2
        const val STATE_THIRD: Int = 3
        const val STATE_FOURTH: Int = 4
        const val STATE_FIFTH: Int = 5

        const val STATE_UNKNOWN: Int = -1
    }

    private object ManagerHolder {
        val manager = LockManager()
    }
}

/*
 * Gathers the app's permission checks and the ways of sending the user to grant them: runtime
 * prompts through ActivityCompat, system settings screens, and vendor permission screens reached
 * by explicit component or action. Many launch paths first set skipLock and permissionRequesting
 * on the shared ReceiverState instance, and several set MainActivity's waitingPermissionReturn, so
 * these flags are already set when the other screen opens. Answers come back later through the
 * Activity's permission or activity-result callbacks, under the request codes passed in,
 * MainActivity.REQUEST_CODE_MANAGE_STORAGE or 1001. startActivitySafely with isIntentResolvable is
 * the shared launch guard for the vendor route.
 */
package com.fentador.cylaro.tool

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.brirenor.AppPermissionUtil
import app.brirenor.FeatureChecker
import app.config.ConfigMMKV
import app.notification.NotifListenerHelper
import com.fentador.cylaro.dialog.TypedTipDialog
import com.fentador.cylaro.dialog.TypedTipDialog.TipListener
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.ui.activity.MainActivity
import device.DeviceChecker

object PermissionHelper {

    /**
     * Tries three explicit targets in turn, moving on when resolveActivity finds nothing. The same
     * Intent is reused, so each step overwrites the action and component while the packagename
     * extra stays. The result is startActivitySafely's: true only when a launch started. If none
     * of the three targets resolves, the last call returns false from the resolvability check
     * inside startActivitySafely.
     */
    fun openVivoPermissionSettings(context: Context): Boolean {
        val intent = Intent()
        intent.putExtra("packagename", context.packageName)
        intent.setAction("com.vivo.permissionmanager")
        intent.setClassName(
            "com.vivo.permissionmanager",
            "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
        )
        val activities =
            intent.resolveActivity(context.packageManager)
        return if (activities != null) {
            startActivitySafely(intent, context)
        } else {
            intent.setAction("com.iqoo.secure")
            intent.setClassName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity")
            if (intent.resolveActivity(context.packageManager) != null) {
                startActivitySafely(intent, context)
            } else {
                intent.setAction("com.iqoo.secure")
                intent.setClassName("com.iqoo.secure", "com.iqoo.secure.MainActivity")
                if (intent.resolveActivity(context.packageManager) != null) {
                    startActivitySafely(intent, context)
                } else {
                    startActivitySafely(intent, context)
                }
            }
        }
    }

    /**
     * 检查通知权限状态
     * @return 权限状态：0表示已授权，未授权时按配置返回1或2
     */
    fun getNotificationPermissionState(context: Context): Int {
        // When notifications are off, the persisted ConfigMMKV.hasNotificationPermission flag
        // picks the code. Example: notifications disabled and flag true gives 2; flag false gives
        // 1.
        val notificationStatus = NotificationManagerCompat.from(context).areNotificationsEnabled()
        return when {
            !notificationStatus -> when {
                ConfigMMKV.hasNotificationPermission -> 2
                else -> 1
            }
            else -> 0
        }
    }

    /**
     * Checks usage access, then overlay, then the notification listener, and returns false at the
     * first one missing. It returns true only when all three pass.
     */
    fun hasRequiredPermissions(context: Context): Boolean = when {
        !DeviceChecker.hasUsageAccess(context) -> false
        !FeatureChecker.hasOverlayPermission(context) -> false
        // 检查通知监听权限
        !NotifListenerHelper.isListenerEnabled() -> false
        else -> true
    }

    /**
     * 显示权限请求对话框
     */
    fun showPermissionDialog(
        context: Activity,
        callback: ResultCallback<Boolean>?
    ) = TypedTipDialog.create(context, 0).setListener(
        object : TipListener {
            // On API 23 through 29 with a rationale due, the runtime storage prompt is used with
            // fixed request code 123, and the callback is not called. Every other case, including
            // below API 23, marks MainActivity as waiting, opens app settings and reports true.
            override fun onConfirm() {
                when {
                    Build.VERSION.SDK_INT in Build.VERSION_CODES.M..Build.VERSION_CODES.Q -> when {
                        // 检查是否需要解释为什么需要此权限
                        context.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                            // 请求存储权限
                            requestStoragePermission(context, 123)
                        }
                        else -> {
                            if (context is MainActivity) {
                                context.waitingPermissionReturn = true
                            }
                            AppPermissionUtil.openSettings(context)
                            callback?.call(true)
                        }
                    }
                    else -> {
                        if (context is MainActivity) {
                            context.waitingPermissionReturn = true
                        }
                        AppPermissionUtil.openSettings(context)
                        callback?.call(true)
                    }
                }
            }

            // Cancelling neither calls the callback nor records an event, so a caller waiting on
            // the callback gets no answer.
            override fun onCancel() {
            }
        }
    ).show()

    fun showPermissionTipDialog(
        context: Activity,
        permissions: Array<String>,
        requestCode: Int
    ) {
        // Only permissions[0] is read, and an empty array throws here. Any first permission other
        // than WRITE_EXTERNAL_STORAGE is tagged camera, with dialog type 1.
        val permissionType = when (permissions[0]) {
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "file"
            else -> "camera"
        }
        val dialogType: Int = when (permissions[0]) {
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> 0
            else -> 1
        }
        val dialog = TypedTipDialog.create(context, dialogType).setListener(object : TipListener {
            override fun onConfirm() {
                when {
                    // On API 30 and above, storage goes to settings, because hasStoragePermission
                    // checks all-files access there and not this runtime permission. Example: API
                    // 31 with CAMERA takes this branch; API 31 with WRITE_EXTERNAL_STORAGE goes to
                    // else, and no click event is uploaded.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Manifest.permission.CAMERA == permissions[0]) -> {
                        // 检查是否需要解释为什么需要此权限
                        if (context.shouldShowRequestPermissionRationale(permissions[0])) {
                            if (context is MainActivity) {
                                context.waitingPermissionReturn = true
                            }
                            val appLockState = ReceiverState.getInstance()
                            appLockState.skipLock = true
                            appLockState.permissionRequesting = true
                            // The answer arrives in the Activity's onRequestPermissionsResult
                            // under requestCode.
                            ActivityCompat.requestPermissions(context, permissions, requestCode)
                        } else {
                            if (context is MainActivity) {
                                context.waitingPermissionReturn = true
                            }
                            AppPermissionUtil.openSettings(context)
                        }
                        // The repair click event is sent after both the runtime request and the
                        // settings launch.
                        EventHelp.upload(
                            context, "tips_permission_click",
                            mapOf(
                                Pair("type", "repair"),
                                Pair("permission", permissions[0])
                            )
                        )
                    }
                    else -> {
                        if (context is MainActivity) {
                            context.waitingPermissionReturn = true
                        }
                        AppPermissionUtil.openSettings(context)
                    }
                }
            }

            override fun onCancel() {
                EventHelp.upload(
                    context, "tips_permission_click",
                    mapOf(
                        Pair("type", "cancel"),
                        Pair("permission", permissions[0])
                    )
                )
            }
        })
        // The show event is sent once per call, right after the dialog is shown, tagged file or
        // camera.
        dialog.show()
        EventHelp.upload(
            context, "tips_permission_show",
            mapOf(Pair("type", permissionType))
        )
    }

    /**
     * Opens this app's notification settings and falls back to the app details screen if the first
     * launch throws. The fallback launch is outside any try, so an exception from it reaches the
     * caller.
     */
    fun openNotificationSettings(context: Context) {
        try {
            if (context is MainActivity) {
                context.waitingPermissionReturn = true
            }
            var appLockState = ReceiverState.getInstance()
            appLockState.permissionRequesting = true
            appLockState.skipLock = true
            val intent = Intent()
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(
                Settings.EXTRA_APP_PACKAGE, context.getPackageName()
            )
            // The channel extra is given the app's uid, an Int, here.
            intent.putExtra(
                Settings.EXTRA_CHANNEL_ID,
                context.getApplicationInfo().uid
            )

            // These extra keys sit outside the Settings constants and carry the same package name
            // and uid as the standard extras.
            intent.putExtra("app_package", context.getPackageName())
            intent.putExtra("app_uid", context.getApplicationInfo().uid)

            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            if (context is MainActivity) {
                context.waitingPermissionReturn = true
            }
            var appLockState = ReceiverState.getInstance()
            appLockState.permissionRequesting = true
            appLockState.skipLock = true
            val intent = Intent()
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", context.packageName, null))
            context.startActivity(intent)
        }
    }

    /**
     * Returns the grant state at call time, not the outcome of the request. False means a prompt
     * was started, and its answer arrives in onRequestPermissionsResult under requestCode. Unlike
     * the storage path, this one does not set waitingPermissionReturn.
     */
    fun requestCameraPermission(activity: Activity, requestCode: Int): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) {
            val appLockState = ReceiverState.getInstance()
            appLockState.skipLock = true
            appLockState.permissionRequesting = true
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.CAMERA), requestCode
            )
        }

        return hasPermission
    }

    fun requestStoragePermission(activity: Activity, requestCode: Int): Boolean {
        // From API 30, storage means all-files access, which is granted only in system settings.
        // The requestCode argument is not used on this path; the answer comes through
        // onActivityResult under MainActivity.REQUEST_CODE_MANAGE_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                return true
            }
            try {
                if (activity is MainActivity) {
                    activity.waitingPermissionReturn = true
                }
                val appLockState = ReceiverState.getInstance()
                appLockState.skipLock = true
                appLockState.permissionRequesting = true
                val intent =
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.setData(Uri.parse("package:" + activity.packageName))
                activity.startActivityForResult(intent, MainActivity.REQUEST_CODE_MANAGE_STORAGE)
                // False here means the settings screen opened and the grant is still pending. A
                // launch failure also returns false, with nothing logged.
                return false
            } catch (ignored: java.lang.Exception) {
                return false
            }
        } else {
            val hasPermission = ContextCompat.checkSelfPermission(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            if (!hasPermission) {
                if (activity is MainActivity) {
                    activity.waitingPermissionReturn = true
                }
                val appLockState = ReceiverState.getInstance()
                appLockState.skipLock = true
                appLockState.permissionRequesting = true
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode
                )
            }
            // As in requestCameraPermission, this is the state before any prompt, so false can
            // mean a request is in flight.
            return hasPermission
        }
    }

    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which startActivity
     * needs for implicit intents. A null intent gives false.
     */
    fun isIntentResolvable(intent: Intent?, context: Context): Boolean {
        return intent != null && context.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        ).size > 0
    }

    /**
     * Uses the same API 30 split as requestStoragePermission, so both agree on which grant counts.
     */
    fun hasStoragePermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val select = ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            return select == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Returns true only when the intent resolves and startActivity returns without throwing. An
     * intent that does not resolve, or any exception, gives false; exceptions are logged.
     */
    fun startActivitySafely(intent: Intent, context: Context): Boolean {
        return try {
            if (isIntentResolvable(intent, context)) {
                val appLockState = ReceiverState.getInstance()
                appLockState.skipLock = true
                appLockState.permissionRequesting = true
                // setFlags replaces any flags already on the intent. NEW_TASK lets a non-Activity
                // context start the activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            LogUtils2.logWarning("启动Activity失败！")
            false
        }
    }

    /**
     * Starts the app-permission editor action for a result under request code 1001 when an
     * activity handles it. Otherwise ACCESS_FINE_LOCATION decides: without it, the app details
     * screen opens; with it, the editor intent that did not resolve is started anyway, and its
     * exception falls to the catch, which opens app details. The launch inside the catch is
     * outside any try.
     */
    fun openXiaomiPermissionEditor(activity: Activity) {
        // takeIf drops an empty package name, so only a non-empty name reaches the block. A null
        // or empty name goes to the run branch, which only logs. The ReceiverState flags are set
        // before the try, so they stay set even when every launch fails.
        activity.packageName?.takeIf { it.isNotEmpty() }?.let {
            val appLockState = ReceiverState.getInstance()
            appLockState.skipLock = true
            appLockState.permissionRequesting = true
            try {
                val xiaomiIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                xiaomiIntent.putExtra("extra_pkgname", activity.packageName)
                val resolveInfos = activity.packageManager.queryIntentActivities(
                    xiaomiIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                if (resolveInfos.isNotEmpty()) {
                    activity.startActivityForResult(
                        xiaomiIntent,
                        1001 // 任意请求码
                    )
                } else {
                    val result =
                        activity.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        LogUtils2.logMessageWithTag(
                            "XiaomiPermissionEditor",
                            "Missing required permission: ACCESS_FINE_LOCATION"
                        )
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.setData(Uri.parse("package:$it"))
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        activity.startActivity(intent)
                    } else {
                        activity.startActivity(xiaomiIntent)
                    }
                }
            } catch (e: java.lang.Exception) {
                LogUtils2.logMessageWithTag(
                    "XiaomiPermissionEditor",
                    "Unexpected exception: " + e.message
                )
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.setData(Uri.parse("package:$it"))
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
            }

        } ?: run {
            LogUtils2.logMessageWithTag(
                "XiaomiPermissionEditor",
                "Package name is null or empty"
            )
        }
    }
}

/*
 * Requests file, camera and notification permissions for the activities that extend it, and sends
 * each outcome to the PermissionCallback hooks, which subclasses can override. A request either
 * goes through an Activity Result launcher, whose callback fires with the system dialog's answer,
 * or opens a settings screen with startActivityForResult under one of the companion request codes.
 * When that screen returns, onActivityResult checks the live permission state again. Persistent
 * flags in ConfigMMKV record that a denial came back with no rationale, so later file and camera
 * requests open the app details settings page instead of the system dialog.
 * permissionGrantedNextAction and its type hold a pending action, and the denial paths reset it
 * through clearPermissionAction.
 */
package com.fentador.cylaro.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import callback.PermissionCallback
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.showShortToastMessage
import com.fentador.cylaro.tool.hasCameraPermission
import com.fentador.cylaro.tool.hasStorageAccess
import com.fentador.cylaro.tool.isCameraPermanentlyDenied
import com.fentador.cylaro.tool.isFileAccessReady
import app.config.ConfigMMKV

/**
 * 文件、相机、通知权限申请的基类
 */
open class PermissionActivity: AppCompatActivity(), PermissionCallback {
    /**
     * Handles a combined storage and camera request. Each permission is evaluated only if it was
     * part of the request, so one result can fire both the file hook and the camera hook, file
     * first.
     */
    private var multiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.containsKey(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
                onFilePermissionGranted()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!ConfigMMKV.isNeverAskFilePermission) {
                        // After a denial, a false rationale check means the system will not show
                        // the dialog again. The negated value is stored, so true marks file
                        // permission as never-ask. The flag is only written while it is false, so
                        // once set it stays set through this path.
                        val shouldShowRequestPermissionRationale = !shouldShowRequestPermissionRationale(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        ConfigMMKV.isNeverAskFilePermission = shouldShowRequestPermissionRationale
                    }
                }
                onFilePermissionDenied()
            }
        }

        if (permissions.containsKey(Manifest.permission.CAMERA)) {
            if (permissions[Manifest.permission.CAMERA] == true) {
                onCameraPermissionGranted()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!ConfigMMKV.isNeverAskCameraPermission) {
                        // This applies the same never-ask bookkeeping as the file branch, but to
                        // the camera flag.
                        val shouldShowRequestPermissionRationale = !shouldShowRequestPermissionRationale(
                            Manifest.permission.CAMERA
                        )
                        ConfigMMKV.isNeverAskCameraPermission = shouldShowRequestPermissionRationale
                    }
                }
                this.onCameraPermissionDenied()
            }
        }

    }

    /**
     * 申请权限后下一个动作
     */
    var permissionGrantedNextAction: Int = -100

    /**
     * 申请权限后下一个动作的类型
     */
    var permissionGrantedNextActionType: String = ""

    /**
     * Launched by requestFilePermission below API R when the system dialog may still be shown. On
     * denial it updates isNeverAskFilePermission before calling onFilePermissionDenied.
     */
    private val writePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            onFilePermissionGranted()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!ConfigMMKV.isNeverAskFilePermission) {
                    val shouldShowRequestPermissionRationale = !shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    ConfigMMKV.isNeverAskFilePermission = shouldShowRequestPermissionRationale
                }
            }
            onFilePermissionDenied()
        }
    }

    /**
     * Launched by requestCameraPermission when the system dialog may still be shown. On denial it
     * marks the camera never-ask flag under the same rule as the file launcher.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            onCameraPermissionGranted()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!ConfigMMKV.isNeverAskCameraPermission) {
                    val shouldShowRequestPermissionRationale = !shouldShowRequestPermissionRationale(
                        Manifest.permission.CAMERA
                    )
                    ConfigMMKV.isNeverAskCameraPermission = shouldShowRequestPermissionRationale
                }
            }
            onCameraPermissionDenied()
        }
    }

    /**
     * The outcome is decided by reading POST_NOTIFICATIONS again through checkSelfPermission, not
     * from the callback argument.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        // 判断是否拥有通知权限
        val notificationManager = ContextCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS
        )
        if (notificationManager == PackageManager.PERMISSION_GRANTED)
            onNotificationPermissionGranted() else onNotificationPermissionDenied()
    }


    /**
     * Guards the storage-access branch of onCameraPermissionDenied. While it is true, that branch
     * returns before any toast or clearing happens.
     */
    private var cameraPermissionCompensationDialogShowed: Boolean = false


    override fun onCameraPermissionGranted() {
    }

    /**
     * With clearAction true, as onActivityResult passes after the settings screen, the toast is
     * skipped and the pending action is reset. With false and storage access granted, a toast is
     * shown and the pending action is kept.
     */
    override fun onCameraPermissionDenied(clearAction: Boolean) {
        if (!clearAction && hasStorageAccess(this)) {
            if (cameraPermissionCompensationDialogShowed) return
            showShortToastMessage("申请权限弹窗")
        }
        if (clearAction) {
            clearPermissionAction()
        }
    }

    override fun onFilePermissionGranted() {
        // The super call resolves to the PermissionCallback default, because AppCompatActivity
        // declares no such method.
        super.onFilePermissionGranted()
    }

    override fun onFilePermissionDenied() {
        // Any file denial drops the pending action, so afterwards the next-action fields read -100
        // and an empty type.
        clearPermissionAction()
    }

    override fun onNotificationPermissionDenied() {
    }

    override fun onNotificationPermissionGranted() {
    }

    /**
     * 检查相机权限，已授权时回调 onGranted
     */
    fun checkCameraPermission(
        onPermissionCompensationDismiss: () -> Unit = {},
        onGranted: () -> Unit,
    ) {
        // Storage access is checked first. Without it a toast is shown, and the camera is neither
        // checked nor requested. onGranted runs only when the camera is already granted. A result
        // from the request path arrives later through onCameraPermissionGranted instead.
        if (!hasStorageAccess(this)) {
            showShortToastMessage("申请权限弹窗")
        } else if (hasCameraPermission(this)) {
            onGranted()
        } else if (isCameraPermanentlyDenied(this)) {
            showShortToastMessage("申请权限弹窗")
        } else {
            requestCameraPermission()
        }
    }

    /** 跳转到应用通知设置页面 */
    private fun enableNotification() {
        // Opens the app's notification settings, passing the package and uid both under the
        // Settings extras and under the app_package and app_uid keys. If starting it throws, the
        // app details page opens instead. Both use CODE_NOTIFICATION_PERMISSION, so
        // onActivityResult checks notifications again on return.
        try {
            val intent = Intent()
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
            startActivityForResult(intent, CODE_NOTIFICATION_PERMISSION)
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivityForResult(intent, CODE_NOTIFICATION_PERMISSION)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each code queries the live state instead of using resultCode, because these settings
        // screens return no grant result. Request codes not listed here get only the super call.
        when (requestCode) {
            CODE_FILE_PERMISSION -> {
                if (hasStorageAccess(this)) {
                    onFilePermissionGranted()
                } else {
                    onFilePermissionDenied()
                }
            }
            CODE_NOTIFICATION_PERMISSION -> {
                // areNotificationsEnabled reads the app-level notification switch, so this check
                // does not depend on the POST_NOTIFICATIONS runtime permission.
                if (NotificationManagerCompat.from(this@PermissionActivity).areNotificationsEnabled())
                    onNotificationPermissionGranted()
                else onNotificationPermissionDenied()
            }
            CODE_CAMERA_PERMISSION -> {
                if (hasCameraPermission(this@PermissionActivity)) {
                    onCameraPermissionGranted()
                } else {
                    // Passes true so the pending action is cleared and no toast is shown.
                    onCameraPermissionDenied(true)
                }
            }
        }
    }

    /**
     * 请求读写权限
     * @return true 已跳转到系统设置页面
     */
    fun requestFilePermission(): Boolean {
        val filePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val fileApiVersion = Build.VERSION.SDK_INT
        // From API 30 on, storage access means all-files access. If it is already granted the
        // method returns false. Otherwise it tries the per-app all-files settings page, then the
        // general list, and returns true when either starts. If both throw, it falls through to
        // the final return false.
        if (fileApiVersion >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                return false
            }
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:$packageName")
                this@PermissionActivity.startActivityForResult(intent, CODE_FILE_PERMISSION)
                return true
            } catch (e: Throwable) {
                try {
                    this@PermissionActivity.startActivityForResult(
                        Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION),
                        CODE_FILE_PERMISSION,
                    )
                    return true
                } catch (incredibleException: Throwable) {
                }
            }
        } else {
            // Below API R the choice works like this, for example on API 28. If the permission is
            // denied, the rationale check is false and isNeverAskFilePermission is true, the
            // dialog flag is false: the app details page opens and the method returns true. If the
            // never-ask flag is false, the launcher shows the system dialog and false is returned,
            // because the answer comes later through the launcher callback.
            val filePermissionResult = ContextCompat.checkSelfPermission(
                this, filePermission
            )
            // 未被记录为不再询问时弹出系统弹窗，否则直接进设置页面
            val fileShowSystemRequestDialog = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || shouldShowRequestPermissionRationale(filePermission)
                    || !ConfigMMKV.isNeverAskFilePermission

            // app已经被授权
            if (filePermissionResult == PackageManager.PERMISSION_GRANTED) {
                return false
            } else if (!fileShowSystemRequestDialog) {
                // 跳转到app的系统设置进行授权处理
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:$packageName")
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    this@PermissionActivity.startActivityForResult(
                        intent, CODE_FILE_PERMISSION,
                    )
                    return true
                } catch (e: Throwable) {
                    // If the details page cannot start, control reaches the final return false and
                    // no dialog is launched.
                    e.printStackTrace()
                }
            } else {
                writePermissionLauncher.launch(filePermission)
            }
        }
        return false
    }

    /**
     * 请求相机权限
     * @return true 已跳转到系统设置页面
     */
    fun requestCameraPermission(): Boolean {
        // Marks ReceiverState as mid-request before any check, even when the camera is already
        // granted. Nothing in this method resets the mark.
        ReceiverState.getInstance().permissionRequesting = true

        val cameraPermission = Manifest.permission.CAMERA
        val result = ContextCompat.checkSelfPermission(
            this, cameraPermission
        )

        // app已经被授权
        if (result == PackageManager.PERMISSION_GRANTED) {
            return false
        }

        // 未被记录为不再询问时弹出系统弹窗，否则直接进设置页面
        val showSystemRequestDialog = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || shouldShowRequestPermissionRationale(cameraPermission)
                || !ConfigMMKV.isNeverAskCameraPermission

        // The settings page is chosen only when the API is M or above, the rationale check is
        // false and the camera never-ask flag is set. In every other case the system dialog is
        // launched.
        if (!showSystemRequestDialog) {
            // 跳转到app的系统设置进行授权处理
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:$packageName")
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                this@PermissionActivity.startActivityForResult(
                    intent, CODE_CAMERA_PERMISSION,
                )
                return true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            // 显示系统权限申请弹窗
            cameraPermissionLauncher.launch(cameraPermission)
        }
        // Reached after launching the dialog or after a settings start that failed. False means no
        // settings page was opened.
        return false
    }

    /**
     * 申请通知权限
     */
    fun requestNotificationPermission() {
        val granted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS
        )

        if (granted == PackageManager.PERMISSION_GRANTED) return

        val api = Build.VERSION.SDK_INT
        // Below API 33 nothing is requested. From API 33 on, the launcher runs only when the
        // rationale check returns true. When it returns false, enableNotification opens the
        // settings page instead.
        var showSystemRequestDialog = true
        if (api >= Build.VERSION_CODES.M) {
            if (api >= Build.VERSION_CODES.TIRAMISU) {
                showSystemRequestDialog =
                    shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        if (api >= Build.VERSION_CODES.TIRAMISU) {
            if (showSystemRequestDialog) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                enableNotification()
            }
        }
    }

    /**
     * 清除申请权限的下一个动作
     */
    fun clearPermissionAction() {
        // -100 and an empty string are the values both fields start with, so they mark "no pending
        // action".
        this.permissionGrantedNextAction = -100
        this.permissionGrantedNextActionType = ""
    }

    companion object {
        const val CODE_FILE_PERMISSION = 100

        const val CODE_NOTIFICATION_PERMISSION = 101

        const val CODE_CAMERA_PERMISSION = 102

        /**
         * Tells callers whether a request code is one of the three settings-screen codes this
         * class uses, 100 to 102.
         */
        fun isPermissionCode(code: Int): Boolean {
            return (code == CODE_FILE_PERMISSION
                    || code == CODE_NOTIFICATION_PERMISSION
                    || code == CODE_CAMERA_PERMISSION)
        }
    }
}

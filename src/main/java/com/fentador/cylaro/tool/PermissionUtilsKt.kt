/*
 * Checks camera, storage and notification state across Android versions. A permission counts as
 * permanently refused only when the system's rationale flag and a stored never-ask flag agree.
 */
package com.fentador.cylaro.tool

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.config.ConfigMMKV
import androidx.core.app.NotificationManagerCompat

/**
 * 判断相机权限是否已授予
 */
fun hasCameraPermission(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}

/**
 * 判断是否被永久拒绝
 */
fun isCameraPermanentlyDenied(activity: Activity): Boolean {
    // Before M, permissions are granted at install, so there is no runtime refusal to detect.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return false
    }

    // The system must no longer offer a rationale and the stored flag must be set. A first
    // request, which also has no rationale, therefore does not count unless the flag is set.
    return !ActivityCompat.shouldShowRequestPermissionRationale(
        activity,
        Manifest.permission.CAMERA,
    ) && ConfigMMKV.isNeverAskCameraPermission
}

fun hasStorageAccess(context: Context): Boolean {
    // From R, storage access means all-files access, read through isExternalStorageManager instead
    // of a runtime permission.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ) == PackageManager.PERMISSION_GRANTED
    }
}

fun isStoragePermanentlyDenied(activity: Activity): Boolean {
    // From R, every call reports storage as permanently denied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        return true
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return false
    }

    return !ActivityCompat.shouldShowRequestPermissionRationale(
        activity,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    ) && ConfigMMKV.isNeverAskFilePermission
}

fun isFileAccessReady(context: Context): Boolean {
    // The result depends only on whether notifications are enabled for the app.
    return NotificationManagerCompat.from(context).areNotificationsEnabled()
}

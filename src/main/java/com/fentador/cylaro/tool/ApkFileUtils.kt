package com.fentador.cylaro.tool

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import T9.PictureConstant as AppConstants
import app.junk.ApkInfo
import java.io.File

/**
 * Parse APK file and extract package information
 * @param path Full path to the APK file
 * @return ApkInfo containing all extracted information, or null if parsing failed
 */
fun parseApkInfo(path: String): ApkInfo? {
    val context = ContextUtils.getApplicationContext()
    val pm = context.packageManager
    val packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
    if (packageInfo == null) {
        LogUtils2.d("Failed to parse package info: $path")
        return null
    }

    val appInfo: ApplicationInfo? = packageInfo.applicationInfo
    if (appInfo != null) {
        // loadLabel and loadIcon read resources from these paths. An archive that is not installed
        // has none set, so it would get default label and icon.
        appInfo.sourceDir = path
        appInfo.publicSourceDir = path
    }
    if (appInfo == null) {
        return null
    }

    return try {
        val packageName = appInfo.packageName ?: ""
        val versionName = packageInfo.versionName ?: ""
        val versionCode = packageInfo.versionCode
        // Falls back to the package name when there is no label.
        val name = appInfo.loadLabel(pm)?.toString() ?: packageName
        val icon = appInfo.loadIcon(pm)
        LogUtils2.d("getApkInfo - name:$name, package:$packageName, version:$versionName($versionCode), path:$path")
        // A null icon makes !! throw, and the catch below turns that into a null result.
        ApkInfo(packageName, versionName, versionCode, name, icon!!)
    } catch (e: Exception) {
        LogUtils2.w("Failed to load APK info: ${e.message}")
        null
    }
}

/**
 * Format file size with appropriate unit (B, KB, MB, GB)
 */
fun File.formatFileSize(): String {
    return when {
        // Thresholds step by 1024, e.g. 1536 bytes gives "1.50 KB". format uses the default
        // locale, so the decimal separator can be a comma.
        length() < 1024 -> "%.2f B".format(length().toDouble())
        length() < 1024 * 1024 -> "%.2f KB".format(length().toDouble() / 1024)
        length() < 1024 * 1024 * 1024 -> "%.2f MB".format(length().toDouble() / 1024 / 1024)
        else -> "%.2f GB".format(length().toDouble() / 1024 / 1024 / 1024)
    }
}

// An .nmzip file located under AppConstants.NOTES_PATH
fun File.isNmzipFile(): Boolean {
    return absolutePath.startsWith(AppConstants.NOTES_PATH) && extension == "nmzip"
}

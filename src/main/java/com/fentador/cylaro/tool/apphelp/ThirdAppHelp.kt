/*
 * Looks up installed packages and launches outside activities: store pages, links in a non-store
 * app, URIs or app launch intents, and the uninstall dialog. Each launch path sets ReceiverState's
 * skipLock flag before startActivity. Launch failures are caught, and only openLinkExcludingStore
 * reports the outcome. openAppInStore falls back to the web store URL through openUrlOrApp.
 */
package com.fentador.cylaro.tool.apphelp

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.text.TextUtils
import androidx.core.net.toUri
import com.fentador.cylaro.receiver.ReceiverState

object ThirdHelp {

    object Constants {
        const val PLAY_STORE_PACKAGE = "com.android.vending"
        const val WEBVIEW_PACKAGE = "com.google.android.webview"

        const val MARKET_DETAILS_PREFIX = "market://details?id="
        const val PLAY_STORE_DETAILS_PREFIX = "https://play.google.com/store/apps/details?id="

        const val GOOGLE_URL = "https://google.com/"
    }

    /**
     * Flags 0 request only basic PackageInfo. An empty name or an unknown package yields null.
     */
    fun getAppPackageInfo(context: Context, packageName: String): PackageInfo? {
        if (packageName.isEmpty()) return null
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Same lookup as getAppPackageInfo, reduced to a Boolean.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        if (packageName.isEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun openAppInStore(context: Context, pkg: String) {
        try {
            ReceiverState.getInstance().skipLock = true
            val intent = Intent().apply {
                data =
                    (Constants.MARKET_DETAILS_PREFIX + pkg).toUri()
                action = Intent.ACTION_VIEW
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            openUrlOrApp(context, Constants.PLAY_STORE_DETAILS_PREFIX + pkg)
        }
    }

    /**
     * On API 23 and later, MATCH_ALL lists every matching activity, not only those with the
     * default category; older versions pass 0.
     */
    fun queryViewActivities(context: Context, url: String): List<ResolveInfo> {
        val urlIntent = Intent(Intent.ACTION_VIEW, url.toUri())

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flag =
                PackageManager.MATCH_ALL
            context.packageManager.queryIntentActivities(urlIntent, flag).let { list ->
                if (list.isEmpty()) emptyList() else list
            }
        } else {
            context.packageManager.queryIntentActivities(urlIntent, 0).let { list ->
                if (list.isEmpty()) emptyList() else list
            }
        }
    }

    /**
     * Picks the target app by resolving the probe URL GOOGLE_URL instead of link. For example, the
     * list [com.android.vending, someBrowser] picks someBrowser. The link is then opened pinned to
     * that package. Returns false when no candidate exists or the launch throws.
     */
    fun openLinkExcludingStore(context: Context, link: String): Boolean {
        val urlActivities = queryViewActivities(context, Constants.GOOGLE_URL)
        var targetPackage = ""
        for (item in urlActivities) {
            val currentPackage = item.activityInfo.packageName
            if (currentPackage == Constants.PLAY_STORE_PACKAGE) continue
            targetPackage = currentPackage
            break
        }
        if (targetPackage.isEmpty()) return false
        try {
            ReceiverState.getInstance().skipLock = true
            val intent = Intent(Intent.ACTION_VIEW, link.toUri()).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                setPackage(targetPackage)
            }
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.message
        }
        return false
    }

    /**
     * Tries uri first and falls back to the package's launch intent only when uri is empty or its
     * launch throws. The default "" counts the same as null. A package with no launch intent does
     * nothing and leaves skipLock untouched.
     */
    fun openUrlOrApp(context: Context, uri: String? = "", packageName: String? = "") {
        if (uri.isNullOrEmpty() && packageName.isNullOrEmpty()) return
        var handled = false

        if (!uri.isNullOrEmpty()) {
            try {
                ReceiverState.getInstance().skipLock = true
                val intent = Intent(Intent.ACTION_VIEW, uri.toUri()).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
                handled = true
            } catch (e: Exception) {
            }
        }

        if (!handled && !packageName.isNullOrEmpty()) {
            try {
                val pm: PackageManager = context.packageManager
                val launchIntent = pm.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) {
                    ReceiverState.getInstance().skipLock = true
                    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(launchIntent)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * ACTION_DELETE with "package:<pkg>" asks the system to show its uninstall confirmation. An
     * empty pkg does nothing, and launch errors are swallowed.
     */
    fun uninstallApp(context: Context, pkg: String) {
        if (TextUtils.isEmpty(pkg)) return
        try {
            ReceiverState.getInstance().skipLock = true
            val packageUri = "package:$pkg".toUri()
            val intent = Intent(Intent.ACTION_DELETE, packageUri).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.message
        }
    }
}

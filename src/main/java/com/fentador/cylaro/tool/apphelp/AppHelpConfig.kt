@file:JvmName("AppHelpConfig")

package com.fentador.cylaro.tool.apphelp

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.config.ConfigMMKV
import app.config2.ConfigClient
import com.fentador.cylaro.tool.AppContextHolder

/*
 * AppHelp's helpers that keep what they fetch in ConfigMMKV. They stand in this file because AppHelp
 * is built without ConfigMMKV; Java calls them as AppHelpConfig.fetchThemeData(AppHelp.instance).
 */

/** Fetches the lock themes in the background; on code "200" keeps them and the time, as ThemeActivity does. */
fun AppHelp.fetchThemeData() {
    ConfigClient.getInstance().fetchThemes(AppContextHolder.getContext())
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .subscribe({ config ->
            if (config.code == "200") {
                ConfigMMKV.hasGetThemeTime = System.currentTimeMillis()
                ConfigMMKV.themeBeans = config.data
            }
        }, { e -> e.message })
}

/** Fetches the packages recommended for locking in the background; on code "200" keeps them and the time. */
fun AppHelp.fetchWhiteList(context: Context) {
    ConfigClient.getInstance().fetchWhiteList(context).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe({ config ->
            if (config.code == "200") {
                ConfigMMKV.whiteList = config.data.toMutableList()
                ConfigMMKV.whiteListConfigTime = System.currentTimeMillis()
            }
        }, { e -> e.message })
}

/** Keeps the package of the default home app, which PackageEventHandler compares with. */
fun AppHelp.cacheLauncherPackage(context: Context) {
    val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
    val info = context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY) ?: return
    ConfigMMKV.launcherPackageName = info.activityInfo.packageName
}

/** Preview of the chosen lock theme: the pattern one (first) or the other one (second); null when absent. */
fun AppHelp.getThemePreviewUrl(isPattern: Boolean): String? =
    ConfigMMKV.themeBeans.firstOrNull { it.name == ConfigMMKV.themeBackground }
        ?.previewUrls?.getOrNull(if (isPattern) 0 else 1)

/*
 * Decides when to prompt the user about cleanable files for the WhatsApp packages and for
 * uninstalled apps, either by a notification or by opening a dialog activity. initialize starts
 * background scans whose callbacks lead to notifyResidue or fastClean. onAppUninstalled measures
 * leftover directories, stores one JunkInfo per package in residueCache and then notifies.
 * onForegroundChanged reads that cache later, when the user leaves a target app for the launcher.
 * The scanning flag, set by the system scan callback, and residueCache together throttle
 * scanInBackground.
 */
package com.fentador.cylaro.cleaner.manage

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.junk.JunkInfo
import app.push.CleanConfig
import app.push.CleanNotifier
import app.push.JunkScanHelper
import cleaner.rule.AbstractFileRule
import cleaner.rule.WhatsAppBusinessRule
import cleaner.rule.WhatsAppRule
import com.fentador.cylaro.cleaner.ui.CleanDialogActivity
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.event.EventHelp
import files.FileWalker
import java.io.File
import java.util.Locale

object CleanPushManage {
    /** 标记是否有后台扫描流程正在执行，避免重复触发。 */
    var scanning = false

    /**
     * Package names that onForegroundChanged and scanInBackground react to; init seeds it with the
     * two WhatsApp packages, and it is also passed to hasResidualData when an app is uninstalled.
     */
    val targetPackages = mutableListOf<String>()

    /**
     * Keyed by package name and holding only the first JunkInfo found for that package, so
     * onForegroundChanged compares that single item's size, not the notified total, against the
     * float threshold; while non-empty it also turns on the time throttle in scanInBackground.
     */
    var residueCache = hashMapOf<String, JunkInfo>()

    /**
     * Each scanner is created on first use and then reused across uninstall events, which is why
     * processWhatsAppResidue clears its scanned roots before every walk.
     */
    val whatsAppScanner by lazy {
        WhatsAppRule()
    }
    val mediaScanner by lazy {
        WhatsAppBusinessRule()
    }

    init {
        targetPackages.add("com.whatsapp")
        targetPackages.add("com.whatsapp.w4b")
    }

    fun initialize(context : Context){
        val cleanConfig = CleanConfig

        if (cleanConfig.appLang != cleanConfig.lang) {
            cleanConfig.lang = cleanConfig.appLang
        }

        if (JunkScanHelper.canSendPushNotification()) {
            ScanManager.startBackgroundSysScan {
                scanning = it
            }
            // A non-zero count is itself passed to notifyResidue as the residue amount, and
            // because no package name is given that call always ends in a notification rather than
            // the dialog.
            ScanManager.startBackgroundJunkScan { size, count ->
                // 有卸载残留时优先提示残留，否则垃圾达到阈值时提示快速清理
                if (count != 0L) {
                    notifyResidue(count, true)
                } else if (size >= CleanConfig.getMinJunkSizeBytes()) {
                    fastClean(size)
                }
            }
        }
    }

    fun onForegroundChanged(
        preComponent: ComponentName,
        currentComponent: ComponentName
    ){
        val isTargetPackage = targetPackages.contains(preComponent.packageName)
        if(!isTargetPackage){
            LogUtils2.logMessage("scanAndTryShowDialog, ${preComponent.packageName} does not exist in the list")
            return
        }

        scanInBackground(
            preComponent.packageName
        )

        if (TextUtils.equals(preComponent.packageName, "com.photobox.nbexppll")) {
            return
        }

        // The launcher counts as on top if the new foreground package name contains "launcher" in
        // any case, such as com.example.Launcher3, or if the helper reports it.
        val isLauncherOnTop = currentComponent.packageName.lowercase(Locale.getDefault()).contains("launcher")
                || JunkScanHelper.isLauncherOnTop(currentComponent)
        if(isLauncherOnTop){
            val residue = residueCache[preComponent.packageName]
            // A package with no cached residue counts as 0 bytes and passes only if the threshold
            // is 0 or less.
            val meetsSize = (residue?.size ?: 0L) >= CleanConfig.getMinFloatAppSizeBytes()

            // 允许显示悬浮窗且残留大小达到阈值时，显示清理弹窗
            if (JunkScanHelper.canShowFloatWindow()) {
                if (meetsSize) {
                    showCleanDialog(
                        preComponent.packageName,
                        0
                    )
                    return
                }
            }
        }
    }

    fun showCleanDialog(pkgName : String, type : Int){
        LogUtils2.logMessage("uninstallResiduesInspect:跳转显示悬浮窗,$pkgName,$type")
        val intent = CleanDialogActivity.createIntent(
            AppContextHolder.getContext(),
            pkgName,
            type
        )
        // Android 12 (API 31, S) and later require a mutability flag, so FLAG_IMMUTABLE is added
        // there; with request code 0 and FLAG_UPDATE_CURRENT, each call refreshes the extras of
        // the existing pending intent for this activity.
        val pendingIntent = PendingIntent.getActivity(
            AppContextHolder.getContext(),
            0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        try {
            pendingIntent.send()
        } catch (e: PendingIntent.CanceledException) {
            // PendingIntent 已被取消，直接启动 Activity
            AppContextHolder.getContext().startActivity(intent)
        }
    }

    fun scanInBackground(pkgName: String) {
        val isTargetPackage = targetPackages.contains(pkgName)
        if(!isTargetPackage) {
            LogUtils2.logMessage("后台扫描应用不包含包名pkgName=$pkgName")
            return
        }

        // The throttle applies only once some residue is cached: with a cleanPushTimeInterval of
        // 30, scans are skipped until 30 * 60 * 1000 = 1,800,000 ms have passed since
        // lastCleanPushTime.
        if (residueCache.isNotEmpty()) {
            val pushInterval = CleanConfig.lastCleanPushTime
            val lastPushTime = CleanConfig.cleanPushTimeInterval * 60 * 1000L
            if (System.currentTimeMillis() - pushInterval < lastPushTime) {
                LogUtils2.logMessage("在间隔时间内，不执行后台扫描应用")
                return
            }
        }
        // scanning mirrors the value the scan callback last reported, so a scan still running from
        // initialize or from an earlier call blocks a new one.
        if(scanning) {
            LogUtils2.logMessage("正在扫描中，不执行后台扫描应用")
            return
        }

        ScanManager.startBackgroundSysScan {
            scanning = it
        }
    }

    fun fastClean(residueSize: Long){
        EventPairSender.postEventPair(
            "type", "fast_clean",
            EventHelp, "notif_msg_clean_show"
        )

        // getInstance may return null, in which case the event is still posted but no notification
        // appears; type 0 marks a fast clean, while notifyResidue uses 1.
        val cleanNotifier = CleanNotifier.getInstance()
        cleanNotifier?.showNotification(residueSize, 0)
    }

    fun notifyResidue(residueSize: Long, fromNotifRemovable: Boolean = true, pkgName: String = ""){
        // The dialog path needs both the helper's float-window check and a package name; calls
        // from initialize pass no name, so they always fall through to the notification.
        val canShowFloatWindow = JunkScanHelper
            .canShowFloatWindow(fromNotifRemovable) && pkgName.isNotEmpty()
        if(canShowFloatWindow) {
            showCleanDialog(
                pkgName,
                1
            )
            return
        }

        EventPairSender.postEventPair(
            "type", "uninstall_clean",
            EventHelp, "notif_msg_clean_show"
        )
        val cleanNotifier = CleanNotifier.getInstance()
        cleanNotifier?.showNotification(residueSize, 1, pkgName)
    }

    /**
     * Any Exception from the checks or scans is caught and logged here, so an uninstall event
     * never passes an error back to its caller.
     */
    fun onAppUninstalled(pkg: String) {
        try {
            // 检查卸载的应用是否有残留数据
            if (JunkScanHelper
                    .hasResidualData(targetPackages, pkg)
            ) {
                // 处理 WhatsApp 特定的扫描
                when (pkg) {
                    "com.whatsapp" -> processWhatsAppResidue(
                        pkg,
                        "/storage/emulated/0/Android/media/com.whatsapp",
                        whatsAppScanner
                    )

                    "com.whatsapp.w4b" -> processWhatsAppResidue(
                        pkg,
                        "/storage/emulated/0/Android/media/com.whatsapp.w4b",
                        mediaScanner
                    )

                    // 处理所有其他应用的通用残留检查
                    else -> processGenericResidue(pkg)
                }
            }

        } catch (e: Exception) {
            LogUtils2.logMessage("uninstallResiduesInspect: 处理卸载残留异常, pkg=$pkg, error=${e.message}")
        }
    }

    /**
     * 处理 WhatsApp 特定的扫描逻辑
     */
    fun processWhatsAppResidue(
        pkg: String,
        residuePath: String,
        scanner: AbstractFileRule
    ) {
        // A missing media directory ends processing without caching or notifying anything.
        val dir = File(residuePath)
        if (!dir.exists()) {
            LogUtils2.logMessage("processWhatsAppResidue: 数据目录不存在, path=$residuePath")
            return
        }

        // 清理旧的扫描记录
        when(scanner){
            is WhatsAppRule -> scanner.clearScannedRoots()
            is WhatsAppBusinessRule -> scanner.clearScannedRoots()
        }

        // 收集所有扫描结果，按名称去重
        val seenNames = LinkedHashSet<String>()
        // Results keep walk order and are deduplicated by title, so several files that map to the
        // same title count only once.
        val allJunks = ArrayList<JunkInfo>()
        FileWalker.walkFiles(dir).forEach {
            val junk = scanner.getChild(it)
            if (junk != null && !seenNames.contains(junk.title)) {
                seenNames.add(junk.title ?: "")
                allJunks.add(junk)
            }
        }

        if (allJunks.isNotEmpty()) {
            // For example, junks of 3 MB and 5 MB give a notification of 8 MB while the cache
            // keeps only the 3 MB first entry; a total of 0 leaves the cache untouched.
            val totalSize = allJunks.sumOf { it.size }
            LogUtils2.logMessage("processWhatsAppResidue: 发现残留, pkg=$pkg, size=$totalSize")

            if(totalSize > 0) {
                residueCache[pkg] = allJunks.first()
                notifyResidue(totalSize, false, pkg)
            }
        } else {
            LogUtils2.logMessage("processWhatsAppResidue: 没有扫描到垃圾, pkg=$pkg")
        }
    }

    fun processGenericResidue(pkg: String) {
        // Packages other than the WhatsApp ones are measured as their whole app-specific data
        // directory on primary external storage.
        val dir = File("/storage/emulated/0/Android/data/$pkg")
        LogUtils2.logMessage("processGenericResidue: pkg=$pkg, exists=${dir.exists()}")

        if (dir.exists()) {
            val path = dir.absolutePath
            val fileSize = FileUtil.getDirSize(dir)
            val junkInfo = JunkInfo(
                10,
                res = null,
                title = dir.name,
                size = fileSize,
                path = path,
                isExpanded = false,
                isCheck = true
            )

            // An empty directory, with size 0, is neither cached nor reported.
            if(junkInfo.size > 0) {
                residueCache[pkg] = junkInfo
                notifyResidue(junkInfo.size, false, pkg)
            }
        }
    }
}

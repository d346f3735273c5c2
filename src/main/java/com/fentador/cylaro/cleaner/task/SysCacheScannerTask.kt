/*
 * Scans the cache size of installed apps and reports them to a ScanCallback as one summary entry
 * whose children are per-app items. startScan runs a coroutine that records each app's label and
 * icon, then queries its cache: on API 26+ through StorageStatsManager, and on older releases
 * through a reflective getPackageSizeInfo call with an asynchronous observer. Each query ends in
 * onItemDone, which counts completions against totalCount. reportResult runs once the count is
 * reached, when the list is empty, on cancellation, or after a 60-second timeout. The pending flag
 * ensures onFinish fires only once.
 */
package com.fentador.cylaro.cleaner.task

import android.content.Context
import android.app.usage.StorageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi as ApiRequirement
import app.filescan.ScanCallback
import app.junk.JunkInfo
import app.push.AppCoroutineScope
import com.fentador.cylaro.R
import com.fentador.cylaro.cleaner.manage.CleanPushManage
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.LocaleStrings
import com.fentador.cylaro.tool.getAppContext as getApplicationContext
import com.zeugmasolutions.localehelper.LocaleHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 系统缓存查询：包管理 + 存储统计。
class SysCacheScannerTask(
    private val callback: ScanCallback
) {
    private var scanJob: Job? = null
    private var timeoutJob: Job? = null
    /**
     * Cleared under the lock by the first reportResult call, so later calls from the loop, the
     * timeout or callbacks return early.
     */
    private var pending = true
    private var totalCount = 0
    /**
     * Incremented only in onItemDone; reaching totalCount triggers the report.
     */
    private var finishedCount = 0
    private var totalCacheBytes = 0L
    private val items = mutableListOf<JunkInfo>()
    private val labels = mutableMapOf<String, String>() // 包名对应应用名
    private val icons = mutableMapOf<String, Drawable>() // 包名对应图标

    /**
     * Reversed arguments give descending order, so sizes 100, 500, 300 sort as 500, 300, 100.
     */
    private class SizeDescComparator : Comparator<JunkInfo> {
        override fun compare(o1: JunkInfo, o2: JunkInfo): Int = compareValues(o2.size, o1.size)
    }


    fun startScan(scanAllApps: Boolean = true) {
        callback.onStart()

        scanJob = AppCoroutineScope.INSTANCE.launch {
            // Launched on AppCoroutineScope rather than as a child, so cancelling scanJob alone
            // does not stop it; cancelJobs cancels both.
            startTimeoutCountdown()

            val pm = getApplicationContext().packageManager
            var apps: List<ApplicationInfo> = pm.getInstalledApplications(0)
            if(!scanAllApps){
                // 仅保留目标包
                apps = apps.filter { appInfo ->
                    CleanPushManage.targetPackages.contains(appInfo.packageName)
                }
            }
            // Must be set before any query, because observer callbacks may already call onItemDone
            // and compare against it.
            totalCount = apps.size

            for (appInfo in apps) {
                // On cancellation, whatever has been collected so far is reported immediately.
                if(scanJob?.isCancelled==true){
                    reportResult()
                    return@launch
                }
                // Labels and icons are stored before the query so the JunkInfo built from it can
                // read them; otherwise the title falls back to the package name.
                labels[appInfo.packageName] = pm.getApplicationLabel(appInfo).toString()
                icons[appInfo.packageName] = pm.getApplicationIcon(appInfo)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    queryStorageStats(appInfo)
                } else {
                    queryPackageCache(appInfo.packageName)
                }
            }
            // 没有需要查询的应用时直接返回结果
            if (apps.isEmpty()) {
                // With no apps, onItemDone never runs, so nothing else would finish the scan.
                reportResult()
            }
        }
    }

    // 超时保护，避免查询卡死导致回调不触发。
    private fun startTimeoutCountdown() {
        timeoutJob = AppCoroutineScope.INSTANCE.launch {
            delay(60_000) // 最长等待 60 秒后强制返回当前结果
            // pending is cleared when a result is reported, so the timeout reports partial
            // results only while no result has been sent yet.
            if (pending) {
                // Runs only while nothing has been reported, and before the partial results are
                // sent.
                callback.onReady()
                reportResult()
            }
        }
    }

    fun cancelJobs() {
        scanJob?.cancel()
        timeoutJob?.cancel()
    }

    private fun queryPackageCache(pkg: String) {
        try {
            val pm = getApplicationContext().packageManager
            // A lookup or invoke failure is caught below and still counts the app as done.
            val method = pm.javaClass.getMethod(
                "getPackageSizeInfo",
                String::class.java,
                IPackageStatsObserver::class.java
            )
            method.invoke(pm, pkg, object : IPackageStatsObserver.Stub() {
                override fun onGetStatsCompleted(
                    pStats: PackageStats?, succeeded: Boolean
                ) {
                    if (succeeded && pStats != null) {
                        // For example, cacheSize 4096 plus externalCacheSize 1024 gives 5120,
                        // which is kept because it is above zero.
                        val cache = pStats.cacheSize + pStats.externalCacheSize
                        if (cache > 0) {
                            val item = JunkInfo(
                                type = 1,
                                iconDrawable = icons[pkg],
                                title = labels[pkg] ?: pkg,
                                res = null,
                                size = cache,
                                packageName = pkg
                            )
                            // Locks the outer task, not the observer, because `this` here would be
                            // the anonymous Stub; callbacks may arrive on another thread.
                            synchronized(this@SysCacheScannerTask) {
                                items.add(item)
                                totalCacheBytes += cache

                                if(CleanPushManage.targetPackages.contains(pkg)){
                                    CleanPushManage.residueCache[pkg]=item // 收录残余缓存
                                }
                            }
                            callback.onItemChecked(item)
                        }
                    }
                    // Called for every callback, including failures and zero cache, so the count
                    // still reaches totalCount.
                    onItemDone()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            onItemDone()
        }
    }

    @ApiRequirement(Build.VERSION_CODES.O)
    private fun queryStorageStats(appInfo: ApplicationInfo) {
        try {
            val ssm = getApplicationContext().getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            // A null storageUuid falls back to the default volume.
            val stats = ssm.queryStatsForUid(appInfo.storageUuid ?: StorageManager.UUID_DEFAULT, appInfo.uid)
            val cache = stats.cacheBytes

            if (cache > 0) {
                val item = JunkInfo(
                    type = 1,
                    iconDrawable = icons[appInfo.packageName],
                    title = labels[appInfo.packageName] ?: appInfo.packageName,
                    res = null,
                    size = cache,
                    packageName = appInfo.packageName
                )
                synchronized(this) {
                    items.add(item)
                    totalCacheBytes += cache

                    if(CleanPushManage.targetPackages.contains(appInfo.packageName)){
                        CleanPushManage.residueCache[appInfo.packageName]=item
                    }
                }
                callback.onItemChecked(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // In finally, so both exceptions and zero-cache apps are counted.
            onItemDone()
        }
    }

    private fun onItemDone() {
        // With totalCount 3, the third call makes ++finishedCount equal 3 and reports.
        val done = synchronized(this) { ++finishedCount == totalCount }
        if (done) reportResult()
    }

    private fun reportResult() {
        synchronized(this) {
            if (!pending) return
            pending = false
        }
        val context = AppContextHolder.getContext()!!
        val nameIntId=R.string.clean_sys_cache
        val name = LocaleStrings.getLocalizedString(context, LocaleHelper.getLocale(
            context),nameIntId)
        val item = JunkInfo(
            type = 1,
            size = totalCacheBytes,
            title = name, // 显示名称
            res = nameIntId, // 显示名字id
            children = items.sortedWith(SizeDescComparator()).toMutableList(),
            isVisible = true,
            isCheck = false,
            isExpanded = false
        )
        callback.onFinish(arrayListOf(item))
    }
}

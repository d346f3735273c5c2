/*
 * Runs two junk scanners and merges their results into one summary: an OverScanTask yields six
 * categorized junk lists, and a SysCacheScannerTask yields cache children. startScanTask cancels
 * earlier work, seeds CleanConfig.sysTotalMem, starts the scanners under a timeout and polls two
 * volatile flags. Each finish callback copies its results into the public lists and sets its flag,
 * then calls publishSummaryIfReady, so the later of the two builds the JunkGroup. The background
 * methods run separate scanners that report only through their lambdas and leave the cached lists
 * and flags untouched.
 */
package com.fentador.cylaro.cleaner.manage

import com.fentador.cylaro.cleaner.task.OverScanTask
import com.fentador.cylaro.cleaner.task.SysCacheScannerTask
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.LogUtils2
import device.DeviceChecker
import app.filescan.ScanListener
import app.filescan.ScanCallback as SysScanListener
import app.junk.JunkGroup
import app.junk.JunkInfo
import app.junk.JunkTypeInfo
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.push.AppCoroutineScope
import app.push.CleanConfig
import app.push.JunkScanHelper

object ScanManager {

    /**
     * Budget in milliseconds for the wait in startScanTask; once it passes, both flags are forced
     * true and the summary is delivered as last built.
     */
    const val SCAN_TIMEOUT_MS = 60_000L

    /**
     * Kept so a restart or cancelRunningScans can cancel the previous scanner's jobs before a new
     * one replaces it.
     */
    private var junkTask: OverScanTask? = null
    private var residueTask: SysCacheScannerTask? = null

    /**
     * Volatile because scanner callbacks write these flags while the scan coroutine polls them in
     * its wait loop.
     */
    @Volatile
    private var sysFinished = false
    @Volatile
    private var residueFinished = false
    /**
     * Coroutine started by startScanTask; cancelRunningScans cancels it and clears the reference.
     */
    private var scanJob: Job? = null

    /**
     * Only one listener is held; while it is null every callback to it is dropped by the safe
     * calls.
     */
    private var listener: ScanCallback? = null

    // --- 结果缓存 ---
    var topLevelJunk = mutableListOf<JunkInfo>()
    /**
     * Filled only by the cache scanner's onFinish and turned into type 2 placeholders in the
     * summary.
     */
    var sysChildren = mutableListOf<JunkInfo>()
    var sysJunk = mutableListOf<JunkInfo>()
    var residue = mutableListOf<JunkInfo>()
    var ad = mutableListOf<JunkInfo>()
    var app = mutableListOf<JunkInfo>()
    var apk = mutableListOf<JunkInfo>()
    var big = mutableListOf<JunkInfo>()

    /**
     * One instance is reused: each publish overwrites its lists, so every delivery passes the same
     * object.
     */
    private val summary = JunkGroup()

    interface ScanCallback {
        fun onScanStarted()
        // The junk scanner's onFinish calls this with its six lists; the defaults give empty lists
        // to callers that omit them.
        fun isOverScanFinish(
            sysJunk: List<JunkInfo> = ArrayList(),
            residue: List<JunkInfo> = ArrayList(),
            ad: List<JunkInfo> = ArrayList(),
            app: List<JunkInfo> = ArrayList(),
            apk: List<JunkInfo> = ArrayList(),
            big: List<JunkInfo> = ArrayList()
        )
        fun onItemFound(junkInfo: JunkInfo)
        fun onChildrenFound(children: List<JunkInfo>)
        fun onItemChecked(junkInfo: JunkInfo, checked: Boolean)
        fun onProgressUpdate(progress: Int)
        fun onSummaryReady(summary: JunkGroup)
    }

    fun setScanListener(listener: ScanCallback) {
        this.listener = listener
    }

    /**
     * Runs its own OverScanTask on the IO dispatcher with true as the second argument, and reports
     * the total size and the residue size through the lambda.
     */
    fun startBackgroundJunkScan(callback: (Long,Long) -> Unit) {
        AppCoroutineScope.INSTANCE.launch {
            withContext(Dispatchers.IO) {
                OverScanTask(object : ScanListener {
                    override fun onStart() {}
                    override fun onItemChecked(junkInfo: JunkInfo, checked: Boolean) {}
                    override fun onProgressUpdate(progress: Int) {}
                    override fun onReady() {}
                    override fun onCancel() {}

                    override fun onFinish(
                        sysJunk: List<JunkInfo>,
                        residue: List<JunkInfo>,
                        ad: List<JunkInfo>,
                        app: List<JunkInfo>,
                        apk: List<JunkInfo>,
                        big: List<JunkInfo>
                    ) {
                        // Big files are left out of the total, for example sizes 100, 50, 0, 20,
                        // 30 plus 500 for big give 200, with 50 for residue.
                        val size = sysJunk.sumOf { it.size } +
                                residue.sumOf { it.size } +
                                ad.sumOf { it.size } +
                                app.sumOf { it.size } +
                                apk.sumOf { it.size }

                        val cl = residue.sumOf { it.size }
                        callback(size,if (residue.isNotEmpty()) cl else 0)
                    }

                }, true).start()
            }
        }
    }

    fun startBackgroundSysScan(callback: (ing: Boolean) -> Unit) {
        AppCoroutineScope.INSTANCE.launch {
            withContext(Dispatchers.IO) {
                // Estimate the junk size when none is recorded yet
                if (CleanConfig.sysTotalMem == 0L) {
                    // If the last clean was within five minutes, in either direction because of
                    // abs, the value is 80 to 90.99 percent of cleanSysTotalMem, for example 85
                    // and 0.42 give 0.8542 times it; otherwise it is the third value of a memory
                    // snapshot.
                    if (abs(System.currentTimeMillis() - CleanConfig.cleanTime) <= 300_000L) {
                        val percent = (80..90).random()
                        CleanConfig.sysTotalMem = (((0..99).random() / 100.0 + percent) / 100.0 * CleanConfig.cleanSysTotalMem).toLong()
                    } else {
                        CleanConfig.sysTotalMem = JunkScanHelper.getMemorySnapshot(AppContextHolder.getContext()).third.toLong()
                    }
                }
               // This local shadows the residueTask field, so cancelRunningScans does not reach
               // this scanner; the lambda gets true on start and false on ready, finish or cancel.
               val  residueTask = SysCacheScannerTask( object : SysScanListener {
                    override fun onStart() {
                        callback.invoke(true)
                    }

                    override fun onReady() {
                        callback.invoke(false)
                    }

                    override fun onFinish(mChildren: ArrayList<JunkInfo>) {
                        callback.invoke(false)
                    }

                    override fun onItemChecked(junkInfo: JunkInfo) {
                        LogUtils2.logMessage("uninstallResiduesInspect,junkInfo,${junkInfo.title}")
                    }

                    override fun onCancel() {
                        callback.invoke(false)
                    }
                })
                residueTask.startScan(false)
            }
        }
    }

    /**
     * Resets the junk flag and cancels any previous junk task before building the new one, so
     * stale callbacks stop setting the flag.
     */
    private fun startJunkScan( isLightScan: Boolean = false) {
        sysFinished = false
        junkTask?.cancelJobs()
        junkTask =  OverScanTask(object : ScanListener {
            override fun onStart() {
                sysFinished = false
            }
            override fun onFinish(
                sysJunk: List<JunkInfo>,
                residue: List<JunkInfo>,
                ad: List<JunkInfo>,
                app: List<JunkInfo>,
                apk: List<JunkInfo>,
                big: List<JunkInfo>
            ) {
                // Results are copied into the cached lists before the flag is set, so
                // publishSummaryIfReady builds from this run's data.
                ScanManager.sysJunk.clear();ScanManager.sysJunk.addAll(sysJunk)
                ScanManager.residue.clear();ScanManager.residue.addAll(residue)
                ScanManager.ad.clear();ScanManager.ad.addAll(ad)
                ScanManager.app.clear();ScanManager.app.addAll(app)
                ScanManager.apk.clear();ScanManager.apk.addAll(apk)
                ScanManager.big.clear();ScanManager.big.addAll(big)

                sysFinished = true
                listener?.isOverScanFinish(sysJunk,residue,ad,app,apk,big)
                publishSummaryIfReady()
            }

            override fun onItemChecked(junkInfo: JunkInfo, checked: Boolean) {
                listener?.onItemChecked(junkInfo, checked)
            }

            override fun onProgressUpdate(progress: Int) {
                listener?.onProgressUpdate(progress)
            }

            // Ready ends the whole scan early: it cancels every job, including the polling
            // coroutine, forces both flags and publishes from the current caches.
            override fun onReady() {
                cancelRunningScans()
                sysFinished = true
                residueFinished = true
                publishSummaryIfReady()
            }

            override fun onCancel() {}
        },isLightScan)

        junkTask?.start()
    }

    /**
     * Mirrors startJunkScan for the cache scanner, forwarding each checked item to the listener as
     * onItemFound.
     */
    private suspend fun startResidueScan() {
        residueFinished = false
        residueTask?.cancelJobs()
        residueTask =   SysCacheScannerTask(object : SysScanListener {
            override fun onStart() {
                residueFinished = false
            }

            // Same early completion as the junk scanner's onReady; either scanner can end both.
            override fun onReady() {
                cancelRunningScans()
                sysFinished = true
                residueFinished = true
                publishSummaryIfReady()
            }

            override fun onItemChecked(junkInfo: JunkInfo) {
                listener?.onItemFound(junkInfo)
            }

            // Stores the children before setting the flag and notifying, for the same ordering
            // reason as the junk results.
            override fun onFinish(mChildren: ArrayList<JunkInfo>) {
                sysChildren.clear()
                sysChildren.addAll(mChildren)

                residueFinished = true
                listener?.onChildrenFound(mChildren)
                publishSummaryIfReady()
            }

            override fun onCancel() {}
        })
        residueTask?.startScan()
    }

    fun startScanTask( isLightScan: Boolean = false ) {
        // Cancelling first keeps callbacks from an earlier run from mixing with this one.
        cancelRunningScans()
        listener?.onScanStarted()

        scanJob = AppCoroutineScope.INSTANCE.launch {
            // Estimate the junk size when none is recorded yet
            if (CleanConfig.sysTotalMem == 0L) {
                if (abs(System.currentTimeMillis() - CleanConfig.cleanTime) <= 300_000L) {
                    val percent = (80..90).random()
                    CleanConfig.sysTotalMem = (((0..99).random() / 100.0 + percent) / 100.0 * CleanConfig.cleanSysTotalMem).toLong()
                } else {
                    CleanConfig.sysTotalMem = JunkScanHelper.getMemorySnapshot(AppContextHolder.getContext()).third.toLong()
                }
            }

            val result = withTimeoutOrNull(SCAN_TIMEOUT_MS) {
                // On supported devices both scanners run in parallel; otherwise only the junk scan
                // runs and the residue flag is preset true, so the wait depends on the junk flag
                // alone.
                val deviceID = DeviceChecker.isSupported(AppContextHolder.getContext())
                if (deviceID) {
                    joinAll(
                        async { startJunkScan(isLightScan) },
                        async { startResidueScan() }
                    )
                } else {
                    val junkJob = async { startJunkScan(isLightScan) }
                    residueFinished = true
                    joinAll(junkJob)
                }
                // The finish callbacks set the flags, so completion is detected by polling every
                // 100 ms until both are true.
                while (!(sysFinished && residueFinished)) {
                    delay(100L)
                }
            }

            // 超时回调
            if (result == null) {
                // On timeout the summary is not rebuilt; the listener gets whatever the last
                // publish left in it.
                sysFinished = true
                residueFinished = true
                listener?.onSummaryReady(summary)
            }
        }
    }

    // 工具函数：buildPlaceholders
    private fun buildPlaceholders(list: List<JunkInfo>, type: Int): MutableList<JunkTypeInfo> {
        // Flattens the children of every group and returns one JunkTypeInfo of the given type per
        // child, so groups with 3 and 2 children give 5 entries; child data is not carried over.
        val all = mutableListOf<JunkInfo>()
        for (g in list) {
            all.addAll(g.children)
        }
        return all.map { ths ->
            JunkTypeInfo(
                type =  type
            )
        }.toMutableList()
    }

    /**
     * Stops both scanners and the scan coroutine but leaves the flags, cached lists and listener
     * as they are.
     */
    fun cancelRunningScans() {
        junkTask?.cancelJobs()
        residueTask?.cancelJobs()
        scanJob?.cancel()
        scanJob = null
    }

    private fun publishSummaryIfReady() {
        // Both finish callbacks call this, and the one that completes second builds and delivers
        // the summary, using type codes 2 to 8 for the categories.
        if (sysFinished && residueFinished) {

            // Type codes: 2 cache, 3 system junk, 4 residue, 5 ad, 6 app data, 7 apk, 8 big file
            summary.processList = topLevelJunk.map { JunkTypeInfo() }.toMutableList()
            summary.cacheList   = buildPlaceholders(sysChildren, 2)
            summary.sysJunkList = buildPlaceholders(sysJunk, 3)
            summary.residueList = buildPlaceholders(residue, 4)
            summary.adList = buildPlaceholders(ad,  5)
            summary.appDataList = buildPlaceholders(app,  6)
            summary.apkList     = buildPlaceholders(apk, 7)
            summary.bigFileList = buildPlaceholders(big,  8)
            listener?.onSummaryReady(summary)
        }
    }
}

/*
 * Walks external storage on a coroutine, hands each regular file to a chain of rules and each
 * directory that pathClassifier.isThumbnailPath accepts to a path classifier, and sorts what comes
 * back into fixed JunkInfo buckets keyed by numeric type. start() resets shared state, then
 * launches a progress ticker and the scan job, which starts a one-minute countdown; the job
 * recurses through scanDirectory and scanFile and reports each match at once through
 * onItemChecked. After the walk, finishScan reads the items held by three rules looked up in the
 * chain, then moves each non-empty bucket into a group list, and start() splits those lists into
 * the arguments of onFinish. Buckets and group lists are fields reused across runs, so
 * clearResults must empty them before a new walk.
 */
package com.fentador.cylaro.cleaner.task

import android.content.pm.PackageManager
import android.os.Environment
import app.filescan.ScanListener
import app.junk.JunkInfo
import app.push.AppCoroutineScope
import app.push.CleanConfig
import com.fentador.cylaro.R
import com.fentador.cylaro.aria.m3u8download.utils.formatSize
import com.fentador.cylaro.cleaner.manage.ScanRuleManager
import cleaner.rule.AlibabaSdkRule
import cleaner.rule.AndroidDataRule
import cleaner.rule.ApkFileRule
import cleaner.rule.LargeFileRule
import cleaner.rule.LogRule
import cleaner.rule.TempRule
import cleaner.rule.ThumbnailRule
import cleaner.rule.WhatsAppBusinessRule
import cleaner.rule.WhatsAppRule
import cleaner.rule.XiaoMiADRule
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.ContextUtils
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.LocaleStrings
import com.fentador.cylaro.tool.LogUtils2
import com.zeugmasolutions.localehelper.LocaleHelper
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * callback receives every event of a run; scanPublicStorage chooses between walking only
 * PUBLIC_DIRECTORIES and walking the whole external storage root from level 0.
 */
class OverScanTask(
    private val callback: ScanListener,
    private val scanPublicStorage: Boolean = false // 公共的
) {
    /**
     * Handle of the walk; scanDirectory polls its isCancelled flag on entry and before each child,
     * so cancelling it stops the walk at the next entry.
     */
    private var scanJob: Job? = null
    /**
     * Launched inside each scan job; start() cancels any earlier one before a new run begins.
     */
    private var timeoutJob: Job? = null
    /**
     * Ticker from startProgressAnimation; cancelled after onFinish is delivered or by cancelJobs.
     */
    private var progressJob: Job? = null
    /**
     * Last percentage sent by the ticker; it climbs by one per tick and start() resets it to 0.
     */
    private var progress = 0

    /**
     * Rules are registered once in init; matchResidue consults the chain per file, and finishScan
     * later reads three rules back through findRuleType lookups.
     */
    private val ruleChain: ScanRuleManager = ScanRuleManager()
    /**
     * Used only for its path tests: whether a directory is a thumbnail path, its media category
     * and an optional vendor directory name.
     */
    private val pathClassifier: ThumbnailRule = ThumbnailRule()

    /**
     * The root is level 0; scanDirectory returns for any level above this and recurses only while
     * level < maxDepth, so with 7 the deepest directory listed is at level 7.
     */
    private val maxDepth = DEFAULT_SCAN_DEPTH
    /**
     * Set false by the scan job only after finishScan has run; the countdown reads it after
     * joining that job to decide whether it must group results itself.
     */
    private var isScanning = true

    // 垃圾组
    private val unknownFiles = JunkInfo(type = 2, title = AppContextHolder.appContext.getString(R.string.junk_type_apk), res = R.string.junk_type_apk)
    /**
     * Each bucket collects children of one type code and keeps a running size sum; finishScan
     * publishes a bucket only when that sum is above 0.
     */
    private val apkFiles = JunkInfo(type = 3, title = AppContextHolder.appContext.getString(R.string.junk_type_temp), res = R.string.junk_type_temp)
    private val archiveFiles = JunkInfo(type = 4, title = AppContextHolder.appContext.getString(R.string.junk_type_log), res = R.string.junk_type_log)
    /**
     * Buckets with an empty title and no resource id are not touched by updateLabels, so their
     * titles stay empty.
     */
    private val emptyFolders = JunkInfo(type = 5, title = "", res = null)
    private val thumbnails = JunkInfo(type = 6, title = AppContextHolder.appContext.getString(R.string.junk_type_thumbnail), res = R.string.junk_type_thumbnail)
    private val cacheFiles = JunkInfo(type = 7, title = AppContextHolder.appContext.getString(R.string.junk_type_cache), res = R.string.junk_type_cache)
    private val tempFiles = JunkInfo(type = 8, title = AppContextHolder.appContext.getString(R.string.junk_type_temp), res = R.string.junk_type_temp)
    private val logFiles = JunkInfo(type = 9, title = AppContextHolder.appContext.getString(R.string.junk_type_log), res = R.string.junk_type_log)
    private val androidData = JunkInfo(type = 10, title = "", res = null)
    private val obbFiles = JunkInfo(type = 11, title = "", res = null)
    private val appCache = JunkInfo(type = 13, title = AppContextHolder.appContext.getString(R.string.junk_type_app_cache), res = R.string.junk_type_app_cache)
    private val appData = JunkInfo(type = 14, title = AppContextHolder.appContext.getString(R.string.junk_type_app_data), res = R.string.junk_type_app_data)
    private val appMedia = JunkInfo(type = 15, title = AppContextHolder.appContext.getString(R.string.junk_type_app_media), res = R.string.junk_type_app_media)
    private val appObb = JunkInfo(type = 16, title = AppContextHolder.appContext.getString(R.string.junk_type_app_obb), res = R.string.junk_type_app_obb)
    private val appOther = JunkInfo(type = 17, title = AppContextHolder.appContext.getString(R.string.junk_type_app_other), res = R.string.junk_type_app_other)
    /**
     * Not a sum over scanned files: it takes CleanConfig.sysTotalMem when that is non-zero, starts
     * hidden, is shown and reported on the first scanned file once its size is positive, and joins
     * the final list only if positive.
     */
    private val totalSize = JunkInfo(type = 0,
        title = AppContextHolder.appContext.getString(R.string.junk_type_total_size),
        res = R.string.junk_type_total_size,
        size = 0L,
        isVisible = false,
        isExpanded = false,
        isCheck = true)

    /**
     * Filled only from children of the WhatsAppBusinessRule items, keyed by type codes 18 to 22.
     */
    private val wechatFiles = JunkInfo(type = 18, title = AppContextHolder.appContext.getString(R.string.junk_type_wechat), res = R.string.junk_type_wechat)
    private val qqFiles = JunkInfo(type = 19, title = AppContextHolder.appContext.getString(R.string.junk_type_qq), res = R.string.junk_type_qq)
    private val douyinFiles = JunkInfo(type = 20, title = AppContextHolder.appContext.getString(R.string.junk_type_douyin), res = R.string.junk_type_douyin)
    private val kuaishouFiles = JunkInfo(type = 21, title = AppContextHolder.appContext.getString(R.string.junk_type_kuaishou), res = R.string.junk_type_kuaishou)
    private val trashFiles = JunkInfo(type = 22, title = AppContextHolder.appContext.getString(R.string.junk_type_trash), res = R.string.junk_type_trash)

    /**
     * Each finishScan call adds at most one bucket to each list, except androidDataGroups, which
     * also takes type-10 items from the AndroidDataRule, and excludedItems, which takes that
     * rule's other items.
     */
    private val cacheGroups = mutableListOf<JunkInfo>()
    private val apkGroups = mutableListOf<JunkInfo>()
    private val documentGroups = mutableListOf<JunkInfo>()
    private val emptyFolderGroups = mutableListOf<JunkInfo>()
    private val appCacheGroups = mutableListOf<JunkInfo>()
    private val appDataGroups = mutableListOf<JunkInfo>()
    private val appMediaGroups = mutableListOf<JunkInfo>()
    private val thumbnailGroups = mutableListOf<JunkInfo>()
    private val androidDataGroups = mutableListOf<JunkInfo>()
    private val obbGroups = mutableListOf<JunkInfo>()
    private val excludedItems = mutableListOf<JunkInfo>()

    /**
     * Absolute paths already entered in this run; a directory reached twice is skipped, and
     * scanPublicDirectories uses it to skip roots already walked.
     */
    private val scannedPaths = ConcurrentHashMap<String, Boolean>()
    /**
     * Atomic because the ticker reads fileCount from another coroutine; both counters also feed
     * the final log line, and start() zeroes them.
     */
    private val fileCount = AtomicLong(0)
    private val dirCount = AtomicLong(0)

    /**
     * Package names of installed applications, refreshed at the start of each scan job.
     */
    private var installedPackages: Set<String> = emptySet()

    companion object {
        // Standard directory names are resolved later with getExternalStoragePublicDirectory; the
        // last entry is already an absolute path and scanPublicDirectories recognises it by string
        // equality.
        val PUBLIC_DIRECTORIES = listOf(Environment.DIRECTORY_DOWNLOADS,
            Environment.DIRECTORY_DCIM,
            Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_MUSIC,
            Environment.DIRECTORY_DOCUMENTS,
            "${Environment.getExternalStorageDirectory().toString()}/Android/media")

        const val DEFAULT_SCAN_DEPTH = 7
    }

    /**
     * finishScan looks rules up by type and acts only when the result is an AndroidDataRule,
     * WhatsAppRule or WhatsAppBusinessRule instance, reading their gathered items with getItems
     * after the walk.
     */
    init {
        //  实例化
        ruleChain.addRule(XiaoMiADRule())
        ruleChain.addRule(AlibabaSdkRule())
        ruleChain.addRule(ApkFileRule())
        ruleChain.addRule(LogRule())
        ruleChain.addRule(TempRule())
        ruleChain.addRule(LargeFileRule())
        ruleChain.addRule(AndroidDataRule())
        ruleChain.addRule(WhatsAppRule())
        ruleChain.addRule(WhatsAppBusinessRule())
    }

    /**
     * Cancellation is cooperative: the walk sees it only through the isCancelled checks in
     * scanDirectory, and the countdown is dropped so it cannot force a late finish.
     */
    fun cancelJobs() {
        scanJob?.cancel()
        timeoutJob?.cancel()
        callback.onCancel()
        progressJob?.cancel()
    }

    /**
     * Runs after the walk, merging rule-held items into buckets and then moving each non-empty
     * bucket, children sorted largest first, into its group list. Items from the three rules are
     * reported with onItemChecked here rather than as files are met.
     */
    private fun finishScan() {
        ruleChain.findRuleType12()?.let {
            if (it is AndroidDataRule) {
                val items = it.getItems()
                if (items.isNotEmpty()) {
                    for (item in items) {
                        // Type 10 joins the android-data group directly; any other type goes to
                        // excludedItems, which start() puts into the final size-sorted list.
                        when (item.type) {
                            10 -> {
                                androidDataGroups.add(item)
                                callback.onItemChecked(item, true)
                            }

                            else -> {
                                excludedItems.add(item)
                                callback.onItemChecked(item, true)
                            }
                        }
                        LogUtils2.logMessage("getAndroidAppRule," + formatSize(item.size) + "," + item)
                    }
                }
            }
        }

        // Only the children of each WhatsAppRule item are used; a child whose type is outside 13
        // to 17 is still reported checked but lands in no bucket.
        ruleChain.findRuleType13()?.let {
            if (it is WhatsAppRule) {
                // With packageNotFound set, all of this rule's items are skipped.
                if (!it.packageNotFound) {
                    val items = it.getItems()
                    if (items.isNotEmpty()) {
                        for (item in items) {
                            for (childItem in item.children) {
                                when (childItem.type) {
                                    13 -> {
                                        appCache.children.add(childItem)
                                        appCache.size += childItem.size
                                    }

                                    14 -> {
                                        appData.children.add(childItem)
                                        appData.size += childItem.size
                                    }

                                    15 -> {
                                        appMedia.children.add(childItem)
                                        appMedia.size += childItem.size
                                    }

                                    16 -> {
                                        appObb.children.add(childItem)
                                        appObb.size += childItem.size
                                    }

                                    17 -> {
                                        appOther.children.add(childItem)
                                        appOther.size += childItem.size
                                    }
                                }
                                callback.onItemChecked(childItem, true)
                            }
                        }
                    }
                }
            }
        }

        ruleChain.findRuleType18()?.let {
            if (it is WhatsAppBusinessRule) {
                // Same scheme as above: children with types 18 to 22 fill their buckets, any other
                // child is reported but kept in none.
                if (!it.packageNotFound) {
                    val items = it.getItems()
                    if (items.isNotEmpty()) {
                        for (item in items) {
                            for (childItem in item.children) {
                                when (childItem.type) {
                                    18 -> {
                                        wechatFiles.children.add(childItem)
                                        wechatFiles.size += childItem.size
                                    }

                                    19 -> {
                                        qqFiles.children.add(childItem)
                                        qqFiles.size += childItem.size
                                    }

                                    20 -> {
                                        douyinFiles.children.add(childItem)
                                        douyinFiles.size += childItem.size
                                    }

                                    21 -> {
                                        kuaishouFiles.children.add(childItem)
                                        kuaishouFiles.size += childItem.size
                                    }

                                    22 -> {
                                        trashFiles.children.add(childItem)
                                        trashFiles.size += childItem.size
                                    }
                                }
                                callback.onItemChecked(childItem, true)
                            }
                        }
                    }
                }
            }
        }

        //  Assemble data
        if (unknownFiles.size > 0) {
            // A bucket whose children all have size 0 keeps a sum of 0 and is dropped here;
            // sorting is skipped for a single child because order cannot change.
            if (unknownFiles.children.size > 1) unknownFiles.children.sortByDescending { it.size }
            cacheGroups.add(unknownFiles)
        }
        //  4: log files (LogRule)
        if (archiveFiles.size > 0) {
            if (archiveFiles.children.size > 1) archiveFiles.children.sortByDescending { it.size }
            documentGroups.add(archiveFiles)
        }

        if (apkFiles.size > 0) {
            if (apkFiles.children.size > 1) apkFiles.children.sortByDescending { it.size }
            apkGroups.add(apkFiles)
        }

        if (emptyFolders.size > 0) {
            if (emptyFolders.children.size > 1) emptyFolders.children.sortByDescending { it.size }
            emptyFolderGroups.add(emptyFolders)
        }

        if (logFiles.size > 0) {
            // Forced to checked before publishing; its children come from addLogFile, which
            // scanDirectory calls for directories whose listing is empty.
            logFiles.isCheck = true
            if (logFiles.children.size > 1) logFiles.children.sortByDescending { it.size }
            thumbnailGroups.add(logFiles)
        }
        if (obbFiles.size > 0) {
            if (obbFiles.children.size > 1) obbFiles.children.sortByDescending { it.size }
            obbGroups.add(obbFiles)
        }

        if (androidData.size > 0) {
            if (androidData.children.size > 1) androidData.children.sortByDescending { it.size }
            androidDataGroups.add(androidData)
        }

        if (thumbnails.size > 0) {
            if (thumbnails.children.size > 1) thumbnails.children.sortByDescending { it.size }
            appCacheGroups.add(thumbnails)
        }

        if (cacheFiles.size > 0) {
            if (cacheFiles.children.size > 1) cacheFiles.children.sortByDescending { it.size }
            appDataGroups.add(cacheFiles)
        }

        if (tempFiles.size > 0) {
            if (tempFiles.children.size > 1) tempFiles.children.sortByDescending { it.size }
            appMediaGroups.add(tempFiles)
        }
    }

    /**
     * Only package names are kept. Any exception here is thrown inside the scan job's try, which
     * skips the walk and onFinish for that run.
     */
    private fun queryInstalledPackages(): Set<String> {
        val packageManager = ContextUtils.getApplicationContext().packageManager
        val installedPackages = packageManager.getInstalledApplications(
            PackageManager.GET_META_DATA)
        return installedPackages.map { it.packageName }.toSet()
    }

    /**
     * Builds one checked entry sized by file.length(), counts it into the logFiles sum and reports
     * it at once.
     */
    private fun addLogFile(file: File) {
        val junkItem = JunkInfo(type = 9,
            title = file.name,
            res = null,
            size = file.length(),
            path = file.absolutePath,
            isVisible = true,
            isExpanded = false,
            isCheck = true)
        logFiles.children.add(junkItem)
        logFiles.size += junkItem.size
        callback.onItemChecked(junkItem, true)
    }

    /**
     * Asks the rule chain about one file and routes a match by type into a bucket; a match of type
     * 5, or of any type without a bucket, is still reported but unchecked.
     */
    private suspend fun scanFile(file: File) {
        // totalSize is revealed once, on the first scanned file after its size turns positive;
        // later calls see isVisible and skip.
        if (!totalSize.isVisible && totalSize.size > 0) {
            totalSize.isVisible = true
            callback.onItemChecked(totalSize, true)
        }

        var checked = true
        // null means no rule matched, and nothing is reported.
        val item = ruleChain.matchResidue(file)
        item?.let {
            when (it.type) {
                2 -> {
                    unknownFiles.children.add(it)
                    unknownFiles.size += it.size
                }

                3 -> {
                    apkFiles.children.add(it)
                    apkFiles.size += it.size
                }

                4 -> {
                    archiveFiles.children.add(it)
                    archiveFiles.size += it.size
                }

                5 -> {
                    emptyFolders.children.add(it)
                    emptyFolders.size += it.size
                    // Empty-folder matches are bucketed and counted but reported unchecked.
                    checked = false
                }

                10 -> {
                    androidData.children.add(it)
                    androidData.size += it.size
                }

                11 -> {
                    obbFiles.children.add(it)
                    obbFiles.size += it.size
                }

                else -> checked = false
            }
            callback.onItemChecked(it, checked)
        }
    }

    /**
     * Treats a whole directory as one item sized by FileUtil.getDirSize; getMediaCategory picks
     * the bucket: 6 goes to thumbnails, 7 to cacheFiles, anything else to tempFiles.
     */
    private fun addThumbnailFile(file: File) {
        val isBaseDir = true
        val path = file.absolutePath

        var type = pathClassifier.getMediaCategory(path)
        val fileName = pathClassifier.findVendorDir(path)

        val context = AppContextHolder.appContext
        var title = LocaleStrings.getLocalizedString(context, LocaleHelper.getLocale(context), when (type) {
            6 -> R.string.junk_type_thumbnail
            7 -> R.string.junk_type_cache
            else -> R.string.junk_type_temp
        })

        // A vendor name is appended in parentheses and res then stays null; without one, res
        // carries the same string id the title was resolved from.
        if (fileName != null) title = "$title ($fileName)"

        val res = if (fileName != null) null else when (type) {
            6 -> R.string.junk_type_thumbnail
            7 -> R.string.junk_type_cache
            else -> R.string.junk_type_temp
        }

        val size = FileUtil.getDirSize(file)
        val junkInfo = JunkInfo(type = type,
            title = title,
            res = res,
            size = size,
            path = file.absolutePath,
            isVisible = isBaseDir,
            isExpanded = false,
            isCheck = true)
        // Reported before being added to its bucket; the directory is not descended into, because
        // scanDirectory returns right after this call.
        callback.onItemChecked(junkInfo, true)

        when (type) {
            6 -> {
                thumbnails.children.add(junkInfo)
                thumbnails.size += junkInfo.size
            }

            7 -> {
                cacheFiles.children.add(junkInfo)
                cacheFiles.size += junkInfo.size
            }

            else -> {
                tempFiles.children.add(junkInfo)
                tempFiles.size += junkInfo.size
            }
        }
    }

    /**
     * Resets every bucket and group list, but not totalSize, scannedPaths or the counters, which
     * start() handles itself.
     */
    private fun clearResults() {
        unknownFiles.children.clear()
        unknownFiles.size = 0
        thumbnails.children.clear()
        thumbnails.size = 0L
        cacheFiles.children.clear()
        cacheFiles.size = 0L
        tempFiles.children.clear()
        tempFiles.size = 0L
        archiveFiles.children.clear()
        archiveFiles.size = 0L
        apkFiles.children.clear()
        apkFiles.size = 0L
        emptyFolders.children.clear()
        emptyFolders.size = 0L
        logFiles.children.clear()
        logFiles.size = 0L
        obbFiles.children.clear()
        obbFiles.size = 0L
        androidData.children.clear()
        androidData.size = 0L
        appCache.children.clear()
        appCache.size = 0L
        appData.children.clear()
        appData.size = 0L
        appMedia.children.clear()
        appMedia.size = 0L
        appObb.children.clear()
        appObb.size = 0L
        appOther.children.clear()
        appOther.size = 0L
        wechatFiles.children.clear()
        wechatFiles.size = 0L
        qqFiles.children.clear()
        qqFiles.size = 0L
        douyinFiles.children.clear()
        douyinFiles.size = 0L
        kuaishouFiles.children.clear()
        kuaishouFiles.size = 0L
        trashFiles.children.clear()
        trashFiles.size = 0L
        cacheGroups.clear()
        appCacheGroups.clear()
        appDataGroups.clear()
        appMediaGroups.clear()
        documentGroups.clear()
        apkGroups.clear()
        emptyFolderGroups.clear()
        thumbnailGroups.clear()
        obbGroups.clear()
        androidDataGroups.clear()
        excludedItems.clear()
    }

    /**
     * Depth-first recursive walk; each absolute path is entered at most once per run thanks to
     * scannedPaths.
     */
    private suspend fun scanDirectory(dir: File, level: Int) {
        // A missing path, a level above maxDepth or a cancelled scan job ends the call here.
        if (!dir.exists() || level > maxDepth) return
        if (scanJob?.isCancelled == true) return

        val dirPath = dir.absolutePath
        // Marked before listing, so a second visit to the same absolute path returns at once.
        if (scannedPaths.containsKey(dirPath)) return
        scannedPaths[dirPath] = true

        val lowerPath = dirPath.lowercase()
        dirCount.incrementAndGet()

        // A thumbnail path is taken whole by addThumbnailFile; its contents are neither listed nor
        // passed to the rule chain.
        if (dir.isDirectory && pathClassifier.isThumbnailPath(dirPath)) {
            addThumbnailFile(dir)
            return
        }

        try {

            // Listing runs on the IO dispatcher; File.listFiles returns null for a non-directory
            // or an unreadable one, and then nothing below runs.
            val children = withContext(Dispatchers.IO) { dir.listFiles() }
            // An empty listing makes the directory itself an entry in logFiles through addLogFile.
            if (dir.isDirectory && children != null && children.isEmpty()) addLogFile(dir)

            children?.let { child ->
                for (file in child) {
                    // Checked per entry so a cancellation stops mid-directory, not only between
                    // directories.
                    if (scanJob?.isCancelled == true) return
                    if (file.isFile) {
                        fileCount.incrementAndGet()
                        scanFile(file)
                    } else if (file.isDirectory && level < maxDepth) {
                        scanDirectory(file, level + 1)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception ends only this directory and is logged; the parent goes on with its
            // next entry. A CancellationException from withContext is an Exception too and is
            // caught here.
            LogUtils2.logWarning("SCAN DIRECTORY EXCEPTION: ${dir.absolutePath}, ${e.message}")
        }
    }

    /**
     * Each root is walked from level 0 unless an earlier root's walk already entered its path.
     */
    private suspend fun scanPublicDirectories() {
        for (pubDir in PUBLIC_DIRECTORIES) {
            // The Android/media entry is already a full path, so it is used as is; the others are
            // standard names resolved against public storage.
            if (pubDir == "${Environment.getExternalStorageDirectory().toString()}/Android/media") {
                val dir = File(pubDir)
                if (dir.exists() && !scannedPaths.containsKey(dir.absolutePath)) {
                    scanDirectory(dir, 0)
                }
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(pubDir)
                if (dir.exists() && !scannedPaths.containsKey(dir.absolutePath)) {
                    scanDirectory(dir, 0)
                }
            }
        }
    }

    /**
     * Everything before launch runs on the caller's thread; the walk, grouping and onFinish happen
     * inside the scan job.
     */
    fun start() {
        //  first update language.
        updateLabels()
        callback.onStart()

        // Paths and counters are reset before the ticker starts, since the ticker derives its
        // target from fileCount.
        scannedPaths.clear()
        fileCount.set(0)
        dirCount.set(0)
        clearResults()
        progress = 0
        isScanning = true
        // A countdown left from an earlier run would otherwise cut this one short.
        timeoutJob?.cancel()
        startProgressAnimation()

        scanJob = AppCoroutineScope.INSTANCE.launch {

            // Started inside the job, so each run's minute counts from the moment the job begins.
            startTimeoutCountdown()
            totalSize.isVisible = false

            val cfg = CleanConfig
            // A zero sysTotalMem leaves totalSize at whatever it held before, which is 0 on a
            // first run.
            if (cfg.sysTotalMem != 0L) {
                totalSize.size = cfg.sysTotalMem
            }

            try {
                // get installed packages
                installedPackages = queryInstalledPackages()

                if (scanPublicStorage) {
                    scanPublicDirectories()
                } else {
                    // A null root skips the walk, but finishScan and onFinish still run, with
                    // empty groups.
                    val externalStorageDir: File? = Environment.getExternalStorageDirectory()
                    if (externalStorageDir != null) {
                        scanDirectory(externalStorageDir, 0)
                    }
                }

                // Grouping is done before isScanning drops, and the countdown checks this flag
                // only after joining this job.
                finishScan()
                isScanning = false

                LogUtils2.logMessage("Scan completed: total scan ${dirCount.get()} a directory, ${fileCount.get()} a file")

                // result carries documentGroups, thumbnailGroups and apkGroups in that fixed
                // order, without a size sort.
                val result = mutableListOf<JunkInfo>()
                if (documentGroups.isNotEmpty()) {
                    result.addAll(documentGroups)
                }
                if (thumbnailGroups.isNotEmpty()) {
                    result.addAll(thumbnailGroups)
                }
                if (apkGroups.isNotEmpty()) {
                    result.addAll(apkGroups)
                }

                // other gathers the remaining groups, the per-app buckets and totalSize, then is
                // sorted by size as a whole: appData at 300 MB, totalSize at 4 GB and thumbnails
                // at 50 MB come out as totalSize, appData, thumbnails.
                val other = mutableListOf<JunkInfo>()
                if (appCacheGroups.isNotEmpty()) {
                    other.addAll(appCacheGroups)
                }
                if (appDataGroups.isNotEmpty()) {
                    other.addAll(appDataGroups)
                }
                if (appMediaGroups.isNotEmpty()) {
                    other.addAll(appMediaGroups)
                }
                if (excludedItems.isNotEmpty()) {
                    other.addAll(excludedItems)
                }
                if (appCache.size > 0) {
                    appCache.children.sortByDescending { it.size }
                    other.addAll(listOf(appCache))
                }
                if (appData.size > 0) {
                    appData.children.sortByDescending { it.size }
                    other.addAll(listOf(appData))
                }
                if (appMedia.size > 0) {
                    appMedia.children.sortByDescending { it.size }
                    other.addAll(listOf(appMedia))
                }

                if (appObb.size > 0) {
                    appObb.children.sortByDescending { it.size }
                    other.addAll(listOf(appObb))
                }
                if (appOther.size > 0) {
                    appOther.children.sortByDescending { it.size }
                    other.addAll(listOf(appOther))
                }
                if (wechatFiles.size > 0) {
                    wechatFiles.children.sortByDescending { it.size }
                    other.addAll(listOf(wechatFiles))
                }
                if (qqFiles.size > 0) {
                    qqFiles.children.sortByDescending { it.size }
                    other.addAll(listOf(qqFiles))
                }
                if (douyinFiles.size > 0) {
                    douyinFiles.children.sortByDescending { it.size }
                    other.addAll(listOf(douyinFiles))
                }
                if (kuaishouFiles.size > 0) {
                    kuaishouFiles.children.sortByDescending { it.size }
                    other.addAll(listOf(kuaishouFiles))
                }
                if (trashFiles.size > 0) {
                    trashFiles.children.sortByDescending { it.size }
                    other.addAll(listOf(trashFiles))
                }

                if (totalSize.size > 0) {
                    other.addAll(listOf(totalSize))
                }
                // sortedByDescending is stable, so entries of equal size keep the insertion order
                // above.
                val finalList = other.sortedByDescending { it.size }.toMutableList()

                // Argument order matters to the listener: result, android-data groups, obb groups,
                // the sorted list, cache groups, then empty-folder groups.
                callback.onFinish(result,
                    androidDataGroups,
                    obbGroups,
                    finalList,
                    cacheGroups,
                    emptyFolderGroups)

                // The ticker is cancelled before 97 is sent, so no lower value from it can follow;
                // the ticker never reports more than 95 on its own.
                progressJob?.cancel()
                callback.onProgressUpdate(97)

            } catch (e: Exception) {
                // Any exception in the package lookup or grouping ends the run here with only a
                // log, and onFinish is not called.
                LogUtils2.logMessage("Scan exception: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Moves progress one point per 300 ms toward fileCount*100/5000, capped at 95: with 2400 files
     * counted the target is 48, so a display at 40 reaches 48 after eight ticks. Because the cap
     * stays below 100, the loop runs until the job is cancelled.
     */
    private fun startProgressAnimation() {
        progressJob?.cancel()
        progressJob = AppCoroutineScope.INSTANCE.launch {
            while (progress < 100) {
                val targetProgress = (fileCount.get() * 100 / 5000).toInt()
                val cappedProgress = if (targetProgress > 95) 95 else targetProgress
                if (progress < cappedProgress) {
                    progress++
                    callback.onProgressUpdate(progress)
                }

                // 延迟300ms，创造动画效果
                delay(300)
            }
        }
    }

    /**
     * After one minute scanJob is cancelled and awaited, so grouping never runs alongside the
     * scan: the cancelled scan stops at its next entry, groups what it found and calls onFinish.
     * Only if it ended without finishing are the results grouped here and onReady called with 96.
     */
    private fun startTimeoutCountdown() {
        timeoutJob = AppCoroutineScope.INSTANCE.launch {
            delay(60000L) // 1分钟
            scanJob?.cancelAndJoin()

            if (isScanning) {
                // 强制结束扫描
                LogUtils2.logWarning("SCAN TIMEOUT FORCED END")
                finishScan()
                callback.onProgressUpdate(96)
                callback.onReady()
            }
        }
    }

    /**
     * Called at the top of start(), so bucket titles follow the locale LocaleHelper reports at
     * that moment; buckets with empty titles are not listed here and keep them.
     */
    private fun updateLabels() {
        val c = AppContextHolder.appContext
        val s = LocaleStrings
        unknownFiles.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_apk)
        apkFiles.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_temp)
        archiveFiles.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_log)
        thumbnails.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_thumbnail)
        cacheFiles.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_cache)
        tempFiles.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_temp)
        logFiles.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_log)
        appCache.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_app_cache)
        appData.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_app_data)
        appMedia.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_app_media)
        appObb.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_app_obb)
        appOther.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_app_other)
        totalSize.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_total_size)
        wechatFiles.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_wechat)
        qqFiles.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_qq)
        douyinFiles.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_douyin)
        kuaishouFiles.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_kuaishou)
        trashFiles.title = s.getLocalizedString(c, LocaleHelper.getLocale(c), R.string.junk_type_trash)
    }
}

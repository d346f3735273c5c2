/*
 * A debug activity whose buttons trigger maintenance actions and generate test data. Most buttons
 * call a private handler that hands work to helper objects: resetting a user flag, sending a clean
 * push, scheduling a worker, backing up, restoring or clearing the database directory, opening the
 * browser, or toggling a float window. The two generators read counts from text fields and build
 * random history or bookmark rows on coroutines, showing progress in labels. The history
 * generator's coroutines share the generatedCount field with a polling loop that updates the
 * progress label.
 */
package com.fentador.cylaro.tt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.brirenor.FeatureChecker
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.NoUsePresenter
import com.fentador.cylaro.cleaner.manage.CleanPushManage
import com.fentador.cylaro.dao.BookmarkInfo
import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.dao.History
import com.fentador.cylaro.dialog.FirstImportDialog
import com.fentador.cylaro.gen.FileMaskInfoDao
import com.fentador.cylaro.protectapp.BrireNorCheckService
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.explore.FileUtils
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.fentador.cylaro.tool.apphelp.ExternalCfg
import com.fentador.cylaro.tool.apphelp.TimeUtil
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.ui.browser.BrowserAc
import com.lzf.easyfloat.EasyFloat
import com.tencent.mmkv.MMKV
import T9.ThemeStorage
import app.ui.binding.DebugPanelBinding
import dialog.NewFolderDialog
import app.context.setClickListenerWithInterval
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.storage.BookmarkRepository
import app.storage.HistoryRepository
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Random
import kotlin.math.abs
import kotlin.math.min

class T1Ac : BaseActivity<NoUsePresenter>() {

    /**
     * Assigned only in getRootView, so initView and every handler that touches views depend on
     * getRootView having run first; reading it earlier throws.
     */
    private lateinit var binding: DebugPanelBinding
    /**
     * Incremented once per history record built in generateHistoryRecords and polled by the
     * progress loop in markHistory; nothing shown here resets it.
     */
    private var generatedCount = 0

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, T1Ac::class.java))
        }
    }

    override fun getLayoutResId(): Int = -1

    override fun getRootView(): View? {
        binding = DebugPanelBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initPresenter(): NoUsePresenter? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.setUpAOldUserBtn.setClickListenerWithInterval {
            AppHelp.resetUserFlag()
        }
        binding.sendCleanJunkPushBtn.setClickListenerWithInterval {
            CleanPushManage.fastClean(100L)
        }
        binding.killBtn.setClickListenerWithInterval {
            this.onKillProcessClick(it)
        }
        binding.mergeDatabasesBtn.setClickListenerWithInterval {
            HistoryRepository.clearAll()
        }
        binding.fileMigrationBtn.setClickListenerWithInterval { onRelocateIconsClick(it) }
        binding.btFloatWeb.setClickListenerWithInterval {
            this.onFloatToggleClick(it)
        }
        // Returning true consumes the long press, so the toggle click handler does not also fire.
        binding.btFloatWeb.setOnLongClickListener {
            FeatureChecker.hasOverlayPermission(this)
            true
        }
        binding.bt1.setClickListenerWithInterval { onImportClick(it) }
        binding.bt2.setClickListenerWithInterval { onMarkHistoryClick(it) }
        binding.btMark.setClickListenerWithInterval { onMarkBookmarksClick(it) }
        binding.bt3.setClickListenerWithInterval {
        }
        val ic = BrowserHelp.instance
        // Computed once when the view is set up, so the label keeps that value until the activity
        // is recreated.
        binding.tvBroPicSize.text =
            "网站icon本地存储size:" + ic.formatSize(FileUtil.getDirSize(File(FileUtils.browser_bitmap_path))).toString()
        binding.webTest.setClickListenerWithInterval {
            onBrowserClick(it)
        }
        binding.browserAc1.setClickListenerWithInterval {
            onHao123OpenClick(it)
        }
        binding.browserAc2.setClickListenerWithInterval {
            onHao123LoadClick(it)
        }


        binding.db3.setClickListenerWithInterval {
            onAdShowClick(it)
        }
        binding.db4.setClickListenerWithInterval {
            onAdRewardClick(it)
        }
        binding.db5.setClickListenerWithInterval {
            onAdHideClick(it)
        }
        binding.insertDuplicateData.setClickListenerWithInterval {
            copyHiddenFileRecord(it)
        }

        binding.scanBtn.setClickListenerWithInterval {
        }
        binding.stopBtn.setClickListenerWithInterval {
        }
    }

    /**
     * Reads the day count and the records-per-day count; non-numeric input in either field makes
     * the method return without generating anything.
     */
    private fun markHistory() {
        val nb = try {
            binding.etNb1.text.toString().toInt()
        } catch (e: Exception) {
            return
        }
        // Only a warning: generation still proceeds with the full day count.
        if (nb > 365) {
            ToastTool.showToastOnMainThread("仍会生成,但是请注意超过1年的记录会被删除")
        }
        val nb2 = try {
            binding.etNb2.text.toString().toInt()
        } catch (e: Exception) {
            return
        }
        val maxSize = 25
        // split the days into at most maxSize chunks, each generated in its own coroutine
        nb.div(min(maxSize, nb).coerceAtLeast(1)).let {
            val mm = if (it > 0) it else 1
            val sliceSize = if (mm <= maxSize) {
                mm
            } else {
                maxSize
            }
            TimeUtil.pastDayTimes(nb).chunked(sliceSize)
        }.forEach {
            CoroutineLauncher.launch(this) {
                generateHistoryRecords(it, nb2)
            }
        }
        // Example: 30 days × 40 per day gives 1200. The loop below polls every 500 ms until
        // generatedCount reaches this value; when the total is 0 or less, it never runs.
        val totalCount = nb * nb2
        CoroutineLauncher.launch(this) {
            while (generatedCount < totalCount) {
                delay(500)
                runOnUiThread {
                    binding.tvTipsNb.text = "正在生成第" + generatedCount + "/$totalCount" + " 条数据"
                }
            }
        }
    }

    /**
     * Unlike markHistory, one coroutine builds every bookmark in memory and writes them with a
     * single saveAll at the end.
     */
    private fun markBookmarks() {
        val nb3 = try {
            binding.etNb3.text.toString().toInt()
        } catch (e: Exception) {
            return
        }
        val nb4 = try {
            binding.etNb4.text.toString().toInt()
        } catch (e: Exception) {
            return
        }
        CoroutineLauncher.launch(this) {
            var daysAgo = 0
            val random = Random()
            val bookList = mutableListOf<BookmarkInfo>()
            for (daysAgoTime in TimeUtil.pastDayTimes(nb3)) {
                // The range is inclusive, so each day yields nb4 + 1 bookmarks, counts 0 through
                // nb4.
                for (count in 0..nb4) {
                    // Progress is posted only on every 10th record to limit UI updates; the values
                    // are copied into vals so the posted lambda shows this iteration's numbers.
                    if (count % 10 == 0) {
                        val daysAgoNb = daysAgo
                        val recodeNb = count
                        runOnUiThread {
                            binding.tvTipsMark.text =
                                "正在生成第${daysAgoNb}" + " 天,第${recodeNb}" + " 条数据"
                        }
                    }
                    // Picks a random search engine base link and appends 0 to 999 random letters,
                    // giving a distinct URL per record.
                    val sourceLink =
                        ThemeStorage.searchEngines[random.nextInt(
                            ThemeStorage.searchEngines.size
                        )].baseLink + randomLetters(random.nextInt(1000))
                    val iconBase64 = BrowserHelp.instance
                        .saveBitmapToFile(sourceLink, null).first
                    // Even counts get a title of up to 199 characters and odd counts up to 9; a
                    // random length of 0 still gives 2 characters, through randomChineseText.
                    val bookmarkInfo =
                        if (count % 2 == 0) {
                            randomChineseText(random.nextInt(200))
                        } else {
                            randomChineseText(random.nextInt(10))
                        }
                    val icInfo = BookmarkInfo(
                        null,
                        NewFolderDialog.buildTitle(
                            count,
                            bookmarkInfo
                        ),
                        sourceLink,
                        iconBase64, count + 1 + daysAgoTime, 0L, 1
                    )
                    bookList.add(
                        icInfo
                    )
                }
                daysAgo++
            }
            runOnUiThread {
                binding.tvTipsMark.text = "正在插入数据库"
            }
            BookmarkRepository.saveAll(bookList)
            runOnUiThread {
                binding.tvTipsMark.text = "生成完毕"
            }
        }


    }

    /**
     * Duplicates the row with the highest Id. The id is not copied and suffix is set to an empty
     * string. An empty table returns before the toast.
     */
    private fun copyHiddenFileRecord(it: View) {
        val resultList = PictureHandleTool.hiddernFileInfoDao
            .queryBuilder()
            .orderDesc(FileMaskInfoDao.Properties.Id)
            .limit(1)
            .list()

        val firstEverData = resultList.firstOrNull() ?: return
        firstEverData.let {
            val copy = FileMaskInfo().apply {
                fileName = it.fileName
                size = it.size
                cropPath = it.cropPath
                currentDir = it.currentDir
                duration = it.duration
                height = it.height
                iconRes = it.iconRes
                mimeType = it.mimeType
                originalDir = it.originalDir
                originalPath = it.originalPath
                rotate = it.rotate
                suffix = ""
                updateTime = it.updateTime
                width = it.width
                deletePath = it.deletePath
                currentPath = it.currentPath
            }
            PictureHandleTool.hiddernFileInfoDao.insert(copy)
        }
        ToastTool.showToastFromAnyThread("插入数据库成功")
    }

    /**
     * Runs on the IO dispatcher. It takes rows whose currentPath contains ".imghider/photo" and
     * skips rows whose file no longer exists. Each file is moved into a folder grouped by id /
     * 1000.
     */
    private fun onRelocateIconsClick(it: View) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val start = System.currentTimeMillis()
                val paths = PictureHandleTool.hiddernFileInfoDao
                    .queryBuilder().where(
                        FileMaskInfoDao.Properties.CurrentPath.like("%.imghider/photo%")
                    ).list()
                var count = 0
                paths.forEach {
                    val f = File(it.currentPath)
                    if (f.exists()) {
                        // Example: id 2500 gives "2" and a null id gives 0, so the target
                        // directory becomes ".../photo/Default2" or ".../photo/Default0", with no
                        // separator before the number.
                        val newDirName = it.id.let {
                            if (it != null) {
                                (it.div(1000)).toString()
                            } else {
                                0
                            }
                        }
                        it.currentDir = newDirName.toString()
                        FileUtilObject.createDirectory(
                            "/storage/emulated/0/imghider_test/photo/Default"
                                    + it.currentDir
                        )
                        val r = FileUtilObject.renameFileNoSuffix(
                            f,
                            "/storage/emulated/0/imghider_test/photo/Default"
                                    + it.currentDir,
                            f.name
                        )
                        // The row is updated only when the rename returns a file that exists. If
                        // it fails, the database keeps the old path, though currentDir was already
                        // changed on the in-memory object.
                        if (r != null && r.exists()) {
                            it.currentPath = r.absolutePath
                            PictureHandleTool.hiddernFileInfoDao.update(it)
                            count += 1
                        }
                    }
                }
                val end = System.currentTimeMillis()

            }
        }
    }

    /**
     * Builds records for each day in the slice and increments the shared counter once per record.
     * Titles alternate the other way from bookmarks: odd counts are long.
     */
    private fun generateHistoryRecords(daysAgoList: List<Long>, generateNb: Int) {

        val random = Random()
        val historyList = mutableListOf<History>()
        for (daysAgoTime in daysAgoList) {
            // Starts at 1, so count % 50 == 0 triggers flushes at records 50, 100 and so on within
            // each day.
            for (count in 1..generateNb) {
                generatedCount++

                val sourceLink = ThemeStorage.searchEngines[random.nextInt(
                    ThemeStorage.searchEngines.size
                )].baseLink + this.randomLetters(random.nextInt(1000))
                val iconBase64 = BrowserHelp.instance.saveBitmapToFile(sourceLink, null)
                val bookmarkInfo =
                    if (count % 2 != 0) {
                        randomChineseText(random.nextInt(200))
                    } else {
                        randomChineseText(random.nextInt(10))
                    }
                val icInfo = History(
                    null,
                    NewFolderDialog.buildTitle(
                        count,
                        bookmarkInfo
                    ),
                    sourceLink,
                    iconBase64.first as String,
                    count + daysAgoTime
                )
                historyList.add(icInfo)
                // save in batches of 50
                if (count % 50 == 0) {
                    HistoryRepository.saveAll(historyList)
                    historyList.clear()
                }

            }
        }

        // Writes whatever is left after the last flush; this may be an empty list.
        HistoryRepository.saveAll(historyList)
    }

    private fun randomChineseText(length: Int): String {
        val stringBuilder = StringBuilder()
        val random = Random()
        // A length of 0 or below is replaced by 2, so the result is never empty.
        val fixedLen = if (length > 0) length else 2
        for (i in 0 until fixedLen) {
            // nextInt(20902) returns 0 to 20901, so the code points run from 0x4E00 to 0x9FA5.
            // Each fits in one UTF-16 char, and abs has no effect here.
            val chineseChar = 0x4E00 + abs(random.nextInt(20902))
            stringBuilder.append(Character.toChars(chineseChar))
        }
        return stringBuilder.toString()
    }

    private fun randomLetters(length: Int): String {

        // 52 letters. A length of 0 gives an empty range, so an empty string is returned.
        val chars = ('a'..'z') + ('A'..'Z')
        return (1..length)
            .map { chars.indices.random().let { chars[it] } }
            .joinToString("")
    }

    private fun appendToRootFile(fileContent: String) {

        val f = File(
            filesDir,
            "rootDeFile2222.txt"
        )
        try {
            // The second argument true opens the file in append mode, so each call adds to the
            // existing contents of rootDeFile2222.txt in the app's files directory.
            val fileWriter = FileWriter(
                f,
                true
            )
            fileWriter.write(fileContent)
            fileWriter.close()
        } catch (e: IOException) {
            // write failures are ignored
        }
    }

    /**
     * Writes every key of the named MMKV instance to the root file. A key with a non-empty string
     * value and a key with a non-empty string set each produce a block framed by start and end
     * marker lines. An instance with no keys writes nothing.
     */
    private fun dumpMmkvFile(filePrefix: String) {
        val kv = MMKV.mmkvWithID(filePrefix)
        if (kv.allKeys().isNullOrEmpty()) {
            return
        }
        val sb = StringBuilder()
        kv.allKeys()?.forEach { key ->
            val s = kv.decodeString(key)
            if (!s.isNullOrEmpty()) {
                sb.append("mmkv文件解析 one key start name:$filePrefix key:$key value:").append('\n')
                    .append(s).append('\n')
                    .append("one key end").append('\n')
            }
            val sSet = kv.decodeStringSet(key)
            if (sSet != null && sSet.isNotEmpty()) {
                sb.append("mmkv文件解析 one key start name:$filePrefix key:$key value:").append('\n')
                    .append(sSet).append('\n')
                    .append("one key end").append('\n')
            }
        }
        val strLog = sb.toString()
        appendToRootFile(strLog)
    }

    // ==================== 点击回调 ====================

    private fun onBrowserClick(it: View) {
        T2Browser.start(this)
    }

    private fun onHao123OpenClick(it: View) {
        BrowserAc.startWithUrl(this, "www.hao123.com")
    }

    private fun onHao123LoadClick(it: View) {
        BrowserAc.startSearch(this, "www.hao123.com")
    }

    private fun onAdShowClick(it: View) {
        // Schedules a backup through ExternalCfg, despite the handler's name.
        ExternalCfg.obtain().scheduleBackup(this.context)
    }

    private fun onAdRewardClick(it: View) {
        // Restores the database through ExternalCfg, passing the no-op onEmptyAction as the
        // completion callback.
        ExternalCfg.obtain().restoreDB(this.context, ::onEmptyAction)
    }

    private fun onEmptyAction() {
    }

    private fun onAdHideClick(it: View) {
        // Clears the database directory through ExternalCfg.
        ExternalCfg.obtain().clearDatabaseDir(this.context)
    }

    private fun onKillProcessClick(it: View) {
        // Enqueues the worker with the "kill" argument and false as the last flag.
        BrireNorCheckService.enqueueLiveWorkerWithOpen(this, "kill", false)
    }

    /**
     * If the float is showing, it is dismissed. Otherwise the float is shown and this activity
     * finishes, leaving only the floating window.
     */
    private fun onFloatToggleClick(it: View) {
        if (EasyFloat.isShow()) {
            EasyFloat.dismiss()
        } else {
            TtFloatWindow.showFloat(this)
            finish()
        }
    }

    private fun onImportClick(it: View) {
        FirstImportDialog(this).show()
    }

    private fun onMarkHistoryClick(it: View) {
        markHistory()
    }

    private fun onMarkBookmarksClick(it: View) {
        markBookmarks()
    }
}

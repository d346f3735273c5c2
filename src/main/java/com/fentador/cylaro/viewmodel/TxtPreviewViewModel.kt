/*
 * Shows a text file page by page, reading it lazily in blocks of lines with a detected character
 * set. Construction checks the size limit, detects the encoding, starts a background line count
 * and requests the first page. readNextPage posts each next block to appendedPages. scrollToLine
 * reloads everything from the first line through the page holding a given line and posts it to
 * pages. Both reopen the file and rescan it from the start on every call, share currentPage, and
 * do nothing once fileTooLarge is set.
 */
package com.fentador.cylaro.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fentador.cylaro.tool.CustomMessageException
import com.fentador.cylaro.tool.LogUtils2
import org.mozilla.universalchardet.UniversalDetector
import io.sentry.Sentry
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TxtPreviewViewModel(val file: File) : ViewModel() {

    companion object {
        /**
         * Page n, counted from zero in currentPage, starts at line n * 1000.
         */
        const val linesPerPage = 1000

        /**
         * 150 MiB, that is 157,286,400 bytes; longer files are never detected, counted or paged.
         */
        const val maxFileSize = 150 * 1024 * 1024L

        @Suppress("UNCHECKED_CAST")
        fun createFactory(file: File): ViewModelProvider.Factory {
            return FileViewModelFactory(file)
        }

        private class FileViewModelFactory(private val file: File) :
            ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TxtPreviewViewModel(file) as T
            }
        }
    }

    /**
     * Set under the lock in readNextPage so only one page read runs at a time; it is cleared at
     * the end of that read without the lock.
     */
    var loading = false
    /**
     * Pages already delivered: readNextPage adds one per non-empty block, and scrollToLine sets it
     * to the page it loaded.
     */
    private var currentPage = 0
    /**
     * Set by an empty read; nothing here sets it back to true-free state once reached, so paging
     * stops from then on, scrolls included.
     */
    private var endReached = false

    /**
     * Holds the latest scroll so a newer request can cancel it.
     */
    private var scrollJob: Job? = null

    /**
     * True while scrollToLine loads; readNextPage returns without reading during that time.
     */
    var loadingState = MutableLiveData<Boolean>()

    val pages: MutableLiveData<List<String>> = MutableLiveData()

    val error = MutableLiveData<Throwable?>(null)

    val lineCount = MutableLiveData<Int>()

    /**
     * Each value holds only the block from the latest readNextPage, not everything shown.
     */
    val appendedPages: MutableLiveData<List<String>> = MutableLiveData()

    /**
     * Stays UTF-8 when detection returns null or throws.
     */
    private var encoding = "UTF-8"

    private var fileTooLarge = false

    // Opens the file with the detected encoding and hands its lines to the block
    private fun readLines(block: (Sequence<String>) -> Unit) {
        BufferedReader(
            InputStreamReader(FileInputStream(file), charset(encoding)),
            8192
        )
            .use { block.invoke(it.lineSequence()) }
    }

    init {
        runCatching {
            // If reading the length throws, runCatching swallows it and the file counts as within
            // the limit.
            if (file.length() > maxFileSize) {
                fileTooLarge = true
                error.postValue(FileTooLargeException())
            }
        }
        runCatching {
            if (!fileTooLarge) {
                // Runs on the constructing thread before any read is launched, so every readLines
                // call sees the detected charset.
                encoding = UniversalDetector.detectCharset(file) ?: "UTF-8"
                LogUtils2.logMessage("file encoding: $encoding")
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // These ten logged lines are decoded as UTF-8 whatever encoding was detected.
                BufferedReader(
                    InputStreamReader(file.inputStream(), Charsets.UTF_8),
                    8192
                )
                    .use {
                        it.lineSequence().take(10).forEach { line ->
                            LogUtils2.logMessage("file line: $line")
                        }
                    }
                val mark = TimeSource.Monotonic.markNow()
                readLines {
                    // Counting consumes the whole sequence, a full pass over the file.
                    val lineCount = it.count()
                    this@TxtPreviewViewModel.lineCount.postValue(lineCount)
                    LogUtils2.logMessage("file line count: $lineCount")
                }
                LogUtils2.logMessage("file line count time: ${mark.elapsedNow()}")
            }.exceptionOrNull()?.let { e ->
                // An unreadable file is treated like an oversized one: no further paging
                fileTooLarge = true
                e.printStackTrace()
                error.postValue(e)
                Sentry.captureException(
                    CustomMessageException(
                        e,
                        "获取txt文件行数失败，" + " 文件大小：${file.length()}"
                    )
                )
            }
        }
        // Starts at once, in parallel with the line count.
        readNextPage()
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun readNextPage(): Job {
        return viewModelScope.launch (Dispatchers.IO) {
            if (fileTooLarge) return@launch
            if (loadingState.value == true) return@launch
            synchronized(this@TxtPreviewViewModel) {
                if (loading || endReached) return@launch
                loading = true
            }
            val timeMark = TimeSource.Monotonic.markNow()
            LogUtils2.logMessage("readNextPage current end: $currentPage")
            // With currentPage 2, lastPageEndItem is 1999 and startLine 2000; with currentPage 0
            // it is -1, so startLine is 0.
            val lastPageEndItem = (currentPage * linesPerPage) - 1
            val startLine = if (lastPageEndItem < 0) 0 else lastPageEndItem + 1

            val result = runCatching {
                val lines = arrayListOf<String>()
                readLines {
                    // drop still reads each skipped line, so later pages take longer to reach.
                    it.drop(startLine)
                        .take(linesPerPage)
                        .toCollection(lines)
                }
                lines
            }
            result.onSuccess { lines ->
                if (lines.isNotEmpty()) {
                    currentPage++
                    appendedPages.postValue(lines)
                    endReached = false
                } else {
                    endReached = true
                }
            }
            result.exceptionOrNull()?.let { e ->
                e.printStackTrace()
                Sentry.captureException(
                    CustomMessageException(
                        e, "读取下一页失败，" +
                                " 文件大小：${file.length()}，" +
                                "当前页数：${currentPage}, " +
                                "每页行数：${linesPerPage}"
                    )
                )
            }
            LogUtils2.logMessage("readNextPage time: ${timeMark.elapsedNow()}")
            // Also reached after a failure; currentPage is unchanged then, so the next call
            // retries the same page.
            loading = false
        }
    }

    fun scrollToLine(line: Int) {
        // Cancelled before the size check so an older scroll cannot post after a newer request.
        scrollJob?.cancel()
        if (fileTooLarge) return
        scrollJob = viewModelScope.launch (Dispatchers.IO) {
            loadingState.postValue(true)
            val lineIndex = line
            val loadPage = lineIndex / linesPerPage + 1

            val mark = TimeSource.Monotonic.markNow()
            val result = runCatching {
                LogUtils2.logMessage("scrollToLine page: $loadPage, line: $lineIndex")
                val data = ArrayList<String>()
                // Loads every line from the start of the file up to the end of the target page
                readLines {
                    it.take(loadPage * linesPerPage).toCollection(data)
                }
                data
            }

            // A cancelled scroll posts nothing, leaving loadingState to the scroll that replaced
            // it.
            if (!isActive) return@launch
            result.onSuccess {
                if (it.isNotEmpty()) {
                    // The next readNextPage then continues at line loadPage * 1000.
                    currentPage = loadPage
                    pages.postValue(it)
                }
                LogUtils2.logMessage("scrollToLine data size: ${it.size}")
            }
            result.exceptionOrNull()?.let { e ->
                e.printStackTrace()
                error.postValue(e)
                Sentry.captureException(
                    CustomMessageException(
                        e, "打开指定行失败，" +
                                " 文件大小：${file.length()}，" +
                                "指定行数：${line}"
                    )
                )
            }
            LogUtils2.logMessage("scrollToLine time: ${mark.elapsedNow()}")
            loadingState.postValue(false)
        }
    }

}

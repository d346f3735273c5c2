/*
 * Collects the videos sniffed from the current browser page, lets the user choose, rename and file
 * them, and turns the chosen ones into download tasks. loadPage resets all state for a new page.
 * addVideos pushes natively sniffed results into a pending queue that one background consumer
 * drains, probing each URL over HTTP and with MediaMetadataRetriever to decide whether it goes to
 * the visible videoList or the hiddenVideoList. addJsVideos puts script-sniffed results straight
 * into videoList. Both paths end in refreshAfterSelect, which rebuilds the adapter, and
 * hideSubDialogs, which swaps an open loading or WebView-tips dialog for this one. On download,
 * goDown merges selections that share a link, builds LocalFilesInfo records for DownloadService,
 * and removes older tasks for the same links in the background.
 */
package com.fentador.cylaro.dialog.browser

import ui.browser.adapter2.VideoListAdapter as SniffVideoAdapter
import android.app.Activity
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.DataDeletedEvent as FileRemovedEvent
import events.BesselAnimationEvent as SniffDownloadEvent
import com.google.gson.Gson
import com.fentador.cylaro.R
import com.arialyy.aria.core.Aria
import com.fentador.cylaro.aria.m3u8download.download
import com.arialyy.aria.core.download.DownloadEntity
import com.fentador.cylaro.base.BaseDialog
import com.fentador.cylaro.data.WebsiteVideoInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.service.DownloadService
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.ContextUtils
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.NetworkChecker
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.explore.FileUtils
import com.fentador.cylaro.tool.apphelp.ThirdHelp
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher as Coroutine
import com.fentador.cylaro.tool.apphelp.FileHelp
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.picture.PictureHandleTool
import T9.PictureConstant
import app.context.click
import app.context.setStartDrawable
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.config.AppPreferences
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the Activity for permission requests, sub-dialogs and posting list updates back to the
 * main thread with runOnUiThread.
 */
class VideoDownDialog(private val activity: Activity) : BaseDialog(activity, R.style.ActionSheetDialog) {

    /**
     * isNone is true when loadPage resets the page and false once videoList gains entries through
     * either sniffing path.
     */
    interface StateListener {
        fun onStateChanged(isNone: Boolean)
    }

    /**
     * Only STATE_IDLE (set by loadPage) and STATE_SHOWN (set by show) are assigned in this class.
     */
    companion object {
        const val STATE_IDLE = 100
        const val STATE_SHOWN = 101
        const val STATE_ERROR = 102
    }

    /**
     * Sub-dialogs are built on first use. The init block already touches the rename, path-chooser
     * and WebView-tips dialogs, so those three exist from construction, while the loading and
     * folder dialogs wait until their getters are first called.
     */
    private val sniffManagerLazy = lazy { createSniffManager() }
    private val renameDialogLazy = lazy { createRenameDialog() }
    private val folderDialogLazy = lazy { createFolderDialog() }
    private val loadingDialogLazy = lazy { createLoadingDialog() }
    private val webkitTipsDialogLazy = lazy { createWebkitTipsDialog() }

    private val selectAllText: TextView
    private val titleText: TextView
    private val closeButton: ImageView
    private val downloadButton: TextView
    private val folderText: TextView
    private val recyclerView: RecyclerView
    private val folderLayout: RelativeLayout

    /**
     * Recomputed by updateSelectionCount from the adapter rows and flipped by the select-all
     * button.
     */
    var allChecked = false
    /**
     * videoList holds what the user sees. hiddenVideoList holds entries the probe rejected, kept
     * so the same video is not queued again. Copy-on-write lists can be iterated while another
     * thread appends without a ConcurrentModificationException.
     */
    private val videoList = CopyOnWriteArrayList<WebsiteVideoInfo>()
    private val hiddenVideoList = CopyOnWriteArrayList<WebsiteVideoInfo>()
    private val adapter = SniffVideoAdapter(activity)

    /**
     * Results from addVideos and addJsVideos are accepted only when their URL equals this value.
     */
    private var currentUrl = ""
    private var pageKey: String = ""
    var dialogState = STATE_IDLE
    /**
     * Raised only around the show call in hideSubDialogs, so the outdated-WebView check does not
     * reopen the tips dialog that was just dismissed.
     */
    private var skipWebkitTips = false

    private val jobList = mutableListOf<Coroutine<Unit>?>()
    /**
     * pendingQueue is filled by addVideos and drained by consumeQueueMp4. Its monitor also guards
     * reads and writes of consumeJob, and a null consumeJob means no consumer loop is running.
     */
    private val pendingQueue = ConcurrentLinkedQueue<WebsiteVideoInfo>()
    private var consumeJob: Coroutine<Unit>? = null

    private var downloadStateListener: StateListener? = null
    /**
     * Cleared for each page. goDown takes it from the first selected video, and adResultCoroutine
     * posts it with the download event.
     */
    var thumbnailUrl = ""

    fun setDownloadStateListener(l: StateListener) {
        downloadStateListener = l
    }

    /**
     * Order matters here. The consumer is cancelled before the queue is cleared so no stale item
     * from the old page is probed and added afterwards. The cancelled handle is not nulled, but
     * addVideos also checks isActive, so the next batch still starts a fresh loop. Calling
     * refreshAfterSelect with empty lists empties the adapter and dismisses this dialog.
     */
    fun loadPage(url: String) {
        thumbnailUrl = ""
        dialogState = STATE_IDLE
        downloadStateListener?.onStateChanged(true)
        cancelPendingTasks()
        pendingQueue.clear()
        currentUrl = url
        getLoadingDialog().setUrl(currentUrl)
        videoList.clear()
        hiddenVideoList.clear()
        refreshAfterSelect()
        pageKey = BrowserHelp.instance.getRegistrableDomain(url)
    }

    fun logSniffState() {
        TAG
    }

    /**
     * Results for any URL other than currentUrl are discarded. New items are queued only if
     * neither list already holds a matching video.
     */
    fun addVideos(url: String, list: List<WebsiteVideoInfo>) {
        TAG
        Gson().toJson(list)
        // isJs = false marks native results. filterVideos prefers isJs entries when two selections
        // share a link.
        list.forEach { it.isJs = false }
        if (currentUrl != url) {
            return
        }
        // 过滤掉已经在 videoList 或 hiddenVideoList 中的视频
        val filteredList = mutableListOf<WebsiteVideoInfo>()
        list.forEachIndexed { index, website ->
            if (!isAlreadyAdded(website)) {
                TAG
                filteredList.add(website)
            }
        }
        // Caps the backlog. Once 200 or more items are waiting they are all dropped before the new
        // batch is offered, so with 200 waiting and 3 new ones, only those 3 remain.
        if (pendingQueue.size >= 200) pendingQueue.clear()
        if (filteredList.isNotEmpty()) {
            filteredList.forEach { pendingQueue.offer(it) }
        }
        // ✅ 仅在 Job 为 null 或已终止时才启动新的消费循环
        synchronized(pendingQueue) {
            // isActive is false both for a loop that ended and for one cancelled by loadPage.
            if (consumeJob == null || !consumeJob!!.job.isActive) {
                // Only one consumer loop runs at a time. A running loop drains until it finds the
                // queue empty and clears consumeJob under the same lock, so it also picks up the
                // items offered above.
                consumptionQueueMp4()
            }
        }
    }

    /**
     * Script-sniffed results skip the probe and the queue and are checked only against videoList,
     * so an entry the native probe hid can still appear when a script reports it. Each new entry
     * gets its first URL preselected and file names assigned. Setting sniffIsSucByJs stops show
     * from warning about an outdated WebView later on.
     */
    fun addJsVideos(url: String, list: List<WebsiteVideoInfo>) {
        // ✅ 标记所有为 JS 类型
        list.forEach { it.isJs = true }
        if (currentUrl != url) {
            return
        }

        val filteredList = mutableListOf<WebsiteVideoInfo>()
        list.forEachIndexed { _, website ->
            // 已在 videoList 中的视频跳过
            if (videoList.none { it.videoSame(website) }) {
                markDefaultSelected(website)
                filteredList.add(website)
            }
        }
        if (filteredList.isNotEmpty()) {
            AppPreferences.sniffIsSucByJs = true
            videoList.addAll(filteredList)
            refreshAfterSelect()
            if (videoList.isNotEmpty()) {
                downloadStateListener?.onStateChanged(false)
                hideSubDialogs()
            }
        }
    }

    /**
     * Checks three gates in order. An outdated WebView with no earlier script success shows the
     * tips dialog. An excluded domain shows ErrorTipDialog. An empty list shows the loading
     * dialog. Only when all three pass does this dialog appear and dialogState become STATE_SHOWN.
     * hideSubDialogs later replaces the loading or tips dialog once videos arrive.
     */
    override fun show() {
        if (BrowserHelp.instance.isWebViewOutdated(activity) && !AppPreferences.sniffIsSucByJs && !skipWebkitTips) {
            TAG
            getWebkitTipsDialog().show()
            EventHelp.upload(context, "browser_sniff_tips_webkit_show")
            return
        }

        val key = BrowserHelp.instance.getRegistrableDomain(currentUrl)
        if (BrowserHelp.instance.isExcludedUrl(key)) {
            ErrorTipDialog(activity, ErrorTipDialog.TYPE_INFO, key).show()
            return
        }

        if (videoList.isEmpty()) {
            getLoadingDialog().show()
            return
        }

        super.show()
        dialogState = STATE_SHOWN
        EventHelp.upload(context, "browser_sniff_video_show", mapOf("status" to "suc", "video_num" to videoList.size))
    }

    /**
     * Does nothing while this dialog is already visible. An open loading or tips dialog is always
     * dismissed, but this dialog opens in its place only if videoList has entries. skipWebkitTips
     * is reset right after show, so later calls run the WebView check again.
     */
    private fun hideSubDialogs() {
        if (isShowing) return
        if (getLoadingDialog().isShowing) {
            getLoadingDialog().dismiss()
            if (videoList.isNotEmpty()) show()
        }
        if (getWebkitTipsDialog().isShowing) {
            getWebkitTipsDialog().dismiss()
            if (videoList.isNotEmpty()) {
                skipWebkitTips = true
                show()
                skipWebkitTips = false
            }
        }
    }

    /**
     * The views must be bound before the listeners and adapter that use them are set up.
     */
    init {
        setContentView(R.layout.dialog_video_down)
        selectAllText = findViewById(R.id.select_all_text)
        titleText = findViewById(R.id.title)
        closeButton = findViewById(R.id.close_button)
        downloadButton = findViewById(R.id.download_text)
        folderText = findViewById(R.id.folder_text)
        recyclerView = findViewById(R.id.recycler_view)
        folderLayout = findViewById(R.id.folder_layout)
        titleText.text = context.getString(R.string.str_select_video) + ":"

        selectAllText.click { onSelectAllClick(it) }
        closeButton.click { onCloseClick(it) }
        folderLayout.click { onFolderClick(it) }
        downloadButton.click { onDownloadClick(it) }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.bind(object : SniffVideoAdapter.OnItemActionListener {
            override fun onSelectChanged(position: Int, data: WebsiteVideoInfo) {
                updateSelectionCount()
            }

            // The current name is passed both as the initial text and as the request code, and the
            // validator below uses that code to find the row to rename.
            override fun onEditName(position: Int, data: WebsiteVideoInfo) {
                val dialog = getRenameDialog()
                dialog.showInput(data.name, data.name, title = context.getString(R.string.str_rename))
            }
        }, activity)

        // Renames only the first adapter row whose name equals the request code, so rows that
        // share a name keep the old name. It returns true even when nothing matches.
        getRenameDialog().setListener(object : InputTextDialog.InputValidator {
            override fun validate(content: String, requestCode: String): Boolean {
                adapter.mDataList.forEachIndexed { index, website ->
                    if (website.name == requestCode) {
                        // Update the name and notify the adapter
                        website.name = content
                        adapter.changeOneData(index)
                        return true // Stop searching once the item is found and updated
                    }
                }
                return true
            }
        })
        // The chosen folder's name is stored through FileHelp and shown here, and goDown reads it
        // back when it builds the save path.
        getSniffManager().setPathListener(object : ChoosePathDialog.OnPathChosenListener {
            override fun onFileChosen(file: File) {
                FileHelp.getInstance().setFolderName(file.name)
                folderText.text = file.name
            }
        })

        folderText.text = FileHelp.getInstance().getFolderName(activity)
        // Confirm opens the store page for the WebView package. Both buttons report which one was
        // tapped.
        getWebkitTipsDialog().setListener(object : BrowserDialog.SslWarningCallback {
            override fun onConfirm() {
                ThirdHelp.openAppInStore(activity, "com.google.android.webview")
                EventHelp.upload(context, "browser_sniff_tips_webkit_click", mapOf("type" to "repair"))
            }

            override fun onCancel() {
                EventHelp.upload(context, "browser_sniff_tips_webkit_click", mapOf("type" to "cancel"))
            }
        })

        BrowserHelp.instance.loadLocalFiles()
    }

    /**
     * Converts milliseconds to MM:SS without wrapping the minutes, so 3,725,000 ms gives 3725 s
     * and then "62:05".
     */
    fun formatDuration(duration: Long): String {
        val seconds = duration / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds) // 格式化为 MM:SS
    }

    /**
     * Makes sure the cover folder exists. A missing display name becomes a timestamp plus a random
     * id. Each URL without box_file_name gets one: box_type 0 uses a video_url prefix and the
     * extension of video_url, any other type uses an m3u8 prefix and the extension of m3u8_url,
     * each with 8 random characters. Existing names are kept, so calling it twice changes nothing.
     * goDown uses box_file_name for originalPath and as the fallback file name.
     */
    fun assignFileNames(info: WebsiteVideoInfo) {
        FileUtils.folder(FileUtils.browser_video_cover_path)
        if (info.name.isEmpty()) {
            info.name = "v_${System.currentTimeMillis()}_${AppHelp.getRandomId()}"
        }
        info.video_url_list?.forEach { u ->
            if (u.box_file_name.isEmpty()) {
                if (info.box_type == 0) {
                    u.box_file_name = "video_url_${AppHelp.randomAlphanumeric(8) + AppHelp.getUrlExtension(u.video_url)}"
                } else {
                    u.box_file_name = "m3u8_${AppHelp.randomAlphanumeric(8) + AppHelp.getUrlExtension(u.m3u8_url)}"
                }
            }
        }
    }

    /**
     * Without storage permission it only requests it and returns, so the user has to tap again.
     * goDown runs asynchronously, and its Boolean result decides what adResultCoroutine does.
     */
    private fun onDownloadClick(it: TextView) {
        EventHelp.upload(context, "browser_sniff_video_click", mapOf("type" to "download"))
        if (!PermissionHelper.hasStoragePermission(activity)) {
            PermissionHelper.requestStoragePermission(activity, 0)
            return
        }
        Coroutine.async {
            goDown()
        }.onSuccess { ok ->
            adResultCoroutine(ok)
        }
    }

    /**
     * The numerator counts selected adapter rows and the denominator is videoList.size, which
     * match after refreshAfterSelect; 2 of 5 chosen shows "2/5". With an empty list, 0 == 0, so
     * allChecked becomes true.
     */
    private fun updateSelectionCount() {
        allChecked = adapter.mDataList.filter { it.select }.size == adapter.mDataList.size
        selectAllText.setStartDrawable(if (allChecked) R.drawable.radio_checked else R.drawable.icon_select_all)
        selectAllText.text = "${activity.getString(R.string.select)} ${adapter.mDataList.count { it.select }}/${videoList.size}"
    }

    /**
     * For pages whose URL contains .tiktok.com, every URL variant's select flag is set to its
     * no_watermark value. This overrides the first-variant default from markDefaultSelected and is
     * applied again on every refresh. The dialog dismisses itself whenever videoList is empty.
     */
    private fun refreshAfterSelect() {
        adapter.clearAll()
        if (currentUrl.contains(".tiktok.com")) {
            videoList.forEach { w ->
                w.video_url_list?.forEach {
                    it.select = it.no_watermark
                }
            }
        }
        adapter.addData(videoList)
        updateSelectionCount()
        if (videoList.isEmpty()) dismiss()
    }

    private fun onSelectAllClick(it: TextView) {
        allChecked = !allChecked
        adapter.selectAll(allChecked)
        updateSelectionCount()
        if (allChecked) EventHelp.upload(context, "browser_sniff_video_click", mapOf("type" to "check_all"))
    }

    private fun onCloseClick(it: ImageView) {
        dismiss()
        EventHelp.upload(context, "browser_sniff_video_click", mapOf("type" to "close"))
    }

    private fun onFolderClick(it: RelativeLayout) {
        getSniffManager().show()
        EventHelp.upload(context, "browser_sniff_video_click", mapOf("type" to "swich_folder"))
    }

    private fun createSniffManager(): ChoosePathDialog {
        return ChoosePathDialog(activity, PictureConstant.ACTION_TYPES[1])
    }

    private fun createRenameDialog(): InputTextDialog {
        return InputTextDialog(activity)
    }

    private fun createFolderDialog(): InputTextDialog {
        return InputTextDialog(activity)
    }

    private fun createLoadingDialog(): LoadingDialog {
        return LoadingDialog(activity)
    }

    private fun createWebkitTipsDialog(): BrowserDialog {
        return BrowserDialog(activity, BrowserDialog.TYPE_PAGE)
    }

    private fun getRenameDialog(): InputTextDialog = renameDialogLazy.value
    private fun getSniffManager(): ChoosePathDialog = sniffManagerLazy.value
    fun getFolderDialog(): InputTextDialog = folderDialogLazy.value
    fun getLoadingDialog(): LoadingDialog = loadingDialogLazy.value
    private fun getWebkitTipsDialog(): BrowserDialog = webkitTipsDialogLazy.value

    /**
     * Runs only after tasks were created. It clears all selections, dismisses the dialog, posts
     * the download event with thumbnailUrl, shows an interstitial and sets operateDatabaseDB. A
     * false result leaves the dialog open so the user can change the selection.
     */
    private fun adResultCoroutine(ok: Boolean) {
        if (ok) {
            allChecked = false
            adapter.selectAll(false)
            updateSelectionCount()
            dismiss()
            EventBus.getDefault().post(SniffDownloadEvent(0, thumbnailUrl))
            InterstitialAdManager.getInstance().showAd(activity, "ad_insert_sniff_show")
            AppPreferences.operateDatabaseDB = true
        }
    }

    /**
     * Creates download tasks for the selected videos and starts the download service.
     *
     * @return True if at least one task was created, false otherwise.
     */
    private suspend fun goDown(): Boolean {
        // An empty base path stops the download before any task is built.
        val appDownloadVideoPath = PictureHandleTool.getAppDownloadVideoPath(ContextUtils.getContext())
        if (appDownloadVideoPath.isEmpty()) {
            TAG
            EventHelp.upload(context, "browser_sniff_video_creat", mapOf("result" to "fail", "except" to "AppDownloadVideoPath isEmpty"))
            return false
        }
        // Ensure the base video save folder exists
        FileUtils.folder(appDownloadVideoPath)
        // The folder name is read once, so the whole batch lands in the same folder.
        val folderName = FileHelp.getInstance().getFolderName(activity)

        val localFilesInfoList = ArrayList<LocalFilesInfo>()
        // The LinkedHashSet drops repeated links and keeps their first-seen order for the cleanup
        // pass.
        val cacheUrlList: MutableSet<String> = LinkedHashSet<String>()
        val audioUrlList = ArrayList<String>()

        // Take the selected videos from the adapter and drop entries sharing the same link
        val sList = adapter.mDataList.filter { it.select }
        LogUtils2.logMessage("video,,sList,${sList.size} ,,")
        // filterVideos keys each video by every selected URL, so a video with two selected
        // variants can come back twice. distinct removes such repeats by equals.
        val fList = filterVideos(sList).distinct()
        LogUtils2.logMessage("video,,fList,${fList.size} ,,")
        fList.forEachIndexed { i, info ->
            if (info.select) {
                // Set thumbnailUrl from the first relevant selected video if not already set
                if (thumbnailUrl.isNullOrEmpty()) {
                    thumbnailUrl = info.thumbnail_url
                }

                // 遍历 video_url_list，查找第一个 select == true 的元素
                val list = info.video_url_list
                // Only the first selected variant of each video becomes a task. A video with no
                // selected variant is deselected and produces nothing.
                val urlList = list?.find { it.select }
                if (urlList != null) {
                    // Build the save folder for the current folder name
                    val url = FileUtil.ensureDirectory(File("${PictureConstant.VIDEO_PATH}${File.separator}$folderName${File.separator}"))
                    val videoFolderPath = url.path
                    // Determine the primary download link (mp4 or m3u8)
                    val downloadUrl = urlList.video_url.ifEmpty { urlList.m3u8_url }
                    cacheUrlList.add(downloadUrl)
                    val localFilesInfo = LocalFilesInfo()

                    info.audio_url_list?.let {
                        if (it.isNotEmpty()) {
                            // Picks the audio track whose group_id equals the variant's audio_id.
                            // When none matches, cacheUrl is set to an empty string, and that
                            // value is still added to audioUrlList.
                            localFilesInfo.cacheUrl = info.audio_url_list?.firstOrNull { it.group_id == urlList.audio_id }?.url ?: ""
                            audioUrlList.add(localFilesInfo.cacheUrl)
                        }
                    }
                    localFilesInfo.source = 2
                    // Populate LocalFilesInfo object
                    localFilesInfo.height = info.height
                    localFilesInfo.width = info.width
                    localFilesInfo.cover = info.thumbnail_url
                    localFilesInfo.duration = info.video_duration_l // Use Long version for duration
                    localFilesInfo.downloadLink = downloadUrl
                    localFilesInfo.websiteLinks = info.web_url
                    localFilesInfo.createTimestamp = System.currentTimeMillis()
                    localFilesInfo.suffix = AppHelp.getUrlExtension(downloadUrl)
                    localFilesInfo.downloadStatus = 3
                    localFilesInfo.currentParentDir = videoFolderPath // video type, save_path as current parent directory
                    localFilesInfo.originalPath = appDownloadVideoPath + urlList.box_file_name // Path in original folder
                    localFilesInfo.originalDir = appDownloadVideoPath
                    localFilesInfo.fileName = if (info.name.isNullOrEmpty()) urlList.box_file_name else info.name.trim()
                    // Millisecond time plus 8 random characters, so two tasks created in the same
                    // millisecond still differ.
                    localFilesInfo.linkageTaskId = "${System.currentTimeMillis()}_${AppHelp.randomAlphanumeric(8)}" // Unique ID for the download task
                    localFilesInfo.isSelected = false // Initially not selected
                    localFilesInfo.definition = urlList.quality
                    localFilesInfo.reqHeaders = Gson().toJson(info.getRequestHeaders())
                    localFilesInfo.fileType = ImportType.VIDEO
                    localFilesInfo.isCopy = false
                    localFilesInfoList.add(localFilesInfo)
                } else {
                    info.select = false
                }
            }
        }

        // With no tasks it shows a toast and returns false, so adResultCoroutine leaves the dialog
        // open.
        if (localFilesInfoList.isEmpty()) {
            TAG
            ToastTool.showToastFromAnyThread(context.getString(R.string.str_resource_capture_failed))
            return false
        }
        // Remove old audio downloads and unfinished tasks that use the same links
        Coroutine.async {
            downloadClickCoroutine(audioUrlList, cacheUrlList, appDownloadVideoPath)
        }

        // Convert the list to JSON and start download service
        Gson().toJson(localFilesInfoList)
        DownloadService.startDownload(activity, localFilesInfoList)

        // These branches only choose which analytics event is sent. The tasks are started and true
        // is returned in all three cases.
        if (AppPreferences.isDownloadOnlyThroughWiFi && !NetworkChecker.isWifiOrEthernet(activity)) {
            EventHelp.upload(context, "browser_sniff_video_creat", mapOf(
                "result" to "suc",
                "task_num" to localFilesInfoList.size,
                "except" to "only_wifi",
                "folder" to folderName,
            ))
        } else if (!NetworkChecker.isOnline(activity)) {
            EventHelp.upload(context, "browser_sniff_video_creat", mapOf("result" to "fail", "except" to "NoNetwork"))
        } else {
            EventHelp.upload(context, "browser_sniff_video_creat", mapOf("result" to "suc", "task_num" to localFilesInfoList.size, "folder" to folderName))
        }
        return true
    }

    /**
     * For each audio link it removes the m3u8 download named "_haudiot_.m3u8" under videoPath. For
     * each video link, every unfinished Aria task whose url or realUrl matches is stopped, its
     * record removed and then cancelled. The stored file row with that download link then has its
     * files deleted and its row removed, and a removal event is posted on the main thread.
     * Exceptions are caught for each link, so one failing link does not block the rest.
     */
    private suspend fun downloadClickCoroutine(
        selectedAudio: MutableList<String>,
        selectedVideo: MutableSet<String>,
        videoPath: String,
    ) {
        selectedAudio.forEach {
            GlobalScope.download(it, "_haudiot_.m3u8", videoPath).remove(true)
        }
        // A null Aria handle falls back to an empty list, which makes the video loop a no-op.
        val allNotCompleteTask = Aria.download(this)?.allNotCompleteTask ?: ArrayList<DownloadEntity>()
        selectedVideo.forEach { link ->
            try {
                allNotCompleteTask.forEach { entity ->
                    if (entity.url == link || entity.realUrl == link) {
                        Aria.download(this).load(entity.id).ignoreCheckPermissions().stop()
                        Aria.download(this).load(entity.id).ignoreCheckPermissions().removeRecord()
                        Aria.download(this).load(entity.id).ignoreCheckPermissions().cancel()
                        val info = appDb.localFilesInfoDao.queryDownloadLink(link)
                        if (info != null) {
                            FileUtilObject.deleteFilesByPath(info.currentPath)
                            appDb.localFilesInfoDao.deleteByDownloadLink(link)
                            withContext(Dispatchers.Main) {
                                EventBus.getDefault().post(FileRemovedEvent(info))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Preselects the first URL variant so a new entry is downloadable without any user action.
     */
    fun markDefaultSelected(info: WebsiteVideoInfo) {
        info.video_url_list?.firstOrNull()?.select = true
        assignFileNames(info)
    }

    /**
     * Only entries without a thumbnail are probed, using the first variant's video_url, or an
     * empty string when there is none. Entries that already have a thumbnail return false without
     * a network call.
     */
    suspend fun prepareVideo(info: WebsiteVideoInfo): Boolean {
        if (info.thumbnail_url.isNotEmpty()) {
            return false
        }
        val url = info.video_url_list?.firstOrNull()?.video_url ?: ""
        return getVideoCover(url, info)
    }

    /**
     * The probe inside blocks the calling thread with network and decoder work.
     */
    suspend fun getVideoCover(videoUrl: String, website: WebsiteVideoInfo): Boolean = coroutineScope {
        videoCoverCoroutine(videoUrl, website)
    }

    /**
     * Works in two phases. A HEAD request reads the length and content type; a failure there is
     * swallowed and leaves both empty. MediaMetadataRetriever then reads the duration, dimensions
     * and a frame, saves the frame as the cover and fills in the entry's fields, even if the
     * result ends up false.
     */
    private fun videoCoverCoroutine(videoUrl: String, website: WebsiteVideoInfo): Boolean {
        var size = ""
        var mType: String? = ""
        try {
            val connection = URL(videoUrl).openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.connect()
            // 小于 100KB 的资源不当作视频
            if (connection.contentLength in 0..102400) {
                TAG
                PictureConstant.formatFileSize(connection.contentLength.toLong())
                return false
            }
            // A length of 5,000,000 bytes passes the check and is formatted. -1 means the server
            // sent no length, which leaves size empty.
            if (connection.contentLength >= 0) size = PictureConstant.formatFileSize(connection.contentLength.toLong())
            mType = connection.contentType
        } catch (e: Exception) {
            TAG
            e.message
        }
        var ok = false
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoUrl, HashMap<String, String>())
            val dur = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            var duration = 0L
            // Milliseconds become whole seconds, so "125400" becomes 125. A value too large for
            // Int throws NumberFormatException, and the catch below turns that into false.
            if (!dur.isNullOrEmpty() && dur.toInt() > 0) {
                duration = dur.toLong() / 1000
            }
            val wid = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val width = if (!wid.isNullOrEmpty()) wid.toInt() else 0
            val hei = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val height = if (!hei.isNullOrEmpty()) hei.toInt() else 0
            val quality = getResolutionLabel(width, height)
            val frame = retriever.frameAtTime
            TAG
            // frame may be null. Only the first element of the returned pair is kept, as the cover
            // path.
            val coverUrl = BrowserHelp.instance.saveBitmapToFile(videoUrl, frame, FileUtils.browser_video_cover_path).first
            website.height = height
            website.width = width
            website.video_duration_l = duration
            website.thumbnail_url = coverUrl
            website.video_url_list?.firstOrNull()?.let {
                it.size = size
                it.quality = quality
            }
            SentryLogcatAdapter.e("getVideoCover: ", "mType=$mType")
            // When a content type is known, anything containing "audio" is rejected. Otherwise a
            // size, a frame or a resolution label is enough for the video to count as valid.
            if (!mType.isNullOrEmpty()) {
                if (!mType.contains("audio") && (size.isNotEmpty() || frame != null || quality.isNotEmpty())) {
                    ok = true
                }
            } else if (size.isNotEmpty() || frame != null || quality.isNotEmpty()) {
                ok = true
            }
        } catch (e: Exception) {
            TAG
            e.message
        } finally {
            // Release failures are swallowed so they cannot replace the computed result.
            runCatching { retriever.release() }
        }
        return ok
    }

    /**
     * Both sides must reach the landscape thresholds. A portrait 1080x1920 video fails 1920 and
     * 1280 on width, then meets 854x480, so it is labeled "480p". Anything below 256x144 gets "".
     */
    fun getResolutionLabel(w: Int, h: Int): String = when {
        w >= 7680 && h >= 4320 -> "8K"
        w >= 3840 && h >= 2160 -> "4K"
        w >= 1920 && h >= 1080 -> "1080p"
        w >= 1280 && h >= 720 -> "720p"
        w >= 854 && h >= 480 -> "480p"
        w >= 640 && h >= 360 -> "360p"
        w >= 426 && h >= 240 -> "240p"
        w >= 256 && h >= 144 -> "144p"
        else -> ""
    }

    /**
     * Cancels the consumer loop and any still-active job in jobList.
     */
    fun cancelPendingTasks() {
        consumeJob?.cancel() // ✅ 停止旧循环，释放资源
        for (job in jobList) {
            if (job != null && job.job.isActive) {
                job.cancel()
            }
        }
    }

    /**
     * addVideos calls this only while holding the pendingQueue lock and after finding no active
     * loop.
     */
    fun consumptionQueueMp4() {
        consumeJob = Coroutine.async {
            consumeQueueMp4()
        }
    }

    private suspend fun consumeQueueMp4() {
        // The emptiness test and clearing consumeJob happen together under the lock, so an item
        // offered at the same moment is either polled here or starts a new loop in addVideos. A
        // null poll after loadPage clears the queue simply re-checks.
        while (synchronized(pendingQueue) { pendingQueue.isNotEmpty() || run { consumeJob = null; false } }) {
            TAG
            val list = pendingQueue.size
            val info = pendingQueue.poll() ?: continue
            // 🔹 再次检查是否已存在，以防在入队后被其他线程添加
            if (isAlreadyAdded(info)) {
                TAG
                continue
            }

            // Items are handled one at a time, and each probe finishes before the next poll.
            markDefaultSelected(info)
            addToListSafely(info)
        }
    }

    /**
     * The adapter and dialogs are touched only through runOnUiThread, because the probe runs off
     * the main thread.
     */
    private suspend fun addToListSafely(info: WebsiteVideoInfo) {
        val ok = prepareVideo(info)
        addVideoTo(info, ok)
        activity.runOnUiThread { afterVideoAdded() }
    }

    /**
     * Duplicates are judged by videoSame against both lists, so hidden entries also block
     * re-adding.
     */
    fun isAlreadyAdded(info: WebsiteVideoInfo): Boolean {
        // 判断是否在 videoList
        var isVideoInList = videoList.any { it.videoSame(info) }
        // 判断是否在 hiddenVideoList
        if (!isVideoInList) {
            isVideoInList = hiddenVideoList.any { it.videoSame(info) }
        }
        return isVideoInList
    }

    private fun afterVideoAdded() {
        refreshAfterSelect()
        if (videoList.isNotEmpty()) {
            downloadStateListener?.onStateChanged(false)
            hideSubDialogs()
        }
    }

    /**
     * A failed or skipped probe sends the entry to hiddenVideoList, where it still counts for
     * duplicate checks.
     */
    private fun addVideoTo(info: WebsiteVideoInfo, w: Boolean) {
        if (w) videoList.add(info)
        else {
            TAG
            hiddenVideoList.add(info)
        }
    }

    /**
     * Groups selected variants by m3u8_url, or by video_url when m3u8_url is empty, and keeps one
     * video per group: the first with isJs, otherwise the first seen. If a native entry A and a
     * script entry B select the same m3u8, B is kept. mutableMapOf keeps insertion order, so the
     * result follows first appearance.
     */
    fun filterVideos(originalList: List<WebsiteVideoInfo>): List<WebsiteVideoInfo> {
        val videoUrlMap: MutableMap<String, MutableList<WebsiteVideoInfo>> = mutableMapOf()
        // 🔹 第一次遍历：按 m3u8_url（为空时用 video_url）分组
        originalList.forEach { website ->
            website.video_url_list?.forEach { url ->
                if (url.select) {
                    val key = if (url.m3u8_url.length > 0) url.m3u8_url else url.video_url
                    LogUtils2.logMessage("video,,key,${key} ,,")
                    if (videoUrlMap.containsKey(key)) {
                        LogUtils2.logMessage("video,,存在key 往key中添加数据 ,,")
                        videoUrlMap[key]?.add(website)
                    } else {
                        LogUtils2.logMessage("video,,不存在key 直接添加到list ,,")
                        videoUrlMap[key] = mutableListOf(website)
                    }
                }
            }
        }

        LogUtils2.logMessage("video,,videoUrlMap,${videoUrlMap.size} ,, $videoUrlMap ,,")

        // 🔹 第二次遍历：执行过滤逻辑
        val filteredList = mutableListOf<WebsiteVideoInfo>()
        videoUrlMap.forEach { (url, websites) ->
            if (websites.size == 1) {
                // case 1：只有一个，直接加入
                filteredList.add(websites.first())
            } else {
                // case 2：多个，优先选择 isJs == true 的
                val jsVersion = websites.find { it.isJs }
                if (jsVersion != null) {
                    filteredList.add(jsVersion)
                } else {
                    // 没有 js 的，保留第一个
                    filteredList.add(websites.first())
                }
            }
        }
        LogUtils2.logMessage("video,,filteredList,${filteredList} ,,")
        return filteredList
    }

    /**
     * 解析重定向：仅处理 upskirt.tv 链接的 301/302/303 跳转
     */
    suspend fun resolveRedirects(originalUrl: String): String = coroutineScope {
        resolveRedirectsCoroutine(originalUrl)
    }

    /**
     * Only URLs containing the hard-coded host are followed; any other URL is returned unchanged.
     * It sends Range bytes=0- with automatic redirects turned off. On 301, 302 or 303, a
     * protocol-relative Location gets an https: prefix and is returned without being followed
     * further, and any other Location is resolved recursively. Any other status returns the
     * original URL, and the connection is closed in finally.
     */
    private suspend fun resolveRedirectsCoroutine(originalUrl: String): String {
        if (!originalUrl.contains("upskirt.tv")) {
            return originalUrl
        }
        val connection = URL(originalUrl).openConnection() as HttpURLConnection
        try {
            connection.setRequestProperty("Range", "bytes=0-")
            connection.instanceFollowRedirects = false
            connection.connect()
            val responseCode = connection.responseCode
            TAG
            return when (responseCode) {
                301, 302, 303 -> {
                    val location = connection.getHeaderField("Location")
                    TAG
                    if (location!!.startsWith("//")) {
                        "https:$location"
                    } else {
                        resolveRedirects(location)
                    }
                }
                else -> {
                    TAG
                    originalUrl
                }
            }
        } finally {
            connection.disconnect()
        }
    }
}

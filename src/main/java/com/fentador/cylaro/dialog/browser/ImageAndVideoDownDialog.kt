/*
 * Collects the images and videos found on the current web page, caches them, shows them in a
 * three-column grid and turns the user's selection into copy and download tasks. Page data arrives
 * through appendImages, enqueueImages or addNewImages. The last two run in coroutines
 * (startConsumingQueue, startCache) that fetch each item through CacheManager, keep only items
 * wider and taller than 100 in allImages, and push allImages to the adapter on the main thread.
 * loadUrl must run whenever the page changes: it sets currentUrl, which the add methods compare
 * against, and it clears every list and job. goDown builds LocalFilesInfo records and passes
 * images to DownloadService.startImageCopy and videos to DownloadService.startDownload.
 */
package com.fentador.cylaro.dialog.browser

import ui.browser.adapter2.ImageListAdapter as ImageAndVideoListAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fentador.cylaro.tool.picture.BigBinder as LocalFilesBinder
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseDialog
import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.service.DownloadService
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.NetworkChecker
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.cache.ImageLoader as CacheManager
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.explore.FileUtils
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.fentador.cylaro.tool.apphelp.FileHelp
import com.fentador.cylaro.tool.apphelp.ThirdHelp
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.widget.banner.util.BannerUtils
import app.config.AppPreferences
import T9.PictureConstant
import decoration.GridItemDecoration2
import com.fentador.cylaro.tool.dpToPx
import app.context.gone
import app.context.setClickListenerWithInterval
import app.context.setStartDrawable
import app.context.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The lint suppression covers the setText calls that build labels by string concatenation, such as
 * the selection count and folder name.
 */
@SuppressLint("SetTextI18n")
class ImageAndVideoDownDialog(private val activity: Activity) : BaseDialog(activity, R.style.DialogBorderLess) {

    /**
     * Flipped by the select-all click, and recomputed from the adapter items by updateSelectState,
     * so it follows selections made row by row too.
     */
    private var allSelected = false // 全选状态

    // State Listener
    private var listener: StateListener? = null

    // Job
    private var jobQueue: CoroutineLauncher<Unit>? = null
    /**
     * startCache cancels and replaces this launcher on every call, so one pending-image pass runs
     * at a time; jobQueue above holds the queue consumer, and show() reads whether that consumer
     * is still active.
     */
    private  var job: CoroutineLauncher<Unit>? = null

    // 对话框
    val saveDialog by lazy { createSaveDialog() }
    /**
     * Although lazy, it is built during construction, because setupAdapter attaches its validator.
     */
    private val renameDialog by lazy { createRenameDialog() }
    /**
     * show() opens this instead of the list while the WebView is outdated and no images have come
     * through addNewImages.
     */
    val sniffTipsDialog by lazy { createSniffDialog() }

    /**
     * Written only by loadUrl. Until that runs it stays empty, so enqueueImages and addNewImages
     * drop lists tagged with any non-empty URL.
     */
    private var currentUrl: String = ""
    private var parsedUrl = ""
    /**
     * Reset to STATE_INITIAL by loadUrl; appendImages and show() set STATE_LOADED.
     */
    var loadState = STATE_INITIAL
    // 所有图片的容器
    private val allImages: MutableList<WebsiteImageInfo> = CopyOnWriteArrayList()
    /**
     * allImages above is a copy-on-write list, so loops such as isDuplicate iterate a snapshot
     * while cache coroutines add to it. historyImages is checked by isDuplicate together with
     * allImages and is cleared on each loadUrl.
     */
    private val historyImages = mutableListOf<WebsiteImageInfo>()
    /**
     * True only around the show() call in refreshSniffTips, so that call skips the
     * outdated-WebView redirect.
     */
    private var skipWebkitTips = false
    /**
     * cancelJobs cancels each entry that is still active.
     */
    private val jobs = mutableListOf<CoroutineLauncher<Unit>?>()
    /**
     * Filled by enqueueImages and drained by the coroutine from startConsumingQueue. It is cleared
     * when the page URL changes and whenever it already holds 200 entries.
     */
    private val imageQueue = ConcurrentLinkedQueue<WebsiteImageInfo>()

    /**
     * Must stay ahead of the view properties below: they call findViewById in declaration order,
     * and before setContentView they would find nothing.
     */
    init {
        setContentView(R.layout.diy_bottom_dialog_browser_auido)
    }

    // UI Components
    private val selectAll: TextView = findViewById(R.id.select_all)
    private val selectCount: TextView = findViewById(R.id.select_count)
    private val btnExit: ImageView = findViewById(R.id.btn_exit)
    private val startDown: TextView = findViewById(R.id.start_down)
    private val folderPath: TextView = findViewById(R.id.folder_path)
    private val rvAudio: RecyclerView = findViewById(R.id.rv_audio)
    private val folderPathLl: RelativeLayout = findViewById(R.id.rl_folder_path)
    private val txtTips: TextView = findViewById(R.id.txt_tips)
    private val txtNoData: TextView = findViewById(R.id.txt_nodata)
    /**
     * Progress animation; startCache hides it 500 ms after the last pending item is handled, or at
     * once when caching throws.
     */
    private val animationView: LottieAnimationView = findViewById(R.id.animation)
    /**
     * Made visible by updateButtons only when the list holds only images or only videos, the cases
     * where a folder can be chosen.
     */
    private val ivFolder: ImageView = findViewById(R.id.iv_folder)

    /**
     * Assigned in setupAdapter from the second init block; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageListAdapter: ImageAndVideoListAdapter

    // 初始化配置
    init {
        // Runs after every view property is bound. setupAdapter also creates the lazy rename, save
        // and sniff dialogs by attaching their listeners.
        initViews()
        setupClickListeners()
        setupAdapter()
        folderPath.text = "Default"
        BrowserHelp.instance.loadLocalFiles()
    }

    /**
     * Cleared by loadUrl; goDown fills it with the thumbnail of the first selected video when it
     * is empty.
     */
    var videoImgUrl = ""    // 视频封面地址
    /**
     * Items from addNewImages whose image_url is not yet listed. Entries stay until loadUrl clears
     * them, so each startCache pass walks the whole list again.
     */
    var pendingImages: MutableList<WebsiteImageInfo> = mutableListOf()
    /**
     * enqueueImages queues new items only while this is true; loadUrl sets it, and so does any
     * cached item too small to keep.
     */
    var autoLoad = true
    /**
     * Set in show() from the current URL and sent with each sniff event.
     */
    var socialType:String = ""  // 资源来源

    /**
     * Sets the button labels and hides the tips, no-data text and folder icon; the grid gets 45 dp
     * padding at the top and 135 dp at the bottom.
     */
    private fun initViews() {
        selectCount.text = "${context.getString(R.string.number_selected)}:"
        startDown.text = activity.getString(R.string.download)
        startDown.isEnabled = true
        txtTips.gone()
        txtNoData.gone()
        ivFolder.gone()

        // 设置RecyclerView的内边距
        rvAudio.setPadding(0, dpToPx(45).toInt(), 0, dpToPx(135).toInt())
    }

    /**
     * Each listener casts the clicked view back to the type it was registered on.
     */
    private fun setupClickListeners() {
        selectAll.setClickListenerWithInterval { onSelectAllClick(it as TextView) }
        btnExit.setClickListenerWithInterval { onCloseClick(it as ImageView) }
        startDown.setClickListenerWithInterval { onStartClick(it as TextView) }
    }

    /**
     * The two casts hold while the RecyclerView keeps its default DefaultItemAnimator. Turning off
     * change animations and setting changeDuration to 0 makes notifyItemChanged redraw a row in
     * place rather than cross-fading it.
     */
    private fun setupAdapter() {
        imageListAdapter = ImageAndVideoListAdapter()
        (rvAudio.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (rvAudio.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvAudio.itemAnimator?.changeDuration = 0L

        // Three items per row, spaced by a 7 dp decoration.
        rvAudio.layoutManager = GridLayoutManager(activity, 3)
        rvAudio.addItemDecoration(
            GridItemDecoration2(
                BannerUtils.dp2px(7F),
                false
            )
        )
        rvAudio.adapter = imageListAdapter

        // 设置监听器
        imageListAdapter.setListener(object : ImageAndVideoListAdapter.SelectionListener {
            // Called when a row's selection is toggled; it refreshes the select-all icon and the
            // count.
            override fun onSelected(data: WebsiteImageInfo) {
                updateSelectState()
            }
        }, activity)

        // flag carries the old name. The first item with that name takes the new name, and only
        // its row is rebound with payload 0. The method returns true whether or not a match is
        // found, so every input is accepted.
        renameDialog.setListener(object : InputTextDialog.InputValidator {
            override fun validate(input: String, flag: String): Boolean {
                imageListAdapter.items?.forEachIndexed { index, item: WebsiteImageInfo ->
                    if (item.name == flag) {
                        item.name = input; imageListAdapter.notifyItemChanged(
                        index, 0)
                        return true
                    }
                }
                return true
            }
        })

        // A folder picked here is stored with setCurrentDirName, the same setter onFolderClick
        // uses when the list holds images.
        saveDialog.setPathListener(object : ChoosePathDialog.OnPathChosenListener {
            override fun onFileChosen(file: File) {
                FileHelp.getInstance().setCurrentDirName(file.name)
                folderPath.text = file.name
            }
        })

        folderPathLl.setClickListenerWithInterval { onFolderClick(it as RelativeLayout) }

        // Confirm opens the store page for the system WebView package. Confirm and cancel each log
        // the same event with a different type.
        sniffTipsDialog.setListener(object : BrowserDialog.SslWarningCallback {
            override fun onConfirm() {
                ThirdHelp.openAppInStore(activity, "com.google.android.webview")
                EventHelp.upload(context, "browser_sniff_tips_webkit_click", mapOf("type" to "repair"))
            }

            override fun onCancel() {
                EventHelp.upload(context, "browser_sniff_tips_webkit_click", mapOf("type" to "cancel"))
            }
        })
    }

    // 点击事件处理
    private fun onSelectAllClick(tv: TextView) {
        // Example: with 2 of 3 rows selected allSelected is false, so a click makes it true and
        // selects all 3; a second click clears them all.
        allSelected = !allSelected
        imageListAdapter.setAllSelected(allSelected)
        updateSelectState()
    }

    /**
     * Dismisses first, then logs the cancel event with the current source label.
     */
    private fun onCloseClick(iv: ImageView) {
        dismiss()
        EventHelp.upload(context,"browser_sniff_tips_click", mapOf("socail" to socialType,"type" to  "cancel"))
    }

    /**
     * Without storage permission it only requests it and returns, so the user has to tap again
     * once permission is granted.
     */
    private fun onStartClick(tv: TextView) {
        if (!PermissionHelper.hasStoragePermission(activity)) {
            PermissionHelper.requestStoragePermission(activity, 0)
            return
        }
        EventHelp.upload(context,"browser_sniff_tips_click", mapOf("socail" to socialType,"type" to "ok"))

        // goDown runs on the IO dispatcher; the dialog closes only when it returns true, and an
        // exception shows a toast.
        CoroutineLauncher.launch {
                goDown()
            }.onSuccess {
                if (it) dismiss()
            }.onError {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.restart_setting),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    /**
     * Clicks arrive only while folderPathLl is enabled, which updateButtons allows only for an
     * all-image or all-video list. The presence of any image decides both the chooser mode and
     * which folder setter receives the choice.
     */
    private fun onFolderClick(rl: RelativeLayout) {
        if (!PermissionHelper.hasStoragePermission(activity)) {
            PermissionHelper.requestStoragePermission(activity, 0)
            return
        }
        val photos = imageListAdapter.items.filterTo(mutableListOf()) { it.image_url.isNotEmpty() }
        // 获取底部对话框
        val action = if (photos.isNotEmpty()) PictureConstant.ACTION_TYPES[0] else PictureConstant.ACTION_TYPES[1]
        // A new chooser is created on every click; the chosen folder name also replaces the label
        // text.
        val bottomDialogPath:ChoosePathDialog = ChoosePathDialog(activity,action)
        bottomDialogPath.show()
        bottomDialogPath.setPathListener(object : ChoosePathDialog.OnPathChosenListener {
            override fun onFileChosen(currentDir: File) {
                // 返回下载到哪个文件夹,针对不同类型行为来使用这个value
                val dirValue = currentDir.name
                //刷新UI
                folderPath.text = dirValue

                // 设置自选项目下载路径;根据类型
                if(photos.isEmpty()){
                    // No image URLs in the list, so the choice becomes the video folder name read
                    // by updateButtons and goDown.
                    FileHelp.getInstance().setFolderName(dirValue)
                }else{
                    // The list has images, so the choice becomes the image folder name.
                    FileHelp.getInstance().setCurrentDirName(dirValue) // image
                }
            }
        })
    }

    // 创建保存/重命名对话框
    private fun createSaveDialog(): ChoosePathDialog {
        return ChoosePathDialog(activity, PictureConstant.ACTION_TYPES[0])
    }
    private fun createSniffDialog(): BrowserDialog {
        return BrowserDialog(activity, BrowserDialog.TYPE_PAGE)
    }
    private fun createRenameDialog(): InputTextDialog {
        return InputTextDialog(activity)
    }
    fun logDebug() {
        TAG
    }

    // 添加新图片到已加载列表
    fun appendImages(url:String,list: MutableList<WebsiteImageInfo>) {
        TAG
        Gson().toJson(list)

        // An unnamed item gets a "v_" prefix when it has a video URL and "i_" otherwise, followed
        // by the time in milliseconds and 8 random characters.
        for (image in list) {
            if(image.name.isEmpty()) image.name = "${if(image.video_url.isNotEmpty()) "v" else "i"}_${System.currentTimeMillis()}_${AppHelp.randomAlphanumeric(8)}"
            // The video URL is looked up first; the image URL is tried only when that finds
            // nothing and the item has one.
            var downloaded = appDb.localFilesInfoDao.selectByUrl(image.video_url)?.isNotEmpty() ?: false
            if(!downloaded){
                if(image.image_url.isNotEmpty()){
                    downloaded = appDb.localFilesInfoDao.selectByUrl(image.image_url)?.isNotEmpty() ?: false
                }
            }
            image.haveYouDownloadedIt = downloaded
            // Appended without the duplicate check or the size filter used by the cache paths, and
            // the adapter is not refreshed here; the items appear on the next updateImageList,
            // such as in show().
            allImages.add(image)

            // This is always true after the add above, so loadState and the listener are updated
            // once for each appended item.
            if(allImages.size > 0){
                loadState = STATE_LOADED
                listener?.onStateChanged(false)
            }
        }
    }

    // 由图片生成待复制的本地文件信息
    fun createImageLocalFilesInfo(image: WebsiteImageInfo, appDownloadPath: String, finalDir: String): LocalFilesInfo {
        // 准备保存的目录路径
        val photoPath =  "${PictureConstant.PHOTO_PATH}${File.separator}${finalDir}${File.separator}"
        // Creates PHOTO_PATH/finalDir when needed; its path becomes the record's target folder.
        val imgLocalFilesPath = FileUtil.ensureDirectory(File(photoPath)).path

        val fileName = image.name.ifEmpty {
            "i_${System.currentTimeMillis()}_${AppHelp.randomAlphanumeric(8)}"
        }
        // Falls back to the extension parsed from image_url when the item carries no suffix.
        val suffix = image.suffix.ifEmpty { AppHelp.getUrlExtension(image.image_url) }

        // 创建 LocalFilesInfo 对象
        val localfilesItem = LocalFilesInfo().apply {
            this.source = 2
            this.currentParentDir = imgLocalFilesPath
            this.mimeType = image.mime_type
            this.width = image.width
            this.height = image.height
            this.cover = image.image_url
            this.duration = 0L
            this.downloadLink = image.image_url
            this.websiteLinks = image.web_url
            this.createTimestamp = System.currentTimeMillis()
            this.suffix = suffix
            this.downloadStatus = 3
            this.fileName = fileName
            // As ImageDownDialog's: the copy is made here, in the download folder, and moved from it.
            this.originalPath = appDownloadPath + fileName
            // Milliseconds plus 8 random characters, so records created in the same millisecond
            // still get distinct ids.
            this.linkageTaskId = "${System.currentTimeMillis()}_${AppHelp.randomAlphanumeric(8)}"
            this.fileType = ImportType.IMAGE
        }
        // 有缓存文件时从缓存复制
        if (!image.cache_url.isNullOrEmpty()) {
            // A cached file that still exists is copied from the cache folder, and its length
            // gives size and convertFileSize. A cache path that is missing or whose file has gone
            // falls back to the download folder and leaves size unset.
            if (File(image.cache_url).exists()) {
                localfilesItem.isCopy = true
                localfilesItem.cacheUrl = image.cache_url
                localfilesItem.originalDir = CacheManager.cacheDirectory(activity).absolutePath
                localfilesItem.size = File(image.cache_url).length()
                localfilesItem.convertFileSize = PictureConstant.formatFileSize(localfilesItem.size)
            } else {
                localfilesItem.isCopy = false
                localfilesItem.cacheUrl = ""
                localfilesItem.originalDir = appDownloadPath
            }
        } else {
            localfilesItem.isCopy = false
            localfilesItem.cacheUrl = ""
            localfilesItem.originalDir = appDownloadPath
        }
        return localfilesItem
    }

    // 将新图片加入待缓存队列
    fun enqueueImages(url: String, list: List<WebsiteImageInfo>) {
        TAG
        Gson().toJson(list)

        // A list from another page discards the queue and running jobs and is itself dropped. A
        // list from this page is queued only while autoLoad is true.
        if (currentUrl != url) {
            imageQueue.clear()
            cancelJobs()
        } else if (autoLoad) {
            val newImages = mutableListOf<WebsiteImageInfo>()
            // New items are checked against allImages and historyImages but not against each
            // other. The consumer's isDuplicate check drops a second copy once the first has been
            // added.
            list.forEachIndexed { _, image ->
                if (!isDuplicate(image)) {
                    TAG
                    newImages.add(image)
                }
            }
            // 队列积压过多时清空
            if (imageQueue.size >= 200) {
                // The whole backlog is dropped before the new batch is offered; for example, 250
                // queued plus 30 new leaves 30.
                imageQueue.clear()
            }
            if (newImages.isNotEmpty()) {
                newImages.forEach { imageQueue.offer(it) }
            }
            val queueJob = jobQueue
            // The consumer exits when the queue empties, so a later batch starts a fresh one;
            // while one is active, new items are simply picked up by its loop.
            if (queueJob == null || !queueJob.job.isActive) {
                startConsumingQueue()
            }
        }
    }

    // 添加新图片到待处理队列
    fun addNewImages(url:String,list: List<WebsiteImageInfo>) {
        TAG
        Gson().toJson(list)

        // Unlike enqueueImages, this ignores autoLoad and accepts any list whose URL matches.
        if (currentUrl != url) {
            // 如果已经加载了其他网页的图片，则清除之前的图片和处理队列
            imageQueue.clear()
            cancelJobs()
            return
        }

        val images2 = mutableListOf<WebsiteImageInfo>()
        for (item in list){
            var exits =  false
            // Each incoming item is compared with every kept image through imageSame; the scan
            // keeps going after a match.
            for(item2 in allImages){
                if(item2.imageSame(item)){
                    exits = true
                    TAG
                }
            }
            if(!exits){
                // 预处理
                prepareImage(item)
                // 添加一个列表
                images2.add(item)
            }
        }
        if(images2.isEmpty()){
            return
        }
        // Once set, show() stops sending outdated-WebView users to the tips dialog.
        AppPreferences.sniffIsSucByJs = true

        mergePendingImages(images2)
        // mergePendingImages has already restarted startCache. With no images yet, startCache is
        // called again, which cancels that pass and starts over.
        if(!pendingImages.isNullOrEmpty()){
            if(allImages.isNotEmpty()){     // 已经有数据了
                listener?.onStateChanged(false)
                refreshSniffTips()
            }else{                          // 启动缓存去获取数据
                startCache()
            }
        }
    }

    /**
     * Dedupes by image_url against the adapter items and the pending list. Example: adapter has A,
     * pending has B, addList holds [A', C] with A' sharing A's URL, so only C is appended. Items
     * within addList are not compared with each other.
     */
    fun mergePendingImages(addList: MutableList<WebsiteImageInfo>) {
        val shownAll = imageListAdapter.items.orEmpty() + pendingImages
        val shownUrls = shownAll.map { it.image_url }.toSet()
        val newUnique = addList.filterNot { it.image_url in shownUrls }
        pendingImages.addAll(newUnique)
        startCache()
    }

    /**
     * Acts only while this dialog is hidden and the tips dialog is open. It replaces the tips with
     * the list once images exist, setting skipWebkitTips around show() so the WebView check does
     * not send it back.
     */
    private fun refreshSniffTips(){
        if(isShowing) return
        if(sniffTipsDialog.isShowing) {
            sniffTipsDialog.dismiss()
            if(allImages.isNotEmpty()){
                skipWebkitTips = true
                show()
                skipWebkitTips = false
            }
        }
    }

    // 辅助方法
    private fun isDuplicate(info: WebsiteImageInfo): Boolean {
        // allImages is scanned in full; historyImages is scanned only when allImages had no match.
        var result = false
        for(item in allImages){
            if(item.imageSame(info)){
                result = true
            }
        }
        if(!result){
            for(item in historyImages){
                if(item.imageSame(info)){
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Leaves the startCache launcher running; loadUrl cancels that one separately.
     */
    fun cancelJobs() {
        jobQueue?.cancel()
        jobs.forEach {
            if (it != null && it.job.isActive) {
                it.cancel()
            }
        }
    }

    // 启动图片队列处理
    fun startConsumingQueue() {
        // A null poll, possible only when another thread empties the queue, just re-tests the loop
        // condition.
        jobQueue = CoroutineLauncher.launch {
            while (imageQueue.isNotEmpty()) {
                TAG
                val debuginfo = "准备缓存的图片!数量${imageQueue.size}"
                val image = imageQueue.poll() ?: continue
                if (isDuplicate(image)) {
                    TAG
                    continue
                }

                // 图片缓存
                prepareImage(image)
                // Fills the cache path, bitmap and real size; the downloaded flag is then looked
                // up by the image URL that the cache returned.
                val cacheInfo = CacheManager.cacheImage(image)
                image.cache_url = cacheInfo.cache_url
                image.bitmap = cacheInfo.bitmap
                image.width = cacheInfo.width
                image.height = cacheInfo.height

                // 更新已下载状态
                val downloaded = appDb.localFilesInfoDao.selectByUrl(cacheInfo.image_url)?.isNotEmpty() ?: false
                image.haveYouDownloadedIt = downloaded

                // Both sides must exceed 100. A 120×80 item is dropped, and autoLoad is set so
                // enqueueImages keeps accepting items.
                if(image.width > 100 && image.height > 100){
                    allImages.add(image)
                    // List and listener updates are posted to the UI thread with runOnUiThread.
                    activity.runOnUiThread {
                        updateImageList()
                        if(allImages.size > 0){
                            listener?.onStateChanged(false)
                            refreshSniffTips()
                        }
                    }
                }else{
                    autoLoad = true
                }
            }
        }
    }

    // 列表已下载状态
    fun dynamicUpdateList(data:List<LocalFilesInfo>){
        // Only adapter items whose image_url equals a downloadLink in data are queried again.
        // refreshAll then redraws the rows so their downloaded marks change.
        val adds = imageListAdapter.items.filter { websiteImageInfo ->
            data.any { localFilesInfo ->
                if(websiteImageInfo.image_url == localFilesInfo.downloadLink){
                    val downloaded = appDb.localFilesInfoDao.selectByUrl(websiteImageInfo.image_url)?.isNotEmpty() ?: false
                    websiteImageInfo.haveYouDownloadedIt = downloaded
                }
                websiteImageInfo.image_url == localFilesInfo.downloadLink
            }
        }
        imageListAdapter.refreshAll()
    }

    // 未命名时生成名称
    private fun prepareImage(image: WebsiteImageInfo) {
        // Names an unnamed item "i_" plus the time in milliseconds and 8 random characters, so
        // later lookups and renames have a key.
        if (image.name.isEmpty()) {
            image.name = "i_${System.currentTimeMillis()}_${AppHelp.randomAlphanumeric(8)}"
        }
    }

    private fun prepareImageName(image: WebsiteImageInfo) {
        prepareImage(image)
    }

    /**
     * While the dialog shows, every pending item is cached in turn (each async is awaited at
     * once), added when larger than 100 and not already kept, and the list is published at the
     * last index. While hidden, the pass also sets the downloaded flag but ends as soon as both
     * allImages and the adapter hold items.
     */
    fun startCache(){
        job?.cancel()
        job = CoroutineLauncher.launch {
            if (isShowing && pendingImages.size > 0) {
                try {
                    pendingImages.forEachIndexed { index, image ->
                        val job = async {
                            CacheManager.cacheImage(image)
                        }
                        val cacheInfo = job.await()
                        image.cache_url = cacheInfo.cache_url
                        image.bitmap = cacheInfo.bitmap
                        image.width = cacheInfo.width
                        image.height = cacheInfo.height
                        if (image.width > 100 && image.height > 100 && allImages.none { it.imageSame(image) }) {
                            allImages.add(image)
                        }
                        withContext(Dispatchers.Main) {
                            // The list is pushed once, at the final index; the button and
                            // animation update is delayed 500 ms on selectAll's handler.
                            if (index == pendingImages.size - 1) {
                                updateImageList()
                                selectAll.postDelayed({
                                    animationView.gone()
                                    updateButtons()
                                }, 500) // 如果所有数据都处理完了，关闭进度条
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.d("startCache: ", e.message.toString())
                    withContext(Dispatchers.Main) {
                        animationView.gone()
                    }
                }
            } else if (pendingImages.isNotEmpty()) {
                try {
                    pendingImages.forEachIndexed { index, item ->
                        if(allImages.isNotEmpty() && !imageListAdapter.items.isNullOrEmpty()){
                            // Returns from the whole launch block, not just this item, so the rest
                            // of the pending items are skipped.
                            return@launch
                        }
                        val job = async {
                            val cacheInfo = CacheManager.cacheImage(item)
                            item.cache_url = cacheInfo.cache_url
                            item.bitmap = cacheInfo.bitmap
                            item.width = cacheInfo.width
                            item.height = cacheInfo.height

                            // 更新已下载状态
                            val downloaded = appDb.localFilesInfoDao.selectByUrl(cacheInfo.image_url)?.isNotEmpty() ?: false
                            item.haveYouDownloadedIt = downloaded

                            if(item.width > 100 && item.height > 100){
                                allImages.add(item)
                            }
                        }

                        job.await()
                        withContext(Dispatchers.Main) {
                            // If no item has passed the size check by the last index, autoLoad is
                            // set so more page images can come in.
                            if(allImages.isEmpty()) {
                                if (index == pendingImages.size - 1) {
                                    // 当前所有图片宽高都小于100,数据将被删除,此时继续采集
                                    autoLoad = true
                                }
                            }else{
                                updateImageList()
                                selectAll.postDelayed({updateButtons()},500)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.d("startCache: ", e.message.toString())
                    withContext(Dispatchers.Main) {
                        animationView.gone()
                    }
                }

            }
        }
    }

    /**
     * Passes the live allImages list to the adapter and then forces a full redraw; an empty list
     * clears the grid and resets the select state.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateImageList() {
        if (allImages.isNotEmpty()) {
            imageListAdapter.submitList(allImages)
            imageListAdapter.refreshAll()
            selectAll.postDelayed({ updateButtons() }, 500)
        }else{
            imageListAdapter.submitList(mutableListOf())
            updateSelectState()
        }
    }

    fun updateSelectState() {
        // An empty list gives 0 == 0, so allSelected becomes true and the full checkbox icon is
        // shown.
        allSelected = imageListAdapter.items?.filter { it.select }?.size == imageListAdapter.items.size
        selectAll.setStartDrawable(if (allSelected) R.drawable.checkbox_all else R.drawable.check_box)
        // The count text is posted to the UI thread and then delayed a further 200 ms in
        // updateCountText.
        activity.runOnUiThread {
            updateCountText()
        }
    }

    /**
     * Both lists are taken from all adapter items, selected or not. A mixed list forces "Default"
     * and disables folder choice; a single-type list shows its stored folder name; an empty list
     * also shows "Default".
     */
    private fun updateButtons() {
        updateSelectState()
        val selectedImages = imageListAdapter.items.filter { it.image_url.isNotEmpty() }
        val selectVideo = imageListAdapter.items.filter { it.video_url.isNotEmpty() }
        if (selectedImages.isNotEmpty() && selectVideo.isNotEmpty()) {
            folderPath.text = "Default"
            folderPathLl.isEnabled = false
            ivFolder.gone()
        } else if (selectedImages.isNotEmpty()) {
            val path = FileHelp.getInstance().getCurrentDirName(activity)
            folderPath.text = path
            folderPathLl.isEnabled = true
            ivFolder.visible()
        } else if (selectVideo.isNotEmpty()) {
            val path = FileHelp.getInstance().getFolderName(activity)
            folderPath.text = path
            folderPathLl.isEnabled = true
            ivFolder.visible()
        } else {
            val path = "Default"
            folderPath.text = path
            folderPathLl.isEnabled = false
            ivFolder.gone()
        }
    }
    /**
     * Builds the label plus selected/total, e.g. 2 of 5 selected gives "<label> 2/5".
     */
    private fun updateCountText() {
        selectAll.postDelayed({
            selectAll.text = "${activity.getString(R.string.selected)} ${imageListAdapter.items?.count { it.select }}/${imageListAdapter.items.size}"
        },200)
    }

    // 切换到新网页时重置状态
    fun loadUrl(url: String){
        // Clears all state and notifies the listener with true before the new URL is stored;
        // updateImageList then shows an empty grid.
        videoImgUrl = ""
        loadState = STATE_INITIAL
        listener?.onStateChanged(true)
        cancelJobs()
        currentUrl = url
        allImages.clear()
        historyImages.clear()
        pendingImages.clear()
        autoLoad = true
        job?.cancel()
        updateImageList()
        parsedUrl = BrowserHelp.instance.getRegistrableDomain(url)
    }
    /**
     * Receives true from loadUrl and false whenever images become available.
     */
    fun setListenerState(l: StateListener){
        this.listener = l
    }

    interface StateListener {
        fun onStateChanged(state: Boolean)
    }
    @SuppressLint("SetTextI18n")
    override fun show() {
        // With an outdated WebView, the repair tip is shown instead of this dialog. That holds
        // until addNewImages has once received images and set sniffIsSucByJs; images that arrive
        // while the tip shows replace it with this dialog.
        if (BrowserHelp.instance.isWebViewOutdated(activity) && !AppPreferences.sniffIsSucByJs && !skipWebkitTips) {
            TAG
            sniffTipsDialog.show()
            return
        }
        // 没有数据且队列任务已结束时不弹窗
        if(allImages.isEmpty() && jobQueue?.job?.isActive == false) {
            // If no consumer was ever started, jobQueue is null and the comparison gives null, not
            // false, so an empty dialog still opens; it is skipped only when a finished consumer
            // exists.
            return
        }
        if(isShowing){
            return
        }
        // After the base show, the list is refreshed and startCache restarts, now taking its
        // showing branch.
        super.show()
        updateImageList()

        startDown.text = activity.getString(R.string.download)
        startDown.isEnabled = true
        startCache()
        folderPath.text = "Default"
        loadState = STATE_LOADED

        // 本轮统计的来源是哪一家?
        socialType = when{
            // The checks run top to bottom; a URL matching none of them gets the same label as the
            // last host check.
            currentUrl.contains("facebook.com") -> "fb"
            currentUrl.contains("instagram.com") -> "ins"
            currentUrl.startsWith("https://x.com/") || currentUrl.contains("twitter.com") -> "x"
            currentUrl.startsWith("https://vt.tiktok.com") || currentUrl.contains(".tiktok.com") -> "tt"
            else -> "tt"
        }
        EventHelp.upload(context, "browser_sniff_tips_show", mapOf("socail" to socialType))
    }

    // 开始任务
    private suspend fun goDown():Boolean{
        // Returns false when either download path is empty or nothing is selected; otherwise it
        // queues the tasks, logs the result and returns true, which closes the dialog.
        return withContext(Dispatchers.IO){
            val pathImage: String = PictureHandleTool.getAppDownloadImagePath(activity)
            val isOpenm3u8 = currentUrl.contains("facebook.com") || currentUrl.contains("instagram.com") || currentUrl.startsWith("https://x.com/") || currentUrl.contains("twitter.com")
            if (pathImage.isEmpty()) {
                TAG
                return@withContext false
            }
            val pathVideo: String = PictureHandleTool.getAppDownloadVideoPath(activity)
            if (pathVideo.isEmpty()) {
                TAG
                return@withContext false
            }
            FileUtils.folder(pathVideo)
            FileUtils.folder(pathImage)
            // 待下载的图片
            val selectedImageList = imageListAdapter.items.filter { it.image_url.isNotEmpty() }
            // 待下载的视频
            val selectVideoList = imageListAdapter.items.filter { it.video_url.isNotEmpty() }

            // When the list mixes images and videos, both kinds go to "Default"; otherwise each
            // uses its stored folder name.
            val finalImagePath = if(selectedImageList.isNotEmpty() && selectVideoList.isNotEmpty()) "Default" else FileHelp.getInstance().getCurrentDirName(activity)
            val finalVideoPath = if(selectedImageList.isNotEmpty() && selectVideoList.isNotEmpty()) "Default" else FileHelp.getInstance().getFolderName(activity)

            val selectedList = imageListAdapter.items?.filter { it.select }

            if (selectedList.isNullOrEmpty()) {
                TAG
                ToastTool.showToastFromAnyThread(context.getString(R.string.please_select))
                return@withContext false
            }


            val tasks:MutableList<LocalFilesInfo> = mutableListOf()
            // Selected items without a video URL are split into batches of 10. Each batch is built
            // concurrently and awaited before the next starts, so 23 images run as 10, 10 and 3.
            val imageFilteredList = selectedList.filter { it.video_url.isEmpty() }.chunked(10)
            // 每批10张并发生成图片任务
            imageFilteredList.forEach { items: List<WebsiteImageInfo> ->
                items.map { item ->
                    async {
                        // The batch runs on several threads at once; the list takes one add at a time.
                        createImageLocalFilesInfo(item, pathImage, finalImagePath).let { synchronized(tasks) { tasks.add(it) } }
                    }
                }.awaitAll()
            }

            // 创建图片任务
            if(tasks.isNotEmpty()){
                Gson().toJson(tasks)
                val imageBundle = Bundle()
                // The cast holds because mutableListOf returns an ArrayList on the JVM; the
                // records travel to the service inside the binder.
                imageBundle.putBinder("data", LocalFilesBinder(tasks as ArrayList<LocalFilesInfo>))
                DownloadService.startImageCopy(activity,imageBundle)
            }

            val videoTask: ArrayList<LocalFilesInfo> = arrayListOf()
            // Collects every queued video URL so the cache for those videos can be cleared.
            val withDownName = mutableSetOf<String>()
            val selectVideo = imageListAdapter.items.filter { it.select && it.video_url.isNotEmpty() }

            for (item in selectVideo) {
                if (item.select) {
                    // Only the first selected video's thumbnail is kept.
                    if(videoImgUrl.isEmpty()){
                        videoImgUrl = item.thumbnail_url
                    }

                    // 获取其本地文件路径
                    val videoLocalFilesPath = "${PictureConstant.VIDEO_PATH}${File.separator}${finalVideoPath}${File.separator}"
                    // Creates VIDEO_PATH/finalVideoPath when needed; it becomes the record's
                    // target folder.
                    val videoLocalFc = FileUtil.ensureDirectory(File(videoLocalFilesPath))
                    val downNameVideo = item.name

                    // 记录视频链接
                    val videoUrl = item.video_url
                    withDownName.add(videoUrl)

                    val localfilesItem = LocalFilesInfo().apply {
                        this.source = 2
                        this.height = item.height
                        this.width = item.width
                        this.cover = item.thumbnail_url
                        this.duration = 0L
                        this.downloadLink = videoUrl
                        this.websiteLinks = item.web_url
                        this.createTimestamp = System.currentTimeMillis()
                        // Streams flagged as m3u8 get ".m3u8"; anything else takes the extension
                        // parsed from the URL.
                        this.suffix = if (item.is_m3u8) ".m3u8" else AppHelp.getUrlExtension(videoUrl)
                        this.downloadStatus = 5
                        this.fileName = downNameVideo
                        this.currentParentDir = videoLocalFc.path
                        // Adds the suffix only when missing: "clip.mp4" with ".mp4" stays
                        // "clip.mp4", while "clip" becomes "clip.mp4".
                        this.originalPath = if((pathVideo + item.name).endsWith(this.suffix)) {
                            (pathVideo + (item.name))
                        }else {
                            (pathVideo + (item.name)) + this.suffix
                        }

                        this.originalDir = pathVideo
                        // Replaces the name set above with the same suffix rule, so fileName and
                        // originalPath end the same way.
                        this.fileName = if(item.name.endsWith(this.suffix)) item.name else "${item.name}${this.suffix}"
                        this.linkageTaskId = System.currentTimeMillis().toString() +"_" +AppHelp.randomAlphanumeric(8)
                        this.isSelected = false
                        this.definition = ""
                        // The item's request headers are stored as JSON.
                        this.reqHeaders = Gson().toJson(item.headers)
                        this.fileType = ImportType.VIDEO
                        this.isCopy  = false
                    }
                    videoTask.add(localfilesItem)
                    // 处理完的数据取消选中
                    item.select = false
                }
            }
            // 清理下载好的视频链接
            CoroutineLauncher.launch { CacheManager.clearCacheForVideos(
                withDownName)
            }

            // 创建视频任务
            DownloadService.startDownload(activity,videoTask)

            // Only-WiFi on a non-WiFi link still counts as success; only a device with no network
            // is logged as failure.
            val map = mutableMapOf<String, String>()
            if (AppPreferences.isDownloadOnlyThroughWiFi && !NetworkChecker.isWifiOrEthernet(activity)) {
                map["result"] = "suc"
                map["except"] = "only_wifi"
            } else if (!NetworkChecker.isOnline(activity)) {
                map["result"] = "fail"
                map["except"] = "NoNetwork"
            } else {
                map["result"] = "suc"
            }
            // Counts carry a "no_" prefix, and "folder" reads image_video when both kinds were
            // queued.
            if (map["result"] != "fail") {
                if (tasks.isNotEmpty() && videoTask.isNotEmpty()) {
                    map["num_img"] = "no_${tasks.size}"
                    map["num_videos"] = "no_${videoTask.size}"
                    map["folder"] = "image_video"
                } else if (tasks.isNotEmpty()) {
                    map["num_img"] = "no_${tasks.size}"
                    map["folder"] = finalImagePath
                } else if (videoTask.isNotEmpty()) {
                    map["num_videos"] = "no_${videoTask.size}"
                    map["folder"] = finalVideoPath
                }
                map["socail"] = socialType
            }
            EventHelp.upload(context,"browser_sniff_creat_task",map)

            true
        }
    }

    /**
     * Values held in loadState.
     */
    companion object {
        const val STATE_INITIAL = 100
        const val STATE_LOADED = 101
        const val STATE_DONE = 102
    }
}

/*
 * Shows the images sniffed from a web page in a full-screen dialog, lets the user pick, filter and
 * sort them, and hands the chosen ones to DownloadService as image copy tasks. Batches come in
 * through onImagesLoaded, which feeds pendingQueue for a single consumer coroutine, and through
 * markDownloadedList, which feeds pendingImages for startCache. Both paths cache each image and
 * add it to sniffedImages, then publishSniffedImages pushes that list to the grid and to the
 * unfiltered copy the size filters read. resetForUrl must run first for each page, because batches
 * whose URL differs from the one it stored are dropped. A download click builds one LocalFilesInfo
 * per selected item on the IO dispatcher and passes the whole list to the service in a Bundle.
 */
package com.fentador.cylaro.dialog.browser

import ui.browser.adapter2.ImageListAdapter
import app.cylaro.adapter.Analytics
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fentador.cylaro.tool.picture.BigBinder as LocalFilesBinder
import app.download.dialog.ChoiceDialog
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseDialog
import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.service.DownloadService
import com.fentador.cylaro.tool.ContextUtils
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.cache.ImageLoader as ImageCache
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.explore.FileUtils
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.fentador.cylaro.tool.apphelp.FileHelp
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.apphelp.ThirdHelp
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.widget.banner.util.BannerUtils
import app.config.AppPreferences
import T9.PictureConstant
import decoration.GridItemDecoration2
import app.context.setClickListenerWithInterval
import app.context.setEndDrawable
import com.fentador.cylaro.tool.setGone
import app.context.setStartDrawable
import com.fentador.cylaro.tool.setVisible
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * The fields below are shared between the main thread and coroutines; the sniffed lists and the
 * queue use concurrent collections because the consumer adds to them while the UI reads them.
 */
class ImageDownDialog(private val activity: Activity) : BaseDialog(activity, R.style.FullScreenDialog) {
    /**
     * Told true when resetForUrl clears the page, and false whenever images become available.
     */
    private var listener: StateListener? = null
    /**
     * Whether every grid item is selected; updateCheckState recomputes it and the select-all
     * handlers flip it.
     */
    private var allChecked = false
    /**
     * Created lazily, but choosePathDialogSetup in init reads it, so it exists once the dialog is
     * built.
     */
    private val mFolderSelector: ChoosePathDialog by lazy {
        ChoosePathDialog(activity, PictureConstant.ACTION_TYPES[0])
    }
    /**
     * Its validator renames the grid item whose current name equals the flag it is given.
     */
    private val mRenameDialog: InputTextDialog by lazy { InputTextDialog(activity) }
    /**
     * Only batches reported for this URL are accepted by onImagesLoaded and markDownloadedList.
     */
    private var pageUrl = ""
    /**
     * Set by resetForUrl to the registrable domain of the page URL.
     */
    private var resolvedUrl = ""
    /**
     * Images that passed caching and the size check; this is what the grid shows when no filter
     * narrows it.
     */
    private val sniffedImages = CopyOnWriteArrayList<WebsiteImageInfo>()
    /**
     * Checked together with sniffedImages by isAlreadyQueued, and emptied by resetForUrl.
     */
    private val historyImages = CopyOnWriteArrayList<WebsiteImageInfo>()
    /**
     * Each launcher here that is still active is cancelled by cancelJobs.
     */
    private val jobs = mutableListOf<CoroutineLauncher<Unit>>()
    /**
     * FIFO between onImagesLoaded and consumeImages; its monitor also guards the read and reset of
     * consumeJob.
     */
    private val pendingQueue = ConcurrentLinkedQueue<WebsiteImageInfo>()

    /**
     * Non-null while a consumer may be running; the consumer sets it back to null under the
     * pendingQueue lock when it finds the queue empty.
     */
    private var consumeJob: CoroutineLauncher<Unit>? = null
    /**
     * Held so that each startCache call can cancel the pass before it, keeping one cache pass at a
     * time.
     */
    private var cacheJob: CoroutineLauncher<Unit>? = null
    /**
     * True only for the duration of the show() call inside dismissTipsAndShow, so that call passes
     * the outdated-WebView check.
     */
    private var skipWebkitTips = false

    /**
     * The flag is true after a reset and false whenever sniffed images exist.
     */
    interface StateListener {
        fun onSelectionChanged(isUnselected: Boolean)
    }

    /**
     * Shown by show() in place of this dialog when the WebView is outdated and no JS sniff has yet
     * succeeded.
     */
    private val mWebViewTipsDialog: BrowserDialog by lazy {
        BrowserDialog(activity, BrowserDialog.TYPE_PAGE)
    }

    /**
     * resetForUrl stores STATE_LOADING and a successful show() stores STATE_READY.
     */
    class State {
        companion object {
            const val STATE_LOADING = 100
            const val STATE_READY = 101
            const val STATE_DONE = 102
        }
    }

    fun setListener(l: StateListener) {
        this.listener = l
    }

    // UI
    private val tvSelected: TextView
    private val tvAll: TextView
    private val ivClose: ImageView
    private val tvSelectAll: TextView
    /**
     * Shows the name of the current download folder, both at start and after a folder is picked.
     */
    private val tvDownload: TextView
    /**
     * Tapping it opens the folder picker.
     */
    private val llPreviewBack: RelativeLayout
    private val recRecyclerView: RecyclerView
    private val tvSortTime: TextView
    private val tvSortSize: TextView
    /**
     * Made visible when images are published and when a download pass ends; hidden if a cache pass
     * throws.
     */
    private val mLottieAnimationView: LottieAnimationView

    private lateinit var imageListAdapter: ImageListAdapter
    /**
     * Unfiltered copy of sniffedImages; the size filters build their lists from it, so choosing
     * "all" again brings every image back.
     */
    private var currentSnifferedImageList: MutableList<WebsiteImageInfo> = mutableListOf()
    private var currentPath: String = ""

    /**
     * Images queued by markDownloadedList through appendQueued, waiting for startCache to cache
     * and list them.
     */
    private var pendingImages: MutableList<WebsiteImageInfo> = mutableListOf()
    /**
     * Gate for onImagesLoaded: a batch is taken only while this is true.
     */
    private var dirty = true
    private var state = State.STATE_LOADING

    /**
     * Keeps the given list itself, so later publishes clear and refill the caller's list.
     */
    fun setDisplayImages(images: MutableList<WebsiteImageInfo>) {
        currentSnifferedImageList = images

    }

    fun setNeedsRefresh(value: Boolean) {
        this.dirty = value
    }

    fun setSelectedFolder(folder: String) {
        currentPath = folder
    }

    fun setDisplayState(value: Int) {
        this.state = value
    }

    /**
     * Keeps the given list itself; resetForUrl and appendQueued then change the caller's list.
     */
    fun setQueuedImages(value: MutableList<WebsiteImageInfo>) {
        this.pendingImages = value
    }

    fun getDisplayImages(): MutableList<WebsiteImageInfo> = currentSnifferedImageList

    fun getSelectedFolder(): String = currentPath

    fun getDisplayState(): Int = state

    fun getQueuedImages(): MutableList<WebsiteImageInfo> = pendingImages

    fun isNeedsRefresh(): Boolean = dirty



    /**
     * setContentView must come before the lookups, and every view field is final, so each one is
     * assigned here exactly once.
     */
    init {
        setContentView(R.layout.dialog_image_down)

        tvSelected = findViewById(R.id.tv_selected)
        tvAll = findViewById(R.id.tv_all)
        ivClose = findViewById(R.id.iv_close)
        tvSelectAll = findViewById(R.id.tv_select_all)
        tvDownload = findViewById(R.id.tv_download)
        recRecyclerView = findViewById(R.id.rec_recyclerView)
        llPreviewBack = findViewById(R.id.ll_preview_back)
        tvSortTime = findViewById(R.id.tv_sort_time)
        tvSortSize = findViewById(R.id.tv_sort_size)
        mLottieAnimationView = findViewById(R.id.lav_search)

        // 初始化
        tvAll.text = "${context.getString(R.string.key_126)}:"
        // tvSelected toggles select-all, while tvSelectAll below starts the download.
        tvSelected.setClickListenerWithInterval {
            onSelectAllClick(it)
        }

        ivClose.setClickListenerWithInterval {
            onCloseClick(it)
        }

        tvSortTime.setClickListenerWithInterval {
            onSortViewClick(it)
        }

        tvSortSize.setClickListenerWithInterval {
            showFilterPopup(tvSortSize)
        }

        llPreviewBack.setClickListenerWithInterval {
            onFolderClick(it)
        }

        // 下载监听
        tvSelectAll.setClickListenerWithInterval {
            onDownloadClick(it)
        }

        // 适配器
        imageListAdapter = ImageListAdapter()
        // Change animations are off on the default animator and adds take no time, so payload
        // updates and new images appear without cross-fades; the cast assumes the RecyclerView
        // still has its default DefaultItemAnimator.
        val animator = recRecyclerView.itemAnimator as DefaultItemAnimator
        animator.supportsChangeAnimations = false
        (recRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recRecyclerView.itemAnimator?.addDuration = 0
        // Three columns with a 7 dp gap between cells.
        recRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        recRecyclerView.addItemDecoration(GridItemDecoration2(BannerUtils.dp2px(7f), false))
        recRecyclerView.adapter = imageListAdapter
        // Every tap on an item recomputes the select-all icon and the selected count.
        imageListAdapter.setListener(object : ImageListAdapter.SelectionListener {
            override fun onSelected(data: WebsiteImageInfo) {
                updateCheckState()
                Analytics.log("type", "check_img", EventHelp, context, "browser_sniff_img_click")
            }
        }, activity)
        // Renames only the first item whose name equals the flag and redraws it with payload 0; it
        // returns true whether or not a match was found.
        mRenameDialog.setListener(object : InputTextDialog.InputValidator {
            override fun validate(result: String, flag: String): Boolean {
                imageListAdapter.items?.forEachIndexed { index, imageBean ->
                    if (imageBean.name == flag) {
                        imageBean.name = result
                        imageListAdapter.notifyItemChanged(index, 0)
                        return true
                    }
                }
                return true
            }
        })

        // Registers the folder-picker callback and so forces creation of the lazy picker.
        choosePathDialogSetup()
        tvDownload.text = FileHelp.getInstance().getCurrentDirName(activity)

        // Confirm opens the store page for the system WebView package; both choices are logged.
        mWebViewTipsDialog.setListener(object : BrowserDialog.SslWarningCallback {
            override fun onConfirm() {
                ThirdHelp.openAppInStore(activity, "com.google.android.webview")
                Analytics.log("type", "repair", EventHelp, context, "browser_sniff_tips_webkit_click")
            }

            override fun onCancel() {
                Analytics.log("type", "cancel", EventHelp, context, "browser_sniff_tips_webkit_click")
            }
        })

        //网页数据
        BrowserHelp.instance.clearCookies()
        // Starts from empty lists and an open gate, so the first matching batch is accepted.
        currentSnifferedImageList = mutableListOf()
        currentPath = ""
        pendingImages = mutableListOf()
        dirty = true
    }


    /**
     * The picked folder's name becomes the current directory name, which goDown later reads as the
     * target folder for new tasks.
     */
    private fun choosePathDialogSetup() {
        mFolderSelector.setPathListener(object : ChoosePathDialog.OnPathChosenListener {
            override fun onFileChosen(file: File) {
                FileHelp.getInstance().setCurrentDirName(file.name)
                tvDownload.text = file.name
            }
        })
    }

    /**
     * Acts only when this dialog is hidden and the tips dialog is up, and with images on hand it
     * swaps the tips dialog for this one. For example, when the first image arrives while the tips
     * dialog is showing, the tips dialog closes, skipWebkitTips lets show() past the WebView
     * check, and the flag is cleared again right after.
     */
    private fun dismissTipsAndShow() {
        if (!isShowing) {
            if (mWebViewTipsDialog.isShowing) {
                mWebViewTipsDialog.dismiss()
                if (sniffedImages.isNotEmpty()) {
                    skipWebkitTips = true
                    this.show()
                    skipWebkitTips = false
                }
            }
        }
    }

    /**
     * Any earlier cache pass is cancelled first. While the dialog is showing, every pending image
     * is cached in order and joins the listed images. While hidden, images are cached and
     * published only until the first image is on display; the pass then stops. On an exception the
     * search animation is hidden.
     */
    private fun startCache() {
        cacheJob?.cancel()
        cacheJob = CoroutineLauncher.launch {
            if (isShowing && pendingImages.size > 0) {
                try {
                    val chunks = pendingImages
                    for (image in chunks) {
                        // Each image is cached and awaited before the next starts, so the list is
                        // built one image at a time in queue order.
                        async {
                            ImageCache.cacheImage(image)
                        }.await()
                        withContext(Dispatchers.Main) {
                            // The consumer may already have added the same image, so it is added
                            // only when neither sniffed nor history lists match it.
                            if (!isAlreadyQueued(image)) sniffedImages.add(image)
                            publishSniffedImages()
                        }
                    }
                } catch (e: Exception) {
                    Log.d("startCache: ", e.message.toString())
                    withContext(Dispatchers.Main) {
                        mLottieAnimationView.setGone()
                    }
                }
            } else if (pendingImages.isNotEmpty()) {
                try {
                    for ((i, image) in pendingImages.withIndex()) {
                        // Stops once both sniffedImages and the adapter's items are non-empty; for
                        // example, with three pending images the first is cached and published,
                        // and the loop returns on the second.
                        if (sniffedImages.isEmpty() || imageListAdapter.items.isNullOrEmpty()) {
                            async {
                                ImageCache.cacheImage(image)
                            }.await()
                            withContext(Dispatchers.Main) {
                                if (!isAlreadyQueued(image)) sniffedImages.add(image)
                                publishSniffedImages()
                            }
                        } else {
                            return@launch
                        }
                    }
                } catch (e: Exception) {
                    Log.d("startCache: ", e.message.toString())
                    withContext(Dispatchers.Main) {
                        mLottieAnimationView.setGone()
                    }
                }
            }
        }
    }

    /**
     * Returns false, with no task created, when there is no download path or nothing is selected,
     * and true after the tasks have been handed to DownloadService.
     */
    private suspend fun goDown(): Boolean = withContext(Dispatchers.IO) {
        // 构建路径
        val downloadPath = PictureHandleTool.getAppDownloadImagePath(ContextUtils.getContext())
        if (downloadPath.isEmpty()) {
            EventHelp.upload(context, "browser_sniff_img_creat", mapOf("result" to "fail", "except" to "AppDownloadVideoPath isEmpty"))
            return@withContext false
        }
        FileUtils.folder(downloadPath)

        // 获取选中的图片
        val selectedImages = imageListAdapter.items?.filter { it.select } ?: emptyList()
        // A folder name, not a file name; createLocalFilesInfo receives it as finalDir.
        val fileName = FileHelp.getInstance().getCurrentDirName(activity)
        if (selectedImages.isEmpty()) {
            ToastTool.showToastFromAnyThread(context.getString(R.string.key_269))
            return@withContext false
        }

        // 创建下载信息
        val downloadInfos = ArrayList<LocalFilesInfo>()
        // Tasks are built in chunks of ten, each chunk awaited before the next; 23 selected images
        // run as 10, 10 and 3.
        selectedImages.chunked(10).forEach { chunk ->
            val tasks = chunk.map { image ->
                // 返回创建任务
                async {
                    val localFilesInfo = createLocalFilesInfo(image, downloadPath, fileName)
                    // The batch runs on several threads at once; the list takes one add at a time.
                    synchronized(downloadInfos) { downloadInfos.add(localFilesInfo) }
                    localFilesInfo
                }
            }
            tasks.awaitAll()
        }

        Gson().toJson(downloadInfos)
        val filesInfoBundle = Bundle()
        // The task list travels by binder under the key "data", not as serialized data.
        filesInfoBundle.putBinder("data", LocalFilesBinder(downloadInfos))
        DownloadService.startImageCopy(activity, filesInfoBundle)

        // 记录下载任务创建事件
        EventHelp.upload(context, "browser_sniff_img_creat", mapOf("result" to "suc", "task_num" to downloadInfos.size, "folder" to fileName))
        return@withContext true
    }

    /**
     * Creates the target folder PHOTO_PATH/finalDir via preparePath and describes one image as a
     * download or copy task. Worked example: name "cat" with suffix "png" gives fileName
     * "cat.png", and suffix ".jpg" gives "cat.jpg".
     */
    fun createLocalFilesInfo(image: WebsiteImageInfo, appDownloadPath: String, finalDir: String): LocalFilesInfo {
        // 准备下载信息
        val childDownloadPath = preparePath(finalDir)
        // An unnamed image gets a timestamp plus eight random characters here, and unlike
        // ensureImageName the image object keeps its empty name.
        val finalName = if (image.name.isEmpty()) {
            "i_" + System.currentTimeMillis() + "_" + AppHelp.randomAlphanumeric(8)
        } else {
            image.name
        }
        // With no suffix on the image, the extension is taken from its URL.
        val suffix: String = image.suffix.takeIf { it.isNotEmpty() } ?: AppHelp.getUrlExtension(image.image_url)
        // 创建 LocalFilesInfo 对象
        return LocalFilesInfo().apply {
            source = 2
            currentParentDir = childDownloadPath
            mimeType = image.mime_type
            width = image.width
            height = image.height
            cover = image.image_url
            duration = 0
            downloadLink = image.image_url
            websiteLinks = image.web_url
            createTimestamp = System.currentTimeMillis()
            this.suffix = suffix
            downloadStatus = 3
            fileName = finalName
            fileName = finalName + if (suffix.startsWith(".")) suffix else ".$suffix"
            // As a video download's: the file is taken from the download folder under its name.
            originalPath = appDownloadPath + fileName
            // Milliseconds plus eight random characters, so tasks built in the same millisecond
            // still get distinct ids in practice.
            linkageTaskId = "${System.currentTimeMillis()}_${AppHelp.randomAlphanumeric(8)}"
            fileType = ImportType.IMAGE

            // 添加缓存逻辑
            updateDownloadSource(image, appDownloadPath, this)
        }
    }


    /**
     * Changes the image in place, giving an unnamed image a name of the form "i_<millis>_<8 random
     * chars>"; images that have a name keep it.
     */
    private fun ensureImageName(data: WebsiteImageInfo) {
        if (data.name.isEmpty()) {
            data.name = "i_" + System.currentTimeMillis() + "_" + AppHelp.randomAlphanumeric(8)
        }
    }

    private fun prepareImageName(data: WebsiteImageInfo) {
        ensureImageName(data)
    }

    /**
     * When the cache file exists, the task copies it from the cache directory and takes its byte
     * size and formatted size; when the cache path is missing or the file is gone, isCopy is false
     * and originalDir is the download path.
     */
    private fun updateDownloadSource(data: WebsiteImageInfo, downloadPath: String, localFilesInfo: LocalFilesInfo) {
        if (data.cache_url.isNullOrEmpty() || !File(data.cache_url.toString()).exists()) {
            localFilesInfo.isCopy = false
            localFilesInfo.cacheUrl = ""
            localFilesInfo.originalDir = downloadPath
        } else {
            localFilesInfo.isCopy = true
            localFilesInfo.cacheUrl = data.cache_url.toString()
            localFilesInfo.originalDir = ImageCache.cacheDirectory(activity).absolutePath
            localFilesInfo.size = File(data.cache_url.toString()).length()
            localFilesInfo.convertFileSize = PictureConstant.formatFileSize(localFilesInfo.size)
        }

    }

    /**
     * Selecting all while some items are already downloaded opens ChoiceDialog and leaves the
     * choice to onCheckOptionSelected; deselecting always clears every item at once.
     */
    private fun onSelectAllClick(view: TextView?) {
        if (!allChecked) {
            // 有已下载的图片时, 让用户选择全选方式
            if (imageListAdapter.items.any { it.haveYouDownloadedIt }) {
                ChoiceDialog(context, ::onCheckOptionSelected).show()
                return
            }

        }
        // 设置状态
        allChecked = !allChecked
        imageListAdapter.setAllSelected(allChecked)
        updateCheckState()
        if (allChecked) {
            Analytics.log("type", "check_all", EventHelp, context, "browser_sniff_img_click")
        }
    }

    private fun onCloseClick(view: ImageView?) {
        dismiss()
        Analytics.log("type", "close", EventHelp, context, "browser_sniff_img_click")
    }

    /**
     * The popup always anchors under tvSortTime, whatever view was tapped.
     */
    private fun onSortViewClick(view: TextView) {
        showSortPopup(tvSortTime)
    }

    private fun onFolderClick(view: RelativeLayout) {
        mFolderSelector.show()
        Analytics.log("type", "swich_folder", EventHelp, context, "browser_sniff_img_click")
    }

    /**
     * Without storage permission it only asks for it, with request code 0, and returns, so the
     * user must tap again after granting. goDown runs in a coroutine, and its onFinish block shows
     * the animation again.
     */
    private fun onDownloadClick(view: TextView) {
        Analytics.log("type", "download", EventHelp, context, "browser_sniff_img_click")
        if (!PermissionHelper.hasStoragePermission(activity)) {
            // 没有权限 重新申请
            PermissionHelper.requestStoragePermission(activity, 0)
            return
        }
        CoroutineLauncher.launch { goDown() }.onFinish(
            block = { imageDownFinish() },
        )

    }

    /**
     * Option 0 selects only items not yet downloaded and leaves allChecked alone, and
     * updateCheckState then recomputes it; any other option selects all. With five items of which
     * two are downloaded, option 0 selects three and allChecked ends up false.
     */
    private fun onCheckOptionSelected(position: Int) {
        if (position == 0) {
            imageListAdapter.items.forEach {
                it.select = !it.haveYouDownloadedIt
            }
            imageListAdapter.notifyItemRangeChanged(0, imageListAdapter.items.size, 0)
        } else {
            allChecked = true
            imageListAdapter.setAllSelected(allChecked)
        }
        updateCheckState()
        if (allChecked) {
            Analytics.log("type", "check_all", EventHelp, context, "browser_sniff_img_click")
        }
    }

    private fun imageDownFinish(){
        mLottieAnimationView.setVisible()
    }


    /**
     * Three outcomes: the tips dialog instead of this one, this dialog plus a cache pass when
     * images exist, or nothing at all when no image has been sniffed yet.
     */
    override fun show() {

        if (BrowserHelp.instance.isWebViewOutdated(activity) && !AppPreferences.sniffIsSucByJs && !skipWebkitTips) {
            mWebViewTipsDialog.show()
            EventHelp.upload(context, "browser_sniff_tips_webkit_show")
        } else {
            if (sniffedImages.isNotEmpty()) {

                startCache()
                super.show()
                state = State.STATE_READY

                EventHelp.upload(context, "browser_sniff_img_show")
            }
        }
    }

    /**
     * Filter mode 3: the grid gets a new list holding only the size1000 images from the unfiltered
     * copy, and the count is refreshed 500 ms later.
     */
    private fun onSize1000Click(mPathPop: PopupWindow?, btnSize1000: TextView?) {
        tvSortSize.text = activity.getString(R.string.key_130)
        imageListAdapter.setSizeFilter(3)
        val sniffedImageListFilter: MutableList<WebsiteImageInfo> = ArrayList()
        for (imageBean in currentSnifferedImageList) {
            if (imageBean.size1000) {
                sniffedImageListFilter.add(imageBean)
            }
        }
        imageListAdapter.submitList(sniffedImageListFilter)
        tvSelected.postDelayed({
            updateCheckState()
        }, 500)
        if (mPathPop != null) {
            mPathPop.dismiss()
        }
        Analytics.log("switch_size", "1000px", EventHelp, context, "browser_sniff_img_click")
    }

    /**
     * Filter mode 2 hands the adapter the unfiltered list object itself, not a copy.
     */
    private fun onSizeAllSelected(mPathPop: PopupWindow?, btnSizeAll: TextView?) {
        tvSortSize.text = activity.getString(R.string.key_129)
        imageListAdapter.setSizeFilter(2)
        val sniffedImageList = currentSnifferedImageList
        imageListAdapter.submitList(sniffedImageList)
        tvSelected.postDelayed({
            updateCheckState()
        }, 500)
        if (mPathPop != null) {
            mPathPop.dismiss()
        }
        Analytics.log("switch_size", "all", EventHelp, context, "browser_sniff_img_click")
    }

    /**
     * Filter mode 4: only images flagged size500 are listed, taken from the unfiltered copy.
     */
    private fun onSize500Selected(mPathPop: PopupWindow?, btnSize500: TextView?) {
        tvSortSize.text = activity.getString(R.string.key_131)
        imageListAdapter.setSizeFilter(4)
        val sniffedImageList: MutableList<WebsiteImageInfo> = ArrayList()
        for (imageBean in currentSnifferedImageList) {
            if (imageBean.size500) {
                sniffedImageList.add(imageBean)
            }
        }
        imageListAdapter.submitList(sniffedImageList)
        tvSelected.postDelayed({
            updateCheckState()
        }, 500)
        if (mPathPop != null) {
            mPathPop.dismiss()
        }
        Analytics.log("switch_size", "500px", EventHelp, context, "browser_sniff_img_click")
    }

    /**
     * Sets ImageListAdapter.MODE_NONE, and showSortPopup marks the time option as current when
     * getMode returns 0.
     */
    private fun onSortTimeSelected(mPathPopSort: PopupWindow?, btnSortSize: TextView?) {
        imageListAdapter.setMode(ImageListAdapter.MODE_NONE)
        if (mPathPopSort != null) {
            mPathPopSort.dismiss()
        }
        Analytics.log("switch_sort", "time", EventHelp, context, "browser_sniff_img_click")
    }

    private fun onSortSizeSelected(mPathPopSort: PopupWindow?, btnSortSize: TextView?) {
        imageListAdapter.setMode(ImageListAdapter.MODE_SORT)
        if (mPathPopSort != null) {
            mPathPopSort.dismiss()
        }
        Analytics.log("switch_sort", "size", EventHelp, context, "browser_sniff_img_click")
    }

    /**
     * Highlights the current filter (2 is all, 3 is 1000 px, 4 is 500 px), and any other value
     * leaves the layout's colors. The popup is 110 by 146 dp and sits 10 dp under the anchor; each
     * choice applies its filter and closes the popup.
     */
    fun showFilterPopup(anchor: View) {
        val popupView = this.layoutInflater.inflate(R.layout.dialog_pop_size_all, null, false)
        val btnSizeAll = popupView.findViewById<TextView>(R.id.btn_pop_size_all)
        val btnSize1000 = popupView.findViewById<TextView>(R.id.btn_pop_size_1000)
        val btnSize500 = popupView.findViewById<TextView>(R.id.btn_pop_size_500)
        val mode = imageListAdapter.getSizeFilter()
        if (mode == 2) {
            btnSizeAll.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            btnSize1000.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary2))
            btnSize500.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary2))
        } else if (mode == 3) {
            btnSize1000.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            btnSizeAll.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary2))
            btnSize500.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary2))
        } else if (mode == 4) {
            btnSize500.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            btnSize1000.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary2))
            btnSizeAll.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary2))
        }
        val mPathPop = PopupWindow(
            popupView,
            BannerUtils.dp2px(110f),
            BannerUtils.dp2px(146f)
        )
        mPathPop.isOutsideTouchable = true
        mPathPop.showAsDropDown(anchor, 0, BannerUtils.dp2px(10f))
        btnSizeAll.setClickListenerWithInterval { onSizeAllSelected(mPathPop, it) }
        btnSize1000.setClickListenerWithInterval { onSize1000Click(mPathPop, it) }
        btnSize500.setClickListenerWithInterval { onSize500Selected(mPathPop, it) }
    }

    /**
     * A mode of 0 marks the time option as current, and any other value marks size; the popup is
     * 84 by 104 dp, 10 dp under the anchor.
     */
    fun showSortPopup(anchor: View) {
        val popupView = this.layoutInflater.inflate(R.layout.dialog_pop_sort, null, false)
        val btnSortTime = popupView.findViewById<TextView>(R.id.btn_pop_sort_time)
        val btnSortSize = popupView.findViewById<TextView>(R.id.btn_pop_sort_size)
        val mode = imageListAdapter.getMode()
        if (mode == 0) {
            btnSortTime.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            btnSortTime.setEndDrawable(R.drawable.more)
            btnSortSize.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary2))
            btnSortSize.setEndDrawable(R.drawable.return2)
        } else {
            btnSortSize.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            btnSortSize.setEndDrawable(R.drawable.more)
            btnSortTime.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary2))
            btnSortTime.setEndDrawable(R.drawable.return2)
        }
        val mPathPopSort = PopupWindow(
            popupView,
            BannerUtils.dp2px(84f),
            BannerUtils.dp2px(104f)
        )
        mPathPopSort.isOutsideTouchable = true
        mPathPopSort.showAsDropDown(anchor, 0, BannerUtils.dp2px(10f))
        btnSortTime.setClickListenerWithInterval { onSortTimeSelected(mPathPopSort, it) }
        btnSortSize.setClickListenerWithInterval { onSortSizeSelected(mPathPopSort, it) }
    }

    /**
     * Must run before a page's batches arrive. The listener hears the reset first, the consumer
     * and other jobs are cancelled and the queue emptied before the lists are cleared, and
     * publishing the empty list then clears the grid and dismisses the dialog. For example, after
     * resetForUrl("a"), a batch reported for "b" is ignored.
     */
    fun resetForUrl(url: String) {
        currentPath = ""
        state = State.STATE_LOADING

        listener?.onSelectionChanged(true)
        cancelJobs()
        pendingQueue.clear()

        pageUrl = url
        sniffedImages.clear()
        historyImages.clear()
        pendingImages.clear()

        dirty = true
        currentSnifferedImageList.clear()

        cacheJob?.cancel()

        publishSniffedImages()
        resolvedUrl = BrowserHelp.instance.getRegistrableDomain(url)
    }

    /**
     * Batches for any URL other than the one set by resetForUrl are dropped. A batch is only taken
     * while dirty is true. dirty is cleared here and set again by resetForUrl or when the consumer
     * rejects a small image, so later batches wait for one of those.
     */
    fun onImagesLoaded(sourceUrl: String, images: List<WebsiteImageInfo>) {
        Gson().toJson(images)
        if (pageUrl != sourceUrl) {
            return
        }

        if (dirty) {
            dirty = false

            val toAdd = mutableListOf<WebsiteImageInfo>()
            // Images already shown or in history are skipped; duplicates within the queue are
            // caught later by the consumer's own check.
            for (img in images) {
                if (!isAlreadyQueued(img)) {
                    toAdd.add(img)
                }
            }

            // Once 200 or more images are waiting, the whole backlog is dropped before this batch
            // is added.
            if (pendingQueue.size >= 200) {
                pendingQueue.clear()
            }

            if (toAdd.isNotEmpty()) {
                toAdd.forEach {
                    pendingQueue.offer(it)
                }
            }

            // Both the live-consumer check and the consumer's exit run under this lock, so a batch
            // offered just as the consumer sees an empty queue still gets a consumer; the isActive
            // test covers a consumer that cancelJobs stopped without clearing consumeJob.
            synchronized(pendingQueue) {
                val job = consumeJob
                if (job == null) {
                    startConsume()
                } else if (!job.job.isActive) {
                    startConsume()
                }
            }
        }
    }

    /**
     * Ignores other URLs. Images not already in sniffedImages are named and queued via
     * appendQueued, and the JS-sniff flag is set so later show() calls skip the WebView tips. With
     * images already listed the dialog is brought up; otherwise a fresh cache pass replaces the
     * one appendQueued started.
     */
    fun markDownloadedList(sourceUrl: String, images: List<WebsiteImageInfo>) {
        Gson().toJson(images)
        if (pageUrl != sourceUrl) {
            return
        }
        val addLocalIndex = mutableListOf<WebsiteImageInfo>()
        images.forEach {
            // 判断本次资源列表中是否已经存在
            var resourceExist = false
            sniffedImages.forEach { video ->
                if (video.imageSame(it)) {
                    resourceExist = true
                }
            }
            if (!resourceExist) {
                ensureImageName(it)
                addLocalIndex.add(it)
            }
        }
        if (addLocalIndex.isNotEmpty()) {
            AppPreferences.sniffIsSucByJs = true
            appendQueued(addLocalIndex)
            if (pendingImages.isNotEmpty()) {
                if (sniffedImages.isNotEmpty()) {
                    listener?.onSelectionChanged(false)
                    dismissTipsAndShow()
                } else {
                    startCache()
                }
            }
        }
    }

    fun logTag() {
        TAG
    }

    /**
     * consumeJob is cancelled but not set to null; onImagesLoaded restarts it through its isActive
     * check.
     */
    fun cancelJobs() {
        consumeJob?.cancel()
        jobs.forEach {
            if (it.job.isActive) {
                it.cancel()
            }
        }
    }

    /**
     * The only call site runs under the pendingQueue lock, which keeps a second consumer from
     * being started.
     */
    private fun startConsume() {
        consumeJob = CoroutineLauncher.launch {
            consumeImages()
        }
    }

    private suspend fun consumeImages() {
        // The consumer clears consumeJob under the same lock once it finds the queue empty.
        while (synchronized(pendingQueue) { pendingQueue.isNotEmpty() || run { consumeJob = null; false } }) {
            // A null poll loops back to the locked emptiness check.
            val image = pendingQueue.poll() ?: continue
            if (isAlreadyQueued(image)) {
                continue
            }

            // Naming happens before caching so the cached record and the task share the name.
            ensureImageName(image)
            // Caching runs on the consumer coroutine, and the results are copied back onto the
            // queued object that the lists keep.
            val imageNew = ImageCache.cacheImage(image)
            image.cache_url = imageNew.cache_url
            image.bitmap = imageNew.bitmap
            image.width = imageNew.width
            image.height = imageNew.height
            val localInfo = appDb.localFilesInfoDao.selectByUrl(imageNew.image_url)
            // Marked as downloaded when the local files table already has a row for its URL.
            image.haveYouDownloadedIt = !localInfo.isNullOrEmpty()

            // Both sides must exceed 100 px; a 150 by 80 image is dropped and reopens the dirty
            // gate so the next batch is accepted.
            if (image.width > 100 && image.height > 100) {
                sniffedImages.add(image)
                // The grid and dialog are touched only on the UI thread.
                activity.runOnUiThread {
                    onSniffedAdded()
                }
            } else {
                dirty = true
            }
        }
    }

    /**
     * Publishes, then brings this dialog up in place of the tips dialog if that one is showing.
     */
    private fun onSniffedAdded() {
        publishSniffedImages()
        if (sniffedImages.size > 0) {
            listener?.onSelectionChanged(false)
            dismissTipsAndShow()
        }
    }

    /**
     * A non-empty list is submitted as the live sniffedImages object and mirrored into the
     * unfiltered copy; an empty one clears the grid and dismisses the dialog.
     */
    private fun publishSniffedImages() {
        if (sniffedImages.isNotEmpty()) {
            imageListAdapter.submitList(sniffedImages)
            currentSnifferedImageList.clear()
            currentSnifferedImageList.addAll(sniffedImages)
            mLottieAnimationView.setVisible()
            tvSelected.postDelayed({
                updateCheckState()
            }, 500)
        } else {
            imageListAdapter.submitList(ArrayList())
            updateCheckState()
            dismiss()
        }
    }

    /**
     * Matches via imageSame against shown and history images only, so copies still waiting in the
     * queue are not seen.
     */
    private fun isAlreadyQueued(info: WebsiteImageInfo): Boolean {
        return sniffedImages.any { it.imageSame(info) } || historyImages.any { it.imageSame(info) }
    }

    /**
     * Drops images whose URL is already in the grid or in pendingImages, then appends the rest and
     * always starts a cache pass. With grid URLs {a, b} and input [b, c], only c is appended.
     */
    fun appendQueued(addList: List<WebsiteImageInfo>) {
        val adapterImageList = imageListAdapter.items ?: ArrayList()

        // 获取当前适配器和待处理列表中的图片地址
        val adapterImages = (adapterImageList + pendingImages).map { it.image_url }.toSet()
        // 过滤出不在适配器列表中的图片
        addList.filter { it.image_url !in adapterImages }.let {
            // 将过滤后的图片添加到待处理列表中
            pendingImages.addAll(it)
            // 启动缓存
            startCache()
        }
    }


    /**
     * Returns the directory PHOTO_PATH/<fileName>/, the photo folder the folder picker lists,
     * after FileUtil.ensureDirectory has created it.
     */
    private fun preparePath(fileName: String): String {
        val childDownloadPath = StringBuilder()
            .append(PictureConstant.PHOTO_PATH)
            .append(File.separator)
            .append(fileName)
            .append(File.separator)
            .toString()

        return FileUtil.ensureDirectory(File(childDownloadPath)).path
    }


    /**
     * allChecked is true when the selected count equals the item count, so an empty grid also
     * counts as all checked. The count text is rewritten 200 ms later on the UI thread.
     */
    fun updateCheckState() {
        allChecked = imageListAdapter.items?.let { data ->
            data.filter { x ->
                x.select
            }.size == imageListAdapter.items.size
        } ?: false
        tvSelected.setStartDrawable(if (allChecked) R.drawable.square else R.drawable.icon_unselected)
        activity.runOnUiThread { scheduleCountUpdate() }
    }

    private fun scheduleCountUpdate() {
        tvSelected.postDelayed({
            updateCountText()
        }, 200)
    }

    /**
     * Renders as the label followed by selected/total, for example "3/10".
     */
    private fun updateCountText() {
        val selectedCount = imageListAdapter.items?.count { it.select }
        tvSelected.text =
            "${activity.getString(R.string.key_93)} $selectedCount/${imageListAdapter.items.size}"
    }

    /**
     * For each grid item whose URL matches a task's download link, re-reads the local files table
     * on the calling thread to refresh its downloaded flag, then redraws the whole grid.
     */
    fun markDownloaded(downloadInfos: List<LocalFilesInfo>) {
        val downloadInfosList = imageListAdapter.items.filter { data ->
            downloadInfos.any {
                if (data.image_url == it.downloadLink) {
                    val localInfo =
                        appDb.localFilesInfoDao.selectByUrl(data.image_url)
                    data.haveYouDownloadedIt = !localInfo.isNullOrEmpty()
                }
                data.image_url == it.downloadLink
            }
        }
        imageListAdapter.notifyDataSetChanged()
    }

}

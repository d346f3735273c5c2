/*
 * Runs the download manager screen, where one RecyclerView shows a downloading section and a
 * completed section, each made of a title adapter and a list adapter stacked by a
 * QuickAdapterHelper. Three tabs (all, video, image) hold empty pages; a tab change only chooses
 * which Room queries refill the two lists. Rows are first loaded on a background coroutine and are
 * then kept current by EventBus events from the download service, which update rows in place, move
 * them from downloading to completed, or remove them. A tap, long-press or menu action turns a
 * row's downloadStatus into a start, resume, pause, merge, conversion or delete request to
 * DownloadService or FileDeleteManager, and requestPermission guards each start. editMode and
 * allSelected are shared by the item handlers, the select-all and cancel bars and the back key,
 * and tabPosition drives both the queries and the empty-state artwork.
 */
package com.fentador.cylaro.ui.download.ac

import download.adapter.DownloadCompletedAdapter
import download.adapter.StringAdapter as DownloadCompletedTitleAdapter
import download.adapter.DownloadingAdapter
import download.adapter.DownloadingAdapter2 as DownloadingTitleAdapter
import download.adapter.DownloaderAdapter as PlaceholderAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkInfo
import com.fentador.cylaro.tool.picture.BigBinder as ListBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.fentador.cylaro.R
import com.arialyy.aria.core.Aria
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.BasePresenter
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.NotificationPermissionDialog as DownloadTipDialog
import com.fentador.cylaro.dialog.browser.HowToDownloadDialog as BrowserGuideDialog
import com.fentador.cylaro.dialog.browser.SniffHintDialog as StorageTipDialog
import com.fentador.cylaro.protectapp.fileexport.FileDeleteManager
import com.fentador.cylaro.service.DownloadService
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.LogUtils
import com.fentador.cylaro.tool.NetworkChecker
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.explore.SdTool
import app.context.setInvisible as invisible
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher as Coroutine
import app.context.visible as show
import com.fentador.cylaro.ui.activity.PlayerMediaActivityVer2
import com.fentador.cylaro.ui.activity.PreviewActivity
import com.fentador.cylaro.ui.browser.BrowserAc
import com.fentador.cylaro.ui.browser.ac.BrowserSettingsActivity
import T9.PictureConstant as Constants
import app.ui.binding.DownloadFragmentBinding as ActivityDownloadManagementBinding
import app.download.dialog.DeleteConfirmDialog as DeleteDialog
import app.download.dialog.RepeatTipDialog as TipDialog
import events.AudioDownloadInProgressEvent
import events.TransformFailedEvent as ConversionFailEvent
import events.ConversionSuccessEvent
import events.TransformProgressEvent as ConvertingEvent
import events.CopyImageStateEvent
import events.DeleteDownloaderEvent
import event.DataDeletedEvent
import events.DownloadDeleteEvent as DeleteReDownloaderEvent
import events.DownloadStatusEvent as DownloadServiceUpdateEvent
import events.DownloadingEvent
import events.DownloadNoSpaceEvent as InsufficientMemoryEvent
import events.DownloadMergeEvent as WaitingForAudioEvent
import app.context.click
import app.context.gone
import app.context.visible
import fragments.EmptyFragment
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.lang.reflect.Field
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.hider.AnalyticsHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter4.QuickAdapterHelper
import prefs.AppPrefs
import app.config.AppPreferences
import startup.StartupHelper
import app.context.setGone as setGoneCtx
import app.context.setVisible as setVisibleCtx
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setVisible
import download.adapter.DownloadingAdapter2
import download.adapter.StringAdapter

class DownloadManagementActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Recounts both sections, then either detaches an empty section or rewrites its title, then
     * switches between the empty artwork and the list. It runs on lifecycleScope, so the view work
     * happens on the main dispatcher and does not run once the activity is destroyed.
     */
    private fun setTitle(loadingSize: Int, loaderSize: Int) {
        lifecycleScope.launch {
            // 1. 获取当前数据数量：loadingSize 为 -1 代表没传参数，直接读取适配器中的数据量
            val currentDownloadingSize = if (loadingSize != -1) loadingSize else downloadingAdapter.items.size
            val currentDownloadedSize = if (loadingSize != -1) loaderSize else downloadCompletedAdapter.items.size

            // 2. 检查当前界面上是否存在目标组件
            var hasDownloadingTitle = false
            var hasDownloading = false
            var hasDownloadedTitle = false
            var hasDownloaded = false

            // The types are checked against afterAdapterList so that removeAdapter is called only
            // for sections that are attached. DownloadingTitleAdapter and
            // DownloadCompletedTitleAdapter are import aliases of DownloadingAdapter2 and
            // StringAdapter, so these checks match the title fields.
            for (adapter in helper.afterAdapterList) {
                if (adapter is DownloadingAdapter2) {
                    hasDownloadingTitle = true
                }
                if (adapter is DownloadingAdapter) {
                    hasDownloading = true
                }
                if (adapter is StringAdapter) {
                    hasDownloadedTitle = true
                }
                if (adapter is DownloadCompletedAdapter) {
                    hasDownloaded = true
                }
            }

            // 3. 数量为 0 时移除对应的标题和列表组件，否则更新标题中的数量
            if (currentDownloadingSize == 0) {
                if (hasDownloadingTitle) {
                    helper.removeAdapter(downloadingTitleAdapter)
                }
                if (hasDownloading) {
                    helper.removeAdapter(downloadingAdapter)
                }
            } else {
                val newKey = getString(R.string.download_ing_text)
                // Each title adapter holds a one-element list: the label, a space and the count in
                // parentheses.
                downloadingTitleAdapter.items = listOf(newKey + " ($currentDownloadingSize)")
            }

            if (currentDownloadedSize == 0) {
                if (hasDownloadedTitle) {
                    helper.removeAdapter(downloadCompletedTitleAdapter)
                }
                if (hasDownloaded) {
                    helper.removeAdapter(downloadCompletedAdapter)
                }
            } else {
                val newKey = getString(R.string.downloaded_text)
                downloadCompletedTitleAdapter.items = listOf(newKey + " ($currentDownloadedSize)")
            }

            // 4. 先展示界面空白组
            binding.emptyGroup.setVisibleCtx()

            // 5. 判断当前是否真正处于空数据状态（所有列表都为 0）
            if (currentDownloadingSize == 0 && currentDownloadedSize == 0) {
                // tabPosition 为 2 时显示静态图片，否则显示动图和下载教程入口
                if (tabPosition == 2) {
                    binding.picImage.setVisibleCtx()
                    binding.gifImage.setGoneCtx()
                    binding.howDownloadVideo.text = getString(R.string.no_videos_tow)
                    binding.line.setGone()
                    binding.imageView.setGone()
                } else {
                    binding.picImage.setGoneCtx()
                    binding.gifImage.setVisibleCtx()
                    binding.howDownloadVideo.text = getString(R.string.how_to_download)
                    // The visibility of line also gates the emptyTitle click in initView, which
                    // opens the guide dialog only while line is not GONE.
                    binding.line.setVisible()
                    binding.imageView.setVisible()
                }

                // 空状态时隐藏列表
                binding.recyclerList.setGoneCtx()
            } else {
                binding.emptyGroup.setGoneCtx()
                // 有数据时显示列表
                binding.recyclerList.setVisibleCtx()
            }
        }
    }

    /**
     * Merges one record into dataList on Dispatchers.IO. If no stored record shares its
     * linkageTaskId, the record is appended. Otherwise the progress, status, size and path fields
     * are copied onto the first stored record whose id or linkageTaskId matches. The stored object
     * keeps its own ids, selection flag and links.
     */
    private fun updateAllList(data: LocalFilesInfo) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (dataList.isEmpty() || dataList.none { stored -> stored.linkageTaskId == data.linkageTaskId }) {
                    dataList.add(data)
                }else{
                    // This branch is entered only when some stored record shares linkageTaskId, so
                    // a match exists. firstOrNull may still pick an earlier record that matches by
                    // id alone.
                    val info3 = dataList.firstOrNull { info -> info.id == data.id || info.linkageTaskId == data.linkageTaskId }?:return@withContext
                    info3.cover = data.cover
                    info3.downloadStatus = data.downloadStatus
                    info3.fileName = data.fileName
                    info3.downloadRate = data.downloadRate
                    info3.convertSpeed = data.convertSpeed
                    info3.downloadProgress = data.downloadProgress
                    info3.completionTimestamp = data.completionTimestamp
                    info3.percent = data.percent
                    info3.size = data.size
                    info3.convertFileSize = data.convertFileSize
                    info3.currentSize = data.currentSize
                    info3.downloadCount = data.downloadCount
                    info3.duration = data.duration
                    info3.suffix = data.suffix
                    info3.currentPath = data.currentPath
                    info3.downloadSize = data.downloadSize
                }
            }
        }
    }


    /**
     * Index of the selected page: 0 is all, 1 is video, 2 is image. It is set in onPageSelected
     * and read by filterData, the empty-state code, conversionSuccessEvent and the analytics
     * payloads.
     */
    var tabPosition = 0
    /**
     * True while the bottom delete bar is shown. In this mode an item tap toggles the row's
     * selection instead of acting on it, long-press on downloading rows is ignored, and the back
     * key leaves the mode.
     */
    var editMode = false
    /**
     * True only when every row in both lists is selected. Item taps recompute it, and the
     * select-all bar flips it.
     */
    var allSelected = false
    /**
     * Assigned in setupTabsAndToolbar. Opens the browser and is hidden during edit mode.
     */
    lateinit var commonAddImgBtn: ImageView //新增 按钮
    /**
     * Assigned in setupTabsAndToolbar, which must run before initPopup reads it as the popup
     * anchor; reading a lateinit field before assignment throws.
     */
    lateinit var commonMoreImgBtn: ImageView //更多 按钮
    /**
     * Rebuilt on each long-press by showItemMenu, so it always holds the menu for the last pressed
     * row.
     */
    private var itemMenu: PopupMenu? = null
    /**
     * Created once in initPopup and shown by the more button.
     */
    private var moreMenu: PopupMenu? = null
    /**
     * Holds a single label string. A tap toggles its icon and attaches or detaches
     * downloadingAdapter.
     */
    lateinit var downloadingTitleAdapter: DownloadingTitleAdapter
    lateinit var downloadingAdapter: DownloadingAdapter
    lateinit var downloadCompletedTitleAdapter: DownloadCompletedTitleAdapter
    /**
     * Holds the finished rows. Its own selection mode is switched together with editMode.
     */
    lateinit var downloadCompletedAdapter: DownloadCompletedAdapter
    /**
     * Created in initView. Removes tasks together with their files when the delete dialog reports
     * selectedContent as true.
     */
    private lateinit var fileDeleteManager: FileDeleteManager
    /**
     * Assigned in getRootView, and all view access in this class goes through it.
     */
    lateinit var binding: ActivityDownloadManagementBinding
    /**
     * helper is assigned only when the first query in initRecyclerView succeeds. Reading it
     * earlier throws. For this reason conversionSuccessEvent and downloadServiceUpdate check
     * isInitialized.
     */
    lateinit var helper: QuickAdapterHelper

    /**
     * Cleared when the notification tip dialog is shown at the end of initView.
     */
    var adDialogAllowed = true
    /**
     * Flat copy of both lists as loaded by queryDownloadData. Delete events remove rows from it,
     * and updateAllList merges into it. The adapters do not read from it.
     */
    var dataList: MutableList<LocalFilesInfo> = ArrayList()
    /**
     * Used by downloadingEvent to post its row update to a later pass of the main looper.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        // Boolean extra. When it is true, initView shows the sniff interstitial ad.
        const val EXTRA_SHOW_AD = "IS_SHOW_AD"
        const val EXTRA_REFRESH_FLAG = "flag_refresh"

        // Opens the screen. The default false leaves the ad extra off.
        fun start(context: Context, shouldShowSplashAd: Boolean = false) {
            context.startActivity(
                Intent(context, DownloadManagementActivity::class.java).putExtra(EXTRA_SHOW_AD, shouldShowSplashAd)
            )
        }
    }

    override fun initPresenter(): BasePresenter<*>? = null
    override fun getLayoutResId() = -1
    override fun getRootView(): View? {
        binding = ActivityDownloadManagementBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    /**
     * The steps run in a set order. Aria and EventBus are registered first so that service events
     * already reach the subscribers while the first query runs. initRecyclerView creates the
     * adapters that the tab listener uses. setupTabsAndToolbar assigns commonMoreImgBtn, which
     * initPopup needs next.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // Paired with unRegister in onDestroy.
        Aria.download(this).register()
        //EventBus 注册
        EventBus.getDefault().register(this)

        ImmersionBar.with(this@DownloadManagementActivity)
            .statusBarDarkFont(true, 0.2f)
            .transparentStatusBar()
            .init()

        // Only starts the background query. helper is assigned later, in the query's onSuccess.
        initRecyclerView()

        StartupHelper.prepare()
        fileDeleteManager = FileDeleteManager(this)
        // The ad is shown only when start() was called with shouldShowSplashAd set to true.
        if (intent.getBooleanExtra(EXTRA_SHOW_AD, false))
            InterstitialAdManager.getInstance().showAd(this, "ad_insert_sniff_show")

        setupTabsAndToolbar()

        initPopup(commonMoreImgBtn)

        // The guide dialog opens only while line is not GONE.
        binding.emptyTitle.click {
            if (binding.line.visibility == View.GONE) return@click
            BrowserGuideDialog(this, "downloader") {}.show()
        }
        // Chooses between the list and the empty state from a direct count of all downloader rows,
        // independent of the async query. tabPosition starts at 0, so the analytics page is "all"
        // unless a page change has already fired.
        if (appDb.localFilesInfoDao.getAllDownloaderQuantity().isNotEmpty()) {
            binding.emptyGroup.gone()
            binding.recyclerList.visible()
            val downloadOverNum = appDb.localFilesInfoDao.searchCompleteAndShowQuantity().size
            val downloadingNum = appDb.localFilesInfoDao.searchIncompleteQuantity().size
            EventHelp.upload(
                this,
                "downloader_list_show",
                mapOf(
                    "num_done" to downloadOverNum, "num_under" to downloadingNum,
                    "page" to when (tabPosition) {
                        0 -> "all"
                        1 -> "videos"
                        else -> "image"
                    }
                )
            )
        } else {
            binding.emptyGroup.visible()
            binding.recyclerList.gone()
            // On the image tab, line and imageView are made invisible rather than gone, so the
            // emptyTitle click check in the handler above still passes.
            if (tabPosition == 2) {
                binding.picImage.visible()
                binding.gifImage.gone()
                binding.emptyTitle.text = getString(R.string.all_web_sniffer)
                binding.line.invisible()
                binding.imageView.invisible()
            } else {
                binding.picImage.gone()
                binding.gifImage.visible()
                binding.emptyTitle.text = getString(R.string.all_download)
                binding.line.show()
                binding.imageView.show()
            }
            EventHelp.upload(
                this, "downloader_null_show",
                when (tabPosition) {
                    0 -> mapOf("page" to "all")
                    1 -> mapOf("page" to "videos")
                    else -> mapOf("page" to "image")
                })
        }

        // Loads the tutorial GIF from the app's assets into gifImage, whether or not gifImage is
        // visible at the moment.
        val requestBuilder: RequestBuilder<GifDrawable> =
            Glide.with(this).asGif().load("file:///android_asset/download_teaching.gif")
        requestBuilder.into(binding.gifImage)

        // create may return null, and the condition below checks for that.
        val dialog = DownloadTipDialog.create(this, 1)
        // The checks short-circuit left to right, so requestPermission runs only when rows exist
        // and the stored count is below 10. With null data it checks only storage permission and
        // network, and a missing storage permission starts the system request here. The dialog is
        // shown only if every check passes.
        if (
            appDb.localFilesInfoDao.getAllDownloaderQuantity().isNotEmpty() &&
            AppPrefs.getNotificationCount() < 10 &&
            requestPermission(null, {}, {}) &&
            dialog != null
        ) {
            dialog.show()
            adDialogAllowed = false
        }
    }

    /**
     * Builds the four adapters and their listeners, then loads both lists off the main thread. On
     * success it creates helper with a placeholder head adapter and attaches the non-empty
     * sections in a fixed order: downloading title, downloading list, completed title, completed
     * list.
     */
    private fun initRecyclerView() {
        downloadingTitleAdapter = DownloadingTitleAdapter()
        // A title tap flips the expand icon and attaches or detaches the list below it. The title
        // is visible only after helper is assigned, so helper is set by the time this runs.
        downloadingTitleAdapter.setOnItemClickListener { _, _, _ ->
            downloadingTitleAdapter.setEnabledIcon(downloadingTitleAdapter.isEnabledIcon().not())
            downloadingTitleAdapter.notifyItemChanged(0, 0)
            val isAdded = helper.afterAdapterList.any { it is DownloadingAdapter }
            if (downloadingTitleAdapter.isEnabledIcon()) {
                // Index 1 targets the slot right after the downloading title, which
                // initRecyclerView and onPageSelected add as the first after-adapter.
                if (isAdded.not()) helper.addAfterAdapter(1, downloadingAdapter)
            } else {
                if (isAdded) helper.removeAdapter(downloadingAdapter)
            }
        }
        downloadingAdapter = DownloadingAdapter()
        downloadingAdapter.assignClickEvent(object : DownloadingAdapter.ClickListener {
            override fun onItemLongClick(data: LocalFilesInfo, view: View, position: Int) {
                // Long-press is ignored in edit mode, so no item menu opens while rows are being
                // selected.
                if (editMode) return
                // 按下载状态选择条目菜单
                val menuRes = when (data.downloadStatus) {
                    0 -> if (data.downloadCount < 3) R.menu.menu_download_item_stopped else R.menu.menu_download_item_finished
                    1 -> R.menu.menu_download_item_finished
                    4, 11 -> R.menu.menu_download_item_running
                    else -> R.menu.menu_download_item_stopped
                }
                showItemMenu(view, menuRes, data)
            }

            override fun onItemClick(data: LocalFilesInfo, position: Int) {
                if (editMode) {
                    data.isSelected = data.isSelected.not()
                    downloadingAdapter.notifyItemChanged(position, 0)
                    // A filtered list equals the full list only when every row is selected; an
                    // empty list compares equal, so an empty section does not block the result.
                    // For example, two selected downloading rows and no completed rows give true.
                    allSelected =
                        downloadingAdapter.items.filter { it.isSelected } == downloadingAdapter.items &&
                                downloadCompletedAdapter.items.filter { it.isSelected } == downloadCompletedAdapter.items
                    binding.selectAllImage.setImageResource(
                        if (allSelected) R.drawable.icon_checkmark
                        else R.drawable.icon_not_selected
                    )
                    return
                }
                // Taps dispatch on downloadStatus. 0 and 10 retry, or show a tip after 3 attempts.
                // 2 and 3 resume. 4 pauses. 11 pauses without an analytics event. 12 goes through
                // startDownloadWithTipCheck, which restarts the merge. Other statuses do nothing.
                when (data.downloadStatus) {
                    0, 10 -> {
                        // With 3 or more attempts no new start is made. TipDialog type 0 instead
                        // offers to reopen the source page in the browser.
                        if (data.downloadCount >= 3) {
                            TipDialog(this@DownloadManagementActivity, 0, {
                                BrowserAc.startWithUrl(this@DownloadManagementActivity, data.websiteLinks)
                            }, {}).show()
                        } else {
                            startDownloadWithTipCheck(data)
                            EventHelp.upload(this@DownloadManagementActivity,
                                "downloader_list_click",
                                mapOf("task" to "resume"))
                        }
                    }
                    2, 3 -> {
                        startDownloadWithTipCheck(data)
                        EventHelp.upload(this@DownloadManagementActivity,
                            "downloader_list_click",
                            mapOf("task" to "resume"))
                    }
                    4 -> {
                        // A tap does not pause image rows that are copy tasks.
                        if (data.fileType == ImportType.IMAGE && data.isCopy) return
                        DownloadService.pauseDownload(this@DownloadManagementActivity, data, false)
                        EventHelp.upload(this@DownloadManagementActivity, "downloader_list_click", mapOf("task" to "pause"))
                    }
                    11 -> {
                        DownloadService.pauseDownload(this@DownloadManagementActivity, data, false)
                    }
                    12 -> {
                        startDownloadWithTipCheck(data)
                    }
                    else -> {

                    }
                }
            }

            // Opens the row's source page and closes this screen.
            override fun onImageClick(data: LocalFilesInfo, itemPosition: Int) {
                BrowserAc.startWithUrl(this@DownloadManagementActivity, data.websiteLinks)
                EventHelp.upload(this@DownloadManagementActivity, "downloader_list_click",
                    mapOf("task" to "from_page"))
                finish()
            }
        })
        downloadCompletedTitleAdapter = DownloadCompletedTitleAdapter()
        // Same toggle as the downloading title, for the completed list.
        downloadCompletedTitleAdapter.setOnItemClickListener { _, _, _ ->
            downloadCompletedTitleAdapter.setEnabledIcon(downloadCompletedTitleAdapter.isEnabledIcon().not())
            downloadCompletedTitleAdapter.notifyItemChanged(0, 0)
            val isAdded = helper.afterAdapterList.any { it is DownloadCompletedAdapter }
            if (downloadCompletedTitleAdapter.isEnabledIcon()) {
                // Without an index the completed list is appended, which places it after its title
                // at the end.
                if (isAdded.not()) helper.addAfterAdapter(downloadCompletedAdapter)
            } else {
                if (isAdded) helper.removeAdapter(downloadCompletedAdapter)
            }
        }
        downloadCompletedAdapter = DownloadCompletedAdapter(this, object : DownloadCompletedAdapter.ItemClickListener {
            override fun onThumbClick(data: LocalFilesInfo, itemPosition: Int) {
                BrowserAc.startWithUrl(this@DownloadManagementActivity, data.websiteLinks)
                EventHelp.upload(this@DownloadManagementActivity, "downloader_list_click",
                    mapOf("task" to "from_page"))
                finish()
            }

            override fun onItemLongClick(data: LocalFilesInfo, view: View, position: Int) {
                // Checks the adapter's own selection mode rather than editMode; the two are
                // switched together by the delete bar.
                if (downloadCompletedAdapter.isSelectionMode()) return
                // Same status-to-menu mapping as the downloading list, except that status 11 falls
                // through to the stopped menu.
                val menuRes = when (data.downloadStatus) {
                    0 -> if (data.downloadCount < 3) R.menu.menu_download_item_stopped else R.menu.menu_download_item_finished
                    1 -> R.menu.menu_download_item_finished
                    4 -> R.menu.menu_download_item_running
                    else -> R.menu.menu_download_item_stopped
                }
                showItemMenu(view, menuRes, data)
            }

            override fun onItemClick(info: LocalFilesInfo, itemPosition: Int) {
                if (editMode) {
                    info.isSelected = info.isSelected.not()
                    downloadCompletedAdapter.notifyItemChanged(itemPosition, 0)
                    allSelected =
                        downloadingAdapter.items.filter { it.isSelected } == downloadingAdapter.items &&
                                downloadCompletedAdapter.items.filter { it.isSelected } == downloadCompletedAdapter.items
                    binding.selectAllImage.setImageResource(
                        if (allSelected) R.drawable.icon_checkmark
                        else R.drawable.icon_not_selected
                    )
                    return
                }
                // Only status 1 opens the file. 8 and 10 request conversion, 9 does nothing, and
                // other statuses show a tip only when status is 0 after 3 attempts.
                when (info.downloadStatus) {
                    1 -> {
                        // A non-zero exportTimestamp shows TipDialog type 3 and opens nothing.
                        if (info.exportTimestamp != 0L) {
                            TipDialog(this@DownloadManagementActivity, 3, {}, {}).show()
                            return
                        }
                        when (info.fileType) {
                            ImportType.IMAGE -> {
                                // If the file is missing on disk, TipDialog type 1 offers the
                                // source page instead of the preview.
                                if (!File(info.currentPath).exists()) {
                                    TipDialog(this@DownloadManagementActivity, 1, {
                                        BrowserAc.startWithUrl(this@DownloadManagementActivity, info.websiteLinks)
                                    }, {}).show()
                                    return
                                }
                                // The preview gets only the image rows of the completed list, and
                                // the start index is the position of the tapped path in that
                                // filtered list. For example, completed rows [video, imgA, imgB]
                                // with imgB tapped at itemPosition 2 give list [imgA, imgB] and
                                // index 1. If two rows share a path, the last one wins.
                                val list = downloadCompletedAdapter.items.filterTo(ArrayList()) {
                                    it.fileType == ImportType.IMAGE
                                }
                                var index = itemPosition
                                list.forEachIndexed { i, item ->
                                    if (item.currentPath == info.currentPath) index = i
                                }
                                PreviewActivity.start(
                                    this@DownloadManagementActivity,
                                    Constants.ACTION_TYPES[0],
                                    list,
                                    index,
                                    false
                                )
                            }
                            else -> {
                                if (!File(info.currentPath).exists()) {
                                    TipDialog(this@DownloadManagementActivity, 1, {
                                        BrowserAc.startWithUrl(this@DownloadManagementActivity, info.websiteLinks)
                                    }, {}).show()
                                    return
                                }
                                // Same approach for the player: all non-image completed rows,
                                // indexed by matching currentPath.
                                val list = downloadCompletedAdapter.items.filterTo(ArrayList()) {
                                    it.fileType != ImportType.IMAGE
                                }

                                var index = itemPosition
                                list.forEachIndexed { i, item ->
                                    if (item.currentPath == info.currentPath) index = i
                                }

                                // The ad callback is empty, and the player is launched right after
                                // the ad call without waiting for it.
                                InterstitialAdManager.getInstance().showAdWithCallback(this@DownloadManagementActivity,
                                    "ad_insert_player_show",
                                    2) {}
                                PlayerMediaActivityVer2.launch(this@DownloadManagementActivity,
                                    list,
                                    index,
                                    "downloader",
                                    false)

                                EventHelp.upload(this@DownloadManagementActivity,
                                    "downloader_list_click",
                                    mapOf("task" to "play"))
                            }
                        }
                    }
                    // Statuses 8 and 10 send the single row to m3u8ToMp4 conversion.
                    8, 10 -> {
                        DownloadService.m3u8ToMp4(this@DownloadManagementActivity, arrayListOf(info))
                    }
                    9 -> {

                    }
                    else -> {
                        // Only status 0 after 3 or more attempts reacts here, with the reopen-page
                        // tip.
                        if (info.downloadCount >= 3 && info.downloadStatus == 0) {
                            TipDialog(this@DownloadManagementActivity, 0, {
                                BrowserAc.startWithUrl(this@DownloadManagementActivity, info.websiteLinks)
                            }, {}).show()
                        }
                    }
                }
            }
        })

        // The query runs in Coroutine.async. The pair holds the incomplete rows first and the
        // completed rows to show second. dataList is rebuilt from both.
        Coroutine.async { queryDownloadData() }
            .onSuccess { data ->
                dataList.clear()
                dataList.addAll(data.first + data.second)
                // Built only here, which is why the event handlers check isInitialized. An empty
                // section is not attached at all, so the list never shows a title with a count of
                // zero.
                helper = QuickAdapterHelper.Builder(PlaceholderAdapter()).build()
                if (data.first.isNotEmpty()) {
                    downloadingAdapter.submitList(data.first)
                    downloadingTitleAdapter.submitList(mutableListOf(getString(R.string.download_group_downloading) + " (" + data.first.size + ")"))
                    helper.addAfterAdapter(downloadingTitleAdapter)
                    helper.addAfterAdapter(downloadingAdapter)
                }
                if (data.second.isNotEmpty()) {
                    downloadCompletedAdapter.submitList(data.second)
                    downloadCompletedTitleAdapter.submitList(mutableListOf(getString(R.string.download_group_completed) + " (" + data.second.size + ")"))
                    helper.addAfterAdapter(downloadCompletedTitleAdapter)
                    helper.addAfterAdapter(downloadCompletedAdapter)
                }
                // The adapter is set after the sections are attached, so the first layout already
                // shows them.
                binding.recyclerList.adapter = helper.adapter
                // Rewrites both titles with the same counts and picks between the list and the
                // empty state.
                updateCounts(downloadingAdapter.items.size, downloadCompletedAdapter.items.size)
            }
    }

    /**
     * The start logic appears twice. It runs at once when requestPermission returns true, and it
     * runs as okCallBack when the user accepts the Wi-Fi dialog, which first turns off Wi-Fi-only
     * downloading. For image copy rows it downloads again if status is 0 and the cached file is
     * missing, and copies otherwise. A taskId below zero starts a new download, status 12 restarts
     * the merge, and anything else resumes. For example, a video with taskId 42 and status 2 calls
     * resumeDownload. A null info does nothing.
     */
    private fun startDownloadWithTipCheck(info: LocalFilesInfo?) {
        if (info != null && requestPermission(info, {
                if (info.fileType == ImportType.IMAGE && info.isCopy) {
                    val bundle = Bundle()
                    // The list travels in the Bundle as a binder under the key "data", the same
                    // key the delete paths use.
                    bundle.putBinder("data", ListBinder(arrayListOf(info)))
                    if (info.downloadStatus == 0 && !File(info.cacheUrl).exists())
                        DownloadService.startImageDownloadAgain(this, bundle)
                    else DownloadService.startImageCopy(this, bundle, true)
                } else if (info.taskId < 0L) {
                    DownloadService.startDownload(this, arrayListOf(info))
                } else if (info.downloadStatus == 12) {
                    DownloadService.restartMerge(this, info)
                } else {
                    DownloadService.resumeDownload(this, info, false)
                }
            }, {})) {
            if (info.fileType == ImportType.IMAGE && info.isCopy) {
                val bundle = Bundle()
                bundle.putBinder("data", ListBinder(arrayListOf(info)))
                if (info.downloadStatus == 0 && !File(info.cacheUrl).exists())
                    DownloadService.startImageDownloadAgain(this, bundle)
                else DownloadService.startImageCopy(this, bundle, true)
            } else if (info.taskId < 0L) {
                DownloadService.startDownload(this, arrayListOf(info))
            } else if (info.downloadStatus == 12) {
                DownloadService.restartMerge(this, info)
            } else {
                DownloadService.resumeDownload(this, info, false)
            }
        }
    }

    /**
     * The three tab pages are EmptyFragment instances. The pager only reports which tab is
     * selected, and all content stays in the single recyclerList.
     */
    private fun setupTabsAndToolbar() {
        binding.tabLayout.setViewPager(
            binding.downloadPager,
            arrayOf(
                getString(R.string.all_title),
                getString(R.string.video),
                getString(R.string.image)
            ),
            this@DownloadManagementActivity,
            arrayListOf<Fragment>().apply {
                add(EmptyFragment())
                add(EmptyFragment())
                add(EmptyFragment())
            }
        )
        binding.downloadPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Saves the new position, then reloads both lists for it. The callback runs after the
            // new lists are submitted: it detaches all four sections and reattaches only the
            // non-empty ones, always in the same order.
            override fun onPageSelected(position: Int) {
                tabPosition = position
                filterData {
                    helper.removeAdapter(downloadingTitleAdapter)
                    helper.removeAdapter(downloadingAdapter)
                    helper.removeAdapter(downloadCompletedTitleAdapter)
                    helper.removeAdapter(downloadCompletedAdapter)
                    if (downloadingAdapter.items.isNotEmpty()) {
                        // Resets the icon to expanded, so a section collapsed on another tab comes
                        // back open.
                        downloadingTitleAdapter.setEnabledIcon(true)
                        helper.addAfterAdapter(downloadingTitleAdapter)
                        helper.addAfterAdapter(downloadingAdapter)
                    }
                    if (downloadCompletedAdapter.items.isNotEmpty()) {
                        downloadCompletedTitleAdapter.setEnabledIcon(true)
                        helper.addAfterAdapter(downloadCompletedTitleAdapter)
                        helper.addAfterAdapter(downloadCompletedAdapter)
                    }
                    // With no arguments, the counts are read from the adapters just refilled by
                    // filterData.
                    updateCounts()
                    if (downloadingAdapter.items.isEmpty() && downloadCompletedAdapter.items.isEmpty()) {
                        EventHelp.upload(
                            this@DownloadManagementActivity, "downloader_null_show",
                            when (tabPosition) {
                                0 -> mapOf("page" to "all")
                                1 -> mapOf("page" to "videos")
                                else -> mapOf("page" to "image")
                            })
                    } else {
                        EventHelp.upload(
                            this@DownloadManagementActivity,
                            "downloader_list_show",
                            mapOf(
                                "num_done" to downloadCompletedAdapter.items.size,
                                "num_under" to downloadingAdapter.items.size,
                                "page" to when (tabPosition) {
                                    0 -> "all"
                                    1 -> "videos"
                                    else -> "image"
                                }
                            )
                        )
                    }
                }
            }
        })
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {}

            override fun onTabReselect(position: Int) {}
        })

        val toolbar = findViewById<Toolbar>(R.id.browser_toolbar)
        toolbar.setNavigationIcon(R.drawable.icon_toolbar_white_return)

        val titleTextView = toolbar.findViewById<TextView>(R.id.title_toolbar_tv)
        titleTextView.text = getString(R.string.download_title)
        commonAddImgBtn = toolbar.findViewById(R.id.iv_add)
        commonAddImgBtn.visible()
        commonMoreImgBtn = toolbar.findViewById(R.id.iv_more)
        commonMoreImgBtn.visible()

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        // Goes through onBackPressed, so the first back action in edit mode only leaves edit mode.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        commonAddImgBtn.click {
            BrowserAc.start(this)
            EventHelp.upload(this@DownloadManagementActivity, "downloader_list_click", mapOf("fuc" to "add_page"))
        }
        commonMoreImgBtn.click {
            moreMenu?.show()
        }

        // Selects or clears every row in both lists, then redraws both adapters in selection mode
        // so the checkboxes follow.
        binding.selectAllLayout.click {
            allSelected = if (allSelected) {
                downloadingAdapter.items.forEach { it.isSelected = false }
                downloadCompletedAdapter.items.forEach { it.isSelected = false }
                false
            } else {
                downloadingAdapter.items.forEach { it.isSelected = true }
                downloadCompletedAdapter.items.forEach { it.isSelected = true }
                true
            }
            binding.selectAllImage.setImageResource(
                if (allSelected) R.drawable.icon_checkmark
                else R.drawable.icon_not_selected
            )
            downloadingAdapter.refreshSelectionMode(true)
            downloadCompletedAdapter.setSelectionModeAndNotify(true)
        }

        // Leaves edit mode: hides the bar, restores the toolbar buttons and tabs, clears every
        // selection and turns off both adapters' selection mode. The back key and the delete
        // dialog also trigger it.
        binding.cancelLayout.click {
            binding.lineWithShadow.gone()
            binding.bottomLayout.gone()
            commonAddImgBtn.visible()
            commonMoreImgBtn.visible()
            editMode = false
            allSelected = false
            // Tabs are disabled only while editing, so a tab change cannot refill the lists in the
            // middle of a selection.
            binding.tabLayout.setTabEnabled(true)
            downloadingAdapter.items.forEach { it.isSelected = false }
            downloadCompletedAdapter.items.forEach { it.isSelected = false }
            binding.selectAllImage.setImageResource(R.drawable.icon_not_selected)
            downloadingAdapter.refreshSelectionMode(false)
            downloadCompletedAdapter.setSelectionModeAndNotify(false)
        }

        // Collects the selected rows from both lists. isAllCompleted becomes true as soon as any
        // completed row is selected, and that switches the dialog to type 1.
        binding.deleteLayout.click {
            val spaces = arrayListOf<LocalFilesInfo>()
            downloadingAdapter.items?.forEach {
                if (it.isSelected) spaces.add(it)
            }
            var isAllCompleted = false
            downloadCompletedAdapter.items?.forEach {
                if (it.isSelected) {
                    isAllCompleted = true
                    spaces.add(it)
                }
            }
            // If nothing is selected, only a toast is shown.
            if (spaces.size > 0) {
                DeleteDialog(
                    this,
                    if (isAllCompleted) 1 else 0,
                    { selectedContent ->
                        if (selectedContent) {
                            AnalyticsHolder.showLoading(this)
                            fileDeleteManager.deleteTask(true, false, true, spaces) {
                                // BLOCKED, FAILED, SUCCEEDED and CANCELLED each set
                                // operateDatabaseDB and hide the loading view. ENQUEUED and
                                // RUNNING leave the loading view showing.
                                if (it.state == WorkInfo.State.BLOCKED) {
                                    AppPreferences.operateDatabaseDB = true
                                    AnalyticsHolder.dismissLoading()
                                } else if (it.state == WorkInfo.State.FAILED) {
                                    AppPreferences.operateDatabaseDB = true
                                    AnalyticsHolder.dismissLoading()
                                } else if (it.state == WorkInfo.State.SUCCEEDED) {
                                    AppPreferences.operateDatabaseDB = true
                                    AnalyticsHolder.dismissLoading()
                                } else if (it.state == WorkInfo.State.CANCELLED) {
                                    AppPreferences.operateDatabaseDB = true
                                    AnalyticsHolder.dismissLoading()
                                }
                            }
                        } else {
                            val bundle = Bundle()
                            bundle.putBinder("data", ListBinder(spaces))
                            DownloadService.deleteDownload(this, bundle, selectedContent)
                        }
                        // Edit mode ends as soon as the delete is dispatched, not when the work
                        // finishes.
                        binding.cancelLayout.performClick()
                    }, {}
                ).show()
            } else ToastTool.showToastFromAnyThread(getString(R.string.tv_download_delete_tip))
        }

    }

    /**
     * Builds the more menu once, anchored to the more button and centred horizontally. Its item
     * handler covers multiple delete, pause all, resume all and settings, and returns true for
     * every item.
     */
    private fun initPopup(view: View) {
        moreMenu = PopupMenu(this, view, Gravity.NO_GRAVITY).apply { gravity = Gravity.CENTER_HORIZONTAL }
        moreMenu?.menuInflater?.inflate(R.menu.menu_browser_download, moreMenu?.menu)
        forceShowMenuIcon()
        moreMenu?.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.browser_multiple_delete -> {
                    // Each list action first checks both lists. If both are empty or null, a toast
                    // is shown and nothing else runs.
                    if (downloadingAdapter.items.isNullOrEmpty() &&
                        downloadCompletedAdapter.items.isNullOrEmpty()) {

                        ToastTool.showToastFromAnyThread(getString(R.string.tv_download_data_empty))
                    } else if (!editMode) {
                        editMode = true
                        binding.tabLayout.setTabEnabled(false)
                        binding.lineWithShadow.visible()
                        binding.bottomLayout.visible()
                        commonAddImgBtn.gone()
                        commonMoreImgBtn.gone()
                        downloadingAdapter.refreshSelectionMode(true)
                        downloadCompletedAdapter.setSelectionModeAndNotify(true)
                    }
                    EventHelp.upload(this@DownloadManagementActivity, "downloader_list_click", mapOf("fuc" to "more_delete"))
                }
                R.id.browser_all_pause -> {
                    if (downloadingAdapter.items.isNullOrEmpty() &&
                        downloadCompletedAdapter.items.isNullOrEmpty()) {

                        ToastTool.showToastFromAnyThread(getString(R.string.tv_download_data_empty))
                    } else {
                        // Pause-all runs only when Aria reports running tasks. The null row and
                        // true flag make it a pause of everything.
                        val quantity = Aria.download(this).dRunningTask
                        if (!quantity.isNullOrEmpty()) {
                            DownloadService.pauseDownload(this, null, true)
                        } else {
                            ToastTool.showToastFromAnyThread(getString(R.string.tv_download_data_empty))
                        }
                    }
                    EventHelp.upload(this@DownloadManagementActivity, "downloader_list_click", mapOf("fuc" to "more_pause_all"))
                }
                R.id.browser_all_start -> {
                    if (downloadingAdapter.items.isNullOrEmpty() &&
                        downloadCompletedAdapter.items.isNullOrEmpty()) {

                        ToastTool.showToastFromAnyThread(getString(R.string.tv_download_data_empty))
                    } else {
                        // Resume-all runs only when the database still holds incomplete rows. It
                        // is not gated by requestPermission.
                        val data = appDb.localFilesInfoDao.searchIncompleteQuantity()

                        if (!data.isNullOrEmpty()) {
                            DownloadService.resumeDownload(this, null, true)
                        } else {
                            ToastTool.showToastFromAnyThread(getString(R.string.tv_download_data_empty))
                        }
                    }
                    EventHelp.upload(this@DownloadManagementActivity,
                        "downloader_list_click",
                        mapOf("fuc" to "more_resume_all"))
                }
                R.id.browser_settings -> {
                    BrowserSettingsActivity.start(this@DownloadManagementActivity)
                    EventHelp.upload(this@DownloadManagementActivity,
                        "downloader_list_click",
                        mapOf("fuc" to "more_sets"))
                }
            }
            true
        }
    }

    // 通过反射让更多菜单显示图标
    @SuppressLint("RestrictedApi")
    private fun forceShowMenuIcon() {
        try {
            val mPopup: Field = moreMenu?.javaClass!!.getDeclaredField("mPopup")
            mPopup.setAccessible(true)
            val popupHelper = mPopup.get(moreMenu) as MenuPopupHelper
            popupHelper.setForceShowIcon(true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates the given menu resource into a new popup for the pressed row each time. Only
     * delete, pause and resume items are handled; any other item is consumed with no action.
     */
    private fun showItemMenu(view: View, menu: Int, data: LocalFilesInfo?) {
        itemMenu = PopupMenu(this, view, Gravity.NO_GRAVITY).apply { gravity = Gravity.CENTER_HORIZONTAL }
        itemMenu?.menuInflater?.inflate(menu, itemMenu?.menu)
        itemMenu?.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // The dialog uses type 1 for finished rows (status 1) and type 0 for all others.
                R.id.dwnitm_delete -> {
                    if (data != null) {
                        DeleteDialog(
                            this@DownloadManagementActivity,
                            if (data.downloadStatus == 1) 1 else 0,
                            { selectedContent ->
                                if (selectedContent) {
                                    AnalyticsHolder.showLoading(this@DownloadManagementActivity)
                                    fileDeleteManager.deleteTask(true, false, true, arrayListOf(data)) {
                                        if (it.state == WorkInfo.State.BLOCKED) {
                                            AppPreferences.operateDatabaseDB = true
                                            AnalyticsHolder.dismissLoading()
                                        } else if (it.state == WorkInfo.State.FAILED) {
                                            AppPreferences.operateDatabaseDB = true
                                            AnalyticsHolder.dismissLoading()
                                        } else if (it.state == WorkInfo.State.SUCCEEDED) {
                                            AppPreferences.operateDatabaseDB = true
                                            AnalyticsHolder.dismissLoading()
                                            // Only a successful file delete posts
                                            // DeleteDownloaderEvent, and deleteDownloaderEvent
                                            // then removes the row from both lists.
                                            EventBus.getDefault().post(DeleteDownloaderEvent(data))
                                        } else if (it.state == WorkInfo.State.CANCELLED) {
                                            AppPreferences.operateDatabaseDB = true
                                            AnalyticsHolder.dismissLoading()
                                        }
                                    }
                                } else {
                                    val bundle = Bundle()
                                    bundle.putBinder("data", ListBinder(arrayListOf(data)))
                                    DownloadService.deleteDownload(this@DownloadManagementActivity, bundle, selectedContent)
                                }
                            }, {}).show()
                    }
                    EventHelp.upload(this@DownloadManagementActivity,
                        "downloader_list_click",
                        mapOf("task" to "delete"))
                }
                R.id.dwnitm_pause -> {
                    // Image copy rows are not paused from the menu, but the pause event is still
                    // logged.
                    if (data != null && !(data.fileType == ImportType.IMAGE && data.isCopy))
                        DownloadService.pauseDownload(this@DownloadManagementActivity, data, false)
                    EventHelp.upload(this@DownloadManagementActivity, "downloader_list_click", mapOf("task" to "pause"))
                }
                R.id.dwnitm_resume -> {
                    if (data != null) {
                        startDownloadWithTipCheck(data)
                        EventHelp.upload(this@DownloadManagementActivity,
                            "downloader_list_click",
                            mapOf("task" to "resume"))
                    }
                }
            }
            true
        }
        itemMenu?.show()
    }

    // 检查存储权限、剩余空间和网络，全部满足时返回 true
    fun requestPermission(data: LocalFilesInfo?, okCallBack: () -> Unit,
                          cancelCallback: () -> Unit): Boolean {
        if (!PermissionHelper.hasStoragePermission(this@DownloadManagementActivity)) {
            PermissionHelper.requestStoragePermission(this@DownloadManagementActivity, 109)
            return false
        }
        if (data != null && !data.suffix.contains("m3u8") &&
            data.size - data.downloadSize > SdTool.getAvailableSizeByPath(data.currentDir)
        ) {
            StorageTipDialog(this, 1).show()
            EventHelp.upload(context,
                "downloader_list_tips_show", mapOf("type" to "no_space"))
            return false
        }
        if (!NetworkChecker.isNetworkAvailable(this)) {
            if (data != null) ToastTool.showToastFromAnyThread(getString(R.string.access_tips_msg))
            return false
        }

        if (data != null && AppPreferences.isDownloadOnlyThroughWiFi && !NetworkChecker.isWifiOrEthernet(this@DownloadManagementActivity)) {
            TipDialog(
                this@DownloadManagementActivity,
                2,
                {
                    AppPreferences.isDownloadOnlyThroughWiFi = false
                    okCallBack()
                },
                {
                    cancelCallback()
                }).show()
            return false
        }

        return true
    }

    // 传入 -1 时使用列表当前数量
    fun updateCounts(downloadingCount: Int = -1, completedCount: Int = -1) {
        lifecycleScope.launch {
            val downloading = if (downloadingCount == -1) downloadingAdapter.items.size else downloadingCount
            val completed = if (completedCount == -1) downloadCompletedAdapter.items.size else completedCount
            // The labels come from the group string resources, for example the downloading label
            // followed by " (4)".
            downloadingTitleAdapter.submitList(mutableListOf(getString(R.string.download_group_downloading) + " (" + downloading + ")"))
            downloadCompletedTitleAdapter.submitList(mutableListOf(getString(R.string.download_group_completed) + " (" + completed + ")"))
            if (downloading == 0 && completed == 0) {
                binding.emptyGroup.visible()
                binding.recyclerList.gone()
            } else {
                binding.emptyGroup.gone()
                binding.recyclerList.visible()
            }
        }
    }

    private fun onItemRefresh(data: LocalFilesInfo?) {
    }

    fun emptyResult(): Void? {
        return null
    }

    /**
     * Performs blocking Room calls; both callers run it inside Coroutine.async. The first list
     * holds incomplete rows and the second the completed rows to show, for all file types.
     */
    fun queryDownloadData(): Pair<List<LocalFilesInfo>, List<LocalFilesInfo>> {
        return Pair(
            appDb.localFilesInfoDao.searchIncompleteQuantityList().toMutableList(),
            appDb.localFilesInfoDao.searchCompleteAndShowQuantity().toMutableList()
        )
    }

    /**
     * Picks the query pair for the current tab and submits the lists to the two adapters, then
     * runs the callback. Titles and section attachment are left to the callback; onResume passes
     * none, so there only the row contents change.
     */
    private fun filterData(callback: () -> Unit = {}) {
        Coroutine.async {
            var blockingQueue: List<LocalFilesInfo> = emptyList()
            val blockingQueueComplete: List<LocalFilesInfo>
            when (tabPosition) {
                0 -> {
                    blockingQueue = appDb.localFilesInfoDao.searchIncompleteQuantity()
                    blockingQueueComplete = appDb.localFilesInfoDao.searchCompleteAndShowQuantity()
                }
                1 -> {
                    blockingQueue = appDb.localFilesInfoDao.searchIncompleteVideoQuantity()
                    blockingQueueComplete = appDb.localFilesInfoDao.searchCompleteVideoQuantity()
                }
                2 -> {
                    blockingQueue = appDb.localFilesInfoDao.searchIncompleteImgQuantity()
                    blockingQueueComplete = appDb.localFilesInfoDao.searchCompleteImgQuantity()
                }
                else -> {
                    // Positions outside 0 to 2 give two empty lists.
                    blockingQueueComplete = blockingQueue
                }
            }
            Pair(blockingQueue, blockingQueueComplete)
        }.onSuccess { data ->
            downloadingAdapter.submitList(data.first)
            downloadCompletedAdapter.submitList(data.second)
            callback()
        }
    }

    /**
     * In edit mode, back only cancels the selection. Otherwise the normal back behaviour runs.
     */
    override fun onBackPressed() {
        if (editMode) {
            binding.cancelLayout.performClick()
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the lists for the current tab every time the screen returns to the foreground,
        // including right after initView.
        filterData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops EventBus and Aria from calling back into a destroyed activity.
        Aria.download(this).unRegister()
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a denial of request 109, the storage request from requestPermission, shows the tip
        // dialog. A grant does nothing further, so the user has to repeat the action.
        if (checkPermission(grantResults) && requestCode == 109) {
            PermissionHelper.showPermissionTipDialog(this, arrayOf(*permissions), requestCode)
        }
    }

    // 有任一权限被拒绝时返回 true
    private fun checkPermission(grantResults: IntArray): Boolean {
        // An empty result array, as from a cancelled request, counts as no denial.
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun audioDownloadInProgressEvent(eventBus: AudioDownloadInProgressEvent) {
        // The handler already runs on the main thread; the update still passes through
        // Coroutine.async and then Dispatchers.Main.
        Coroutine.async {
            withContext(Dispatchers.Main) {
                downloadingAdapter.updateItem(eventBus.data)
            }
        }
    }

    /**
     * 监听到下载任务状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadServiceUpdate(eventBus: DownloadServiceUpdateEvent) {
        // States 0 to 4, 6 and 12 refresh the row in place. 5 removes the row, 7 handles
        // completion, and any other state is ignored.
        when (eventBus.state) {
            0, 1, 2, 3, 4, 6, 12 -> {
                downloadingAdapter.updateItem(eventBus.data)
            }
            5 -> {
                // A task's cancel posts an empty record (no id, default ids that every finished
                // image shares): it names no row. The delete's own event removes the deleted one.
                if (eventBus.data.id == null) return
                // A row matches when its taskId or its linkageTaskId equals the event's. Only the
                // first matching downloading row is removed before the loop breaks, and the
                // completed list is then searched as well.
                for (item in downloadingAdapter.items) {
                    if (item.taskId != eventBus.data.taskId && item.linkageTaskId != eventBus.data.linkageTaskId) continue
                    downloadingAdapter.remove(item)
                    dataList.remove(item)
                    updateCounts()
                    if (downloadingAdapter.items.isNullOrEmpty() && downloadCompletedAdapter.items.isNullOrEmpty()) {
                        // This empty-state path uses show and invisible and never changes
                        // picImage, unlike the one in deleteReDownloaderEvent.
                        binding.emptyGroup.show()
                        if (tabPosition == 2) {
                            binding.gifImage.show()
                            binding.emptyTitle.text = getString(R.string.all_web_sniffer)
                            binding.line.invisible()
                            binding.imageView.invisible()
                        } else {
                            binding.picImage.invisible()
                            binding.gifImage.show()
                            binding.emptyTitle.text = getString(R.string.all_download)
                        }
                        binding.recyclerList.invisible()
                    }
                    break
                }
                for (item in downloadCompletedAdapter.items) {
                    if (item.taskId != eventBus.data.taskId && item.linkageTaskId != eventBus.data.linkageTaskId) continue
                    downloadCompletedAdapter.remove(item)
                    dataList.remove(item)
                    updateCounts()
                    // Returns while either list still has rows, so the empty state is drawn only
                    // after the last row is gone.
                    if (!downloadingAdapter.items.isNullOrEmpty() || !downloadCompletedAdapter.items.isNullOrEmpty())
                        return
                    binding.emptyGroup.show()
                    if (tabPosition == 2) {
                        binding.gifImage.show()
                        binding.emptyTitle.text = getString(R.string.all_web_sniffer)
                        binding.line.invisible()
                        binding.imageView.invisible()
                    } else {
                        binding.picImage.invisible()
                        binding.gifImage.show()
                        binding.emptyTitle.text = getString(R.string.all_download)
                    }
                    binding.recyclerList.invisible()
                    return
                }
            }
            7 -> {
                // Tasks of every type move to the completed list once they reach status 1. Other
                // types only update their conversion state before that.
                if (eventBus.data.fileType == ImportType.IMAGE || eventBus.data.downloadStatus == 1) {
                    downloadingAdapter.updateItem(eventBus.data)
                    if (eventBus.data.downloadStatus == 1) {
                        LogUtils.logDebug("eventBus.data,${eventBus.data}")
                        // Status 1 drops the row from the downloading list.
                        downloadingAdapter.updateTaskState(eventBus.data)
                        // Index 0 puts the newest finished row at the top of the completed list.
                        downloadCompletedAdapter.add(0, eventBus.data)
                        if (downloadingAdapter.items.isNotEmpty()) {
                            downloadingTitleAdapter.setEnabledIcon(true)
                            // Re-attaching is guarded because a state-7 event can arrive before
                            // the first query has assigned helper.
                            if (::helper.isInitialized) {
                                helper.addAfterAdapter(downloadingTitleAdapter)
                                helper.addAfterAdapter(downloadingAdapter)
                            }
                        }
                        if (downloadCompletedAdapter.items.isNotEmpty()) {
                            downloadCompletedTitleAdapter.setEnabledIcon(true)
                            if (::helper.isInitialized) {
                                helper.addAfterAdapter(downloadCompletedTitleAdapter)
                                helper.addAfterAdapter(downloadCompletedAdapter)
                            }
                        }
                        updateCounts()
                    }
                } else {
                    LogUtils.logDebug("eventBus.data2,${eventBus.data}")
                    downloadingAdapter.updateTaskState(eventBus.data)
                }
            }
            else -> {

            }
        }
    }

    /**
     * 图片复制任务状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun copyImageStateEvent(eventBus: CopyImageStateEvent) {
        // A null data field skips straight to the refresh check. Status 1 moves the row to the top
        // of the completed list. Any other status redraws the matching downloading row by id or
        // linkageTaskId, and the last match wins.
        eventBus.data?.let { info ->
            if (info.downloadStatus == 1) {
                lifecycleScope.launch {
                    downloadingAdapter.updateItem(info)
                    downloadCompletedAdapter.add(0, info)
                    updateCounts()
                }
                SentryLogcatAdapter.e("copyImageStateEvent: ", downloadCompletedAdapter.items.size.toString())
            } else {
                if (downloadingAdapter.items.isEmpty()) return
                var position = -1
                downloadingAdapter.items.forEachIndexed { index, item ->
                    if (info.id == item.id || info.linkageTaskId == item.linkageTaskId) {
                        position = index
                    }
                }
                if (position == -1) return
                downloadingAdapter.notifyItemChanged(position, info)
            }
        }
        // Loads the unfiltered pair, so after a refresh both lists hold rows of every type
        // whatever tab is selected.
        if (eventBus.refresh) {
            Coroutine.async { queryDownloadData() }
                .onSuccess { data ->
                    dataList.clear()
                    dataList.addAll(data.first + data.second)
                    downloadingAdapter.submitList(data.first)
                    downloadingTitleAdapter.submitList(mutableListOf(getString(R.string.download_group_downloading) + " (" + data.first.size + ")"))
                    downloadCompletedAdapter.submitList(data.second)
                    downloadCompletedTitleAdapter.submitList(mutableListOf(getString(R.string.download_group_completed) + " (" + data.second.size + ")"))
                    updateCounts(data.first.size, data.second.size)
                }
        }
    }

    /**
     * 下载中更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadingEvent(eventBus: DownloadingEvent) {
        // Copies progress, size, status and name fields onto the existing row object instead of
        // replacing it, then redraws that row with the event data as payload. If no row matches by
        // id or linkageTaskId, nothing changes.
        mainHandler.post {
            val data = eventBus.data ?: return@post
            var position = -1
            downloadingAdapter.items.forEachIndexed { index, item ->
                if (data.id == item.id || data.linkageTaskId == item.linkageTaskId)
                    position = index
            }
            if (position == -1) return@post
            downloadingAdapter.items[position].apply {
                this.cover = data.cover
                this.downloadRate = data.downloadRate
                this.convertSpeed = data.convertSpeed
                this.downloadStatus = data.downloadStatus
                this.downloadProgress = data.downloadProgress
                this.completionTimestamp = data.completionTimestamp
                this.percent = data.percent
                this.size = data.size
                this.convertFileSize = data.convertFileSize
                this.currentSize = data.currentSize
                this.downloadCount = data.downloadCount
                this.fileName = data.fileName
                this.duration = data.duration
                this.suffix = data.suffix
                this.downloadSize = data.downloadSize
            }
            downloadingAdapter.notifyItemChanged(position, data)
        }
    }

    /**
     * 下载转换失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun conversionFailEvent(eventBus: ConversionFailEvent) {

    }

    /**
     * 转换中状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun convertingEvent(eventBus: ConvertingEvent) {
        // Passes conversion progress to the downloading adapter's task-state update.
        downloadingAdapter.updateTaskState(eventBus.data)
    }

    /**
     * 转换成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun conversionSuccessEvent(eventBus: ConversionSuccessEvent) {
        // Ignored on the image tab.
        if (tabPosition == 2) return
        // If the converted task is already in the completed list, only its path, cover and
        // duration are updated, and nothing is moved.
        if (downloadCompletedAdapter.items.any { it.linkageTaskId == eventBus.data.linkageTaskId }) {
            LogUtils.logDebugWithTag("conversionSuccessEvent", "存在删除了")
            for ((i, item) in downloadCompletedAdapter.items.withIndex()) {
                if (item.linkageTaskId == eventBus.data.linkageTaskId) {
                    item.currentPath = eventBus.data.currentPath
                    item.cover = eventBus.data.cover
                    item.duration = eventBus.data.duration
                    downloadCompletedAdapter.notifyItemChanged(i, eventBus.data)
                    break
                }
            }
            return
        }

        LogUtils.logDebugWithTag("conversionSuccessEvent", "${eventBus.data}")

        //把这个任务从下载中删除然后加入到已完成中去
        downloadingAdapter.updateItem(eventBus.data)
        downloadCompletedAdapter.add(0, eventBus.data)

        if (downloadingAdapter.items.isNotEmpty()) {
            downloadingTitleAdapter.setEnabledIcon(true)
            if (::helper.isInitialized) {
                helper.addAfterAdapter(downloadingTitleAdapter)
                helper.addAfterAdapter(downloadingAdapter)
            }
        }
        if (downloadCompletedAdapter.items.isNotEmpty()) {
            downloadCompletedTitleAdapter.setEnabledIcon(true)
            if (::helper.isInitialized) {
                helper.addAfterAdapter(downloadCompletedTitleAdapter)
                helper.addAfterAdapter(downloadCompletedAdapter)
            }
        }
        updateCounts()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteReDownloaderEvent(eventBus: DeleteReDownloaderEvent) {
        // Matches by downloadLink and searches completed rows first. Only the first match is
        // removed, and the return ends the whole handler, so one event removes at most one row.
        downloadCompletedAdapter.items.forEachIndexed { index, item ->
            if (item.downloadLink == eventBus.data.downloadLink) {
                downloadCompletedAdapter.removeAt(index)
                dataList.remove(item)
                updateCounts()
                if (downloadingAdapter.items.isNullOrEmpty() &&
                    downloadCompletedAdapter.items.isNullOrEmpty()) {

                    binding.emptyGroup.visible()
                    if (tabPosition == 2) {
                        binding.picImage.visible()
                        binding.gifImage.gone()
                        binding.emptyTitle.text = getString(R.string.all_web_sniffer)
                        binding.line.invisible()
                        binding.imageView.invisible()
                    } else {
                        binding.picImage.gone()
                        binding.gifImage.visible()
                        binding.emptyTitle.text = getString(R.string.all_download)
                        binding.line.show()
                        binding.imageView.show()
                    }
                    binding.recyclerList.gone()
                }
                return
            }
        }
        // Reached only when no completed row matched. This removal does not change the empty
        // state.
        downloadingAdapter.items.forEachIndexed { index, item ->
            if (item.downloadLink == eventBus.data.downloadLink) {
                downloadingAdapter.removeAt(index)
                dataList.remove(item)
                updateCounts()
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun insufficientMemoryEvent(eventBus: InsufficientMemoryEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDownloaderEvent(eventBus: DeleteDownloaderEvent) {
        // Removes the row by equality from both adapters and dataList, then recounts. A list that
        // does not hold the row is left as it is.
        lifecycleScope.launch {
            downloadingAdapter.remove(eventBus.data)
            downloadCompletedAdapter.remove(eventBus.data)
            dataList.remove(eventBus.data)
            updateCounts()
        }
    }

    // A delete with the file (FileDeleteWorker) removes its row here.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataDeletedEvent(eventBus: DataDeletedEvent) {
        deleteDownloaderCoroutine(eventBus)
    }

    /**
     * 等待音频下载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun waitingForAudioEvent(eventBus: WaitingForAudioEvent) {
        // Passes the waiting-for-audio state to the matching downloading row.
        downloadingAdapter.updateTaskState(eventBus.data)
    }
}

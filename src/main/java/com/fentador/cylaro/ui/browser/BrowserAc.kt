/*
 * Hosts the in-app web browser as one activity that swaps three panel fragments (home, web page
 * and search) in a single container and records them in fragmentStack, whose top decides what the
 * toolbar, bottom bar, back and forward buttons and sniff panel show. switchFragment is the one
 * entry for changing panels: it deactivates the old top, hides every fragment, pushes and shows
 * the new one, then redraws the toolbar and nav icons. goBackInPage and goForwardInPage act as
 * both actions and, with false, as queries for icon state, while bit 1 of flags records that home
 * was opened from a web page. Remote config, EventBus events and Aria download callbacks feed
 * preferences, the fly-in animation and the pending-download badge. Fragments must be added by
 * initFragments before any intent is handled.
 */
package com.fentador.cylaro.ui.browser

import app.cylaro.adapter.Analytics
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Path
import android.graphics.PathMeasure
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.config2.ConfigClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.fentador.cylaro.R
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.NoUsePresenter
import com.fentador.cylaro.data.ExStack
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.browser.HowToDownloadDialog as BrowserStore
import com.fentador.cylaro.network.data.AppConfig
import com.fentador.cylaro.network.data.BrowserHomeBean
import com.fentador.cylaro.tool.AndroidUtils
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher as CoroutineHelper
import com.fentador.cylaro.ui.activity.MainActivity
import com.fentador.cylaro.ui.browser.ac.BookmarkActivity
import com.fentador.cylaro.ui.browser.ac.BrowserSettingsActivity
import com.fentador.cylaro.ui.browser.ac.HistoryActivity
import com.fentador.cylaro.ui.browser.fragment.BrowserFragment
import com.fentador.cylaro.ui.browser.fragment.BrowserPanelFragment
import com.fentador.cylaro.ui.browser.fragment.HomeFm
import com.fentador.cylaro.ui.browser.fragment.SearchFragment
import com.fentador.cylaro.ui.download.ac.DownloadManagementActivity
import app.config.AppPreferences
import app.ui.binding.WebBrowserBinding
import events.BesselAnimationEvent
import events.TransformFailedEvent as ConversionFailEvent
import events.ConversionSuccessEvent
import events.CopyDatabaseInsertionEvent
import events.CopyImageStateEvent
import events.DeleteDownloaderEvent
import events.DownloadNoSpaceEvent as InsufficientMemoryEvent
import events.RefreshBookmarkEvent
import app.context.gone
import app.context.setClickListener
import app.context.visible
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.storage.BookmarkRepository
import app.hider.ActivityTracker
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus as EventDispatcher
import io.reactivex.Observer as ResponseObserver
import io.reactivex.disposables.Disposable as SubscriptionHandle
import events.ConfigUpdatedEvent

/**
 * 浏览器 Activity：管理首页、网页、搜索三个 Fragment 的切换与交互。
 * 实现 [DownloadTaskListener] 监听下载任务状态变更，并通过 EventBus 响应全局事件。
 * 核心状态包括：返回标志位、当前 Fragment 栈、嗅探面板展开状态。
 */
class BrowserAc : BaseActivity<NoUsePresenter>(), DownloadTaskListener {

    /**
     * Calls initFragments directly, adding no delay or thread switch of its own.
     */
    class InitViewCoroutine(private val browser: BrowserAc) {

        fun invokeSuspend() {
            browser.initFragments()
        }
    }

    /**
     * Handles the response that loadSearchEngines subscribes it to: only code "200" with a
     * non-empty list is stored, as JSON in AppPreferences.homeRecommend, followed by a
     * ConfigUpdatedEvent. Any other code, an empty list or an error leaves stored data untouched.
     */
    class HomeConfigObserver : ResponseObserver<AppConfig<List<BrowserHomeBean>>> {
        override fun onNext(appConfig: AppConfig<List<BrowserHomeBean>>) {
            if (appConfig.code == "200") {
                val gson = Gson()
                gson.toJson(appConfig)
                if (appConfig.data.isNotEmpty()) {
                    AppPreferences.homeRecommend = gson.toJson(appConfig.data)
                    EventDispatcher.getDefault().post(ConfigUpdatedEvent())
                }
            }
        }

        override fun onSubscribe(d: SubscriptionHandle) {

        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {

        }
    }

    // ==================== View Binding ====================

    private lateinit var binding: WebBrowserBinding

    // ==================== Fragment 实例 ====================

    /** 首页 Fragment */
    private val homeFragment: HomeFm = HomeFm()

    /** 网页浏览 Fragment，承载 WebView */
    private val webFragment: BrowserFragment = BrowserFragment()

    /** 搜索 Fragment，展示历史搜索和联想建议 */
    private val searchFragment: SearchFragment = SearchFragment()

    // ==================== Fragment 栈 ====================

    /** Fragment 回退栈，用于实现 goBackInPage 逻辑 */
    private val fragmentStack = ExStack<BrowserPanelFragment>()

    // ==================== 核心状态字段 ====================

    /**
     * 标志位。
     * - bit 1 置位：在网页页点击主页按钮时标记，
     *   [goBackInPage] 会先清除该位并切回 WebFragment。
     */
    private var flags: Int = SniffState.SNIFF_IMAGE

    /** 嗅探面板是否展开，默认展开 */
    private var sniffingExpanded: Boolean = true

    // ==================== PopupMenu ====================

    /** 更多菜单弹窗 */
    private var popupMenu: PopupMenu? = null

    // ==================== AppBar 位移计算 ====================

    /** llNavigation 高度（AppBar 折叠时的最大位移距离） */
    private var navHeight: Float = 0f

    /** appBarLayout 高度 */
    private var appBarHeight: Float = 0f

    // ==================== 初始化 ====================

    override fun initPresenter(): NoUsePresenter? = null

    /**
     * The layout comes from the view binding inflated in getRootView instead of a resource id.
     */
    override fun getLayoutResId(): Int {
        return -1
    }

    /**
     * Sets a transparent status bar with dark icons before inflating. binding is assigned here, so
     * every later use of binding depends on this having run first.
     */
    override fun getRootView(): View? {
        val immersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
        immersionBar.barParams.statusBarColor = Color.TRANSPARENT
        immersionBar.init()

        binding = WebBrowserBinding.inflate(layoutInflater, null, false)
        return binding.rootLayout
    }

    /**
     * 注册 AppBar 滚动偏移监听，实现工具栏随滚动隐藏/显示效果。
     */
    private fun setupAppBarListener() {
        // verticalOffset is 0 when expanded and negative while collapsing, hence abs. With
        // navHeight 150, appBarHeight 300 and offset -100, the bottom bar slides down 150*100/300
        // = 50 px and keeps 100 px visible. The app bar shows 300-100 = 200 px, so the sniff panel
        // top goes to 200 plus the status bar height.
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                // 将 AppBar 位移同步传递给 llNavigation
                binding.navigationLayout.translationY =
                    navHeight * abs(verticalOffset) / appBarHeight

                // 底部导航栏高度
                val adHeight = binding.navigationLayout.height.toFloat()
                // 底部导航显示比例 = 自身高度 - 当前位移
                val mAdHeight: Float = adHeight - binding.navigationLayout.translationY
                // AppBar 当前可见高度
                val tvOffsetY: Int = binding.appBarLayout.height + verticalOffset
                // 计算嗅探面板 y 轴（加上状态栏高度）
                val y: Int = tvOffsetY + ImmersionBar.getStatusBarHeight(this)
                // Recomputed on every offset change so the sniff panel follows both the top and
                // bottom bars.
                binding.downTipLayout.updatePosition(y, mAdHeight)

                LogUtils2.logMessage(
                    "binding.navigationLayout.translationY: ${binding.navigationLayout.translationY}, veticalOffset: $verticalOffset"
                )
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // ==================== 服务注册 ====================
        EventBus.getDefault().register(this)
        // Registers for the Aria callbacks overridden at the end of the class; onDestroy
        // unregisters both this and EventBus.
        Aria.download(this).register()

        // ==================== 布局监听 ====================
        binding.navigationLayout.post {
            // Heights are read after the first layout pass; until then both stay 0.
            navHeight = binding.navigationLayout.height.toFloat()
            appBarHeight = binding.appBarLayout.height.toFloat()
        }
        // Unselected means no images found; onSniffImageClick shows a toast instead of the list
        // until updateSniffState with state 3 selects it.
        binding.sniffingImageButton.isSelected = false

        // Both requests are asynchronous and only write preferences, so the screen does not wait
        // for them.
        loadHomeConfig()
        loadSearchEngines()

        binding.backButton.setClickListener { onBackClick(it) }
        binding.moreButton.setClickListener { onMoreClick(it) }
        binding.funBackLayout.setClickListener { onBottomPreClick(it) }
        binding.funNextLayout.setClickListener { onBottomNextClick(it) }
        binding.funHomeLayout.setClickListener { onBottomHomeClick(it) }
        binding.funDownLayout.setClickListener { onDownloaderClick(it) }
        binding.refreshButton.setClickListener { onRefreshClick(it) }
        binding.sniffingVideoButton.setClickListener { onSniffVideoClick(it) }
        binding.sniffingImageButton.setClickListener { onSniffImageClick(it) }
        binding.downButton.setClickListener { onSniffToggleClick(it) }
        // Attached through post so the listener is registered only after layout.
        binding.appBarLayout.post { setupAppBarListener() }

        // ==================== 搜索框交互 ====================
        binding.searchEditText.setOnFocusChangeListener { view, hasFocus -> onSearchFocusChanged(view, hasFocus) }

        // 搜索框文本变化监听
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Non-empty text turns the right-hand button into refresh on the web panel and
                // into clear-text elsewhere, and puts the search panel into suggestion mode. On
                // the search panel, a true result from showSuggestions shows the default logo and
                // false shows the current engine's icon.
                if (s?.isNotEmpty() == true) {
                    if (fragmentStack.peek()?.tabKey == FragmentTag.WEB) {
                        binding.refreshButton.visibility = View.VISIBLE
                        binding.refreshButton.setImageResource(R.mipmap.icon_refresh)
                    } else {
                        binding.refreshButton.visibility = View.VISIBLE
                        binding.refreshButton.setImageResource(R.drawable.ic_mask_delete)
                    }
                    searchFragment.switchUi("words")
                    val b = searchFragment.showSuggestions(binding.searchEditText.text.toString())
                    if (fragmentStack.peek()?.tabKey == FragmentTag.SEARCH) {
                        binding.iconImage.setImageResource(if (b) R.drawable.logo_default else BrowserHelp.instance.getSearchEngine().icon)
                    }
                } else {
                    // Empty text shows the engine icon only while search is on top, hides the
                    // clear button and returns the search panel to history.
                    if (fragmentStack.peek()?.tabKey == FragmentTag.SEARCH) {
                        binding.iconImage.visible()
                        binding.iconImage.setImageResource(BrowserHelp.instance.getSearchEngine().icon)
                    } else {
                        binding.iconImage.gone()
                    }
                    binding.refreshButton.visibility = View.GONE
                    searchFragment.switchUi("history")
                }
            }
        })
        binding.searchEditText.setOnEditorActionListener { view, actionId, event ->
            onSearchEditorAction(view, actionId, event)
        }

        // ==================== 其他 ====================
        binding.downTipLayout.visibility = View.GONE
        // The toolbar gets its home layout immediately, before the fragments are added in the
        // coroutine below.
        updateToolbarForFragment(FragmentTag.HOME)

        // initFragments runs on the main thread first. After 400 ms the launch intent is handled
        // and the badge refreshed on the UI thread, so handleIntent never switches panels before
        // the fragments exist. loadLocalFiles is called last.
        CoroutineHelper.launch(this) {
            withContext(Dispatchers.Main) {
                initFragments()
            }
            delay(400)
            runOnUiThread {
                handleIntent(intent, "initView")
                showBroDownCount()
            }
            BrowserHelp.instance.loadLocalFiles()
        }

        val searchEngine = BrowserHelp.instance.getSearchEngine()
        binding.iconImage.setImageResource(searchEngine.icon)
        // Records the active search engine each time the browser opens.
        Analytics.trackEvent(
            "search_engine",
            searchEngine.name,
            EventHelp,
            context,
            "browser_home_show"
        )
        // The flag is stored before the guide dialog is shown, so later openings skip it.
        if (!AppPreferences.isDownloadGuide) {
            AppPreferences.isDownloadGuide = true
            BrowserStore(this, "browser_home") {}.show()
        }
    }

    /**
     * 处理搜索框获焦事件：获焦时切换到搜索 Fragment。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        TAG
        // Gaining focus is what opens the search panel; the home and web toolbars clear focus
        // again, so tapping the box after leaving search reopens it. Only a focus gain while the
        // web panel is on top is counted as an input click.
        if (hasFocus) {
            if (fragmentStack.peek()?.tabKey == FragmentTag.WEB) {
                Analytics.trackEvent(
                    "type",
                    "input",
                    EventHelp,
                    context,
                    "browser_menu_click"
                )
            }
            switchFragment(FragmentTag.SEARCH)
        }
    }

    /**
     * 处理搜索确认事件：IME_ACTION_GO 或 IME_ACTION_SEARCH 时
     * 展示插屏广告，并触发 [loadUrl] 打开目标地址。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onSearchEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        TAG
        // GO and SEARCH are handled the same; updateSearchImeOptions only picks which key the
        // keyboard offers. An empty box still shows the ad and loadUrl then ignores it. Any other
        // action is consumed without loading.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            InterstitialAdManager.getInstance().showAd(this, "ad_insert_browser_show")
            loadUrl(binding.searchEditText.text.toString())
        } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InterstitialAdManager.getInstance().showAd(this, "ad_insert_browser_show")
            loadUrl(binding.searchEditText.text.toString())
        }
        return true
    }

    /**
     * 返回按钮：关闭当前 Activity。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: ImageView) {
        // The overridden finish below starts MainActivity first when it is not running.
        finish()
    }

    /** 更多按钮：展示浏览器主菜单。 */
    @Suppress("UNUSED_PARAMETER")
    private fun onMoreClick(it: ImageView) {
        showMoreMenu(binding.moreButton, R.menu.menu_browser)
    }

    /**
     * 后退按钮：调用 [goBackInPage] 执行后退，随后刷新导航图标。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBottomPreClick(it: LinearLayout) {
        // The analytics event name depends on whether home is on top; the other bottom-bar
        // handlers use the same split.
        if (fragmentStack.peek()?.tabKey == FragmentTag.HOME) {
            Analytics.trackEvent(
                "type",
                "bottom_pre",
                EventHelp,
                context,
                "browser_home_click_fuc"
            )
        } else {
            Analytics.trackEvent(
                "type",
                "bottom_pre",
                EventHelp,
                context,
                "browser_menu_click"
            )
        }
        // The ad shows only when a back step was possible. updateNavIcons runs afterwards because
        // the step may have changed the panel or the history.
        if (goBackInPage()) {
            InterstitialAdManager.getInstance().showAd(this, "ad_insert_browser_show")
        }
        updateNavIcons()
    }

    /**
     * 前进按钮：调用 [goForwardInPage] 执行前进，随后刷新导航图标。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBottomNextClick(it: LinearLayout) {
        if (fragmentStack.peek()?.tabKey == FragmentTag.HOME) {
            Analytics.trackEvent(
                "type",
                "bottom_next",
                EventHelp,
                context,
                "browser_home_click_fuc"
            )
        } else {
            Analytics.trackEvent(
                "type",
                "bottom_next",
                EventHelp,
                context,
                "browser_menu_click"
            )
        }
        // The ad shows only when goForwardInPage actually moved.
        if (goForwardInPage()) {
            InterstitialAdManager.getInstance().showAd(this, "ad_insert_browser_show")
        }
        updateNavIcons()
    }

    /**
     * 主页按钮：切换到 [HomeFm] 首页 Fragment。
     * 若当前在网页，同时设置 bit1 标志，强制下次后退先切回网页。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBottomHomeClick(it: LinearLayout) {
        if (fragmentStack.peek()?.tabKey == FragmentTag.HOME) {
            Analytics.trackEvent(
                "type",
                "bottom_home",
                EventHelp,
                context,
                "browser_home_click_fuc"
            )
        } else {
            Analytics.trackEvent(
                "type",
                "bottom_home",
                EventHelp,
                context,
                "browser_menu_click"
            )
        }
        // Leaving a web page for home sets bit 1 (value 2), e.g. flags 1 becomes 3, so the next
        // back returns to the web page and forward reports false until the bit is cleared. It must
        // be set before switchFragment, whose updateNavIcons reads it.
        if (fragmentStack.peek()?.tabKey == FragmentTag.WEB) {
            flags = flags or (1 shl 1)
        }
        switchFragment(FragmentTag.HOME)
    }

    /**
     * 下载管理按钮：启动 [DownloadManagementActivity] 进入下载管理页面。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onDownloaderClick(it: RelativeLayout) {
        DownloadManagementActivity.start(this)
        if (fragmentStack.peek()?.tabKey == FragmentTag.HOME) {
            Analytics.trackEvent(
                "type",
                "bottom_downloader",
                EventHelp,
                context,
                "browser_home_click_fuc"
            )
        } else {
            Analytics.trackEvent(
                "type",
                "bottom_downloader",
                EventHelp,
                context,
                "browser_menu_click"
            )
        }
    }

    /**
     * 刷新按钮：根据当前 Fragment 类型执行不同逻辑。
     * - 搜索 Fragment：清除搜索框文本。
     * - 网页 Fragment：刷新 WebView。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onRefreshClick(it: ImageView) {
        // On home neither branch runs, so the button has no effect there.
        val key = fragmentStack.peek()?.tabKey
        if (key == FragmentTag.SEARCH) {
            binding.searchEditText.setText("")
        } else if (key == FragmentTag.WEB) {
            webFragment.getWebView()?.reload()
            Analytics.trackEvent(
                "type",
                "refresh",
                EventHelp,
                context,
                "browser_menu_click"
            )
        }
    }

    /**
     * 视频嗅探按钮：若当前为网页 Fragment，
     * 触发 [BrowserFragment.showVideoDownloads] 展示嗅探到的视频列表。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onSniffVideoClick(it: ImageView) {
        // Ignored unless the web panel is on top; the click is logged only in that case.
        if (fragmentStack.peek()?.tabKey == FragmentTag.WEB) {
            webFragment.showVideoDownloads()
            EventHelp.upload(
                this,
                "browser_sniff_wiget_click",
                mapOf("type" to "video")
            )
        }
    }

    /**
     * 图片嗅探按钮：若当前为网页 Fragment 且按钮已选中，
     * 触发 [BrowserFragment.showImageDownloads] 展示嗅探到的图片列表。
     * 若按钮未选中，则 Toast 提示用户当前页面无可用图片。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onSniffImageClick(it: ImageView) {
        if (fragmentStack.peek()?.tabKey == FragmentTag.WEB) {
            // The selected state marks that images were found. updateSniffState sets it only with
            // state 3 and clears it with state 2, and initView starts it cleared.
            if (binding.sniffingImageButton.isSelected) {
                webFragment.showImageDownloads()
            } else {
                ToastTool.showToastFromAnyThread(
                    context.resources.getString(R.string.no_page_medias)
                )
            }
            EventHelp.upload(
                this,
                "browser_sniff_wiget_click",
                mapOf("type" to "image")
            )
        }
    }

    /**
     * 将 [path] 指向的图片以缩略图形式，从 [view] 所在位置沿二次贝塞尔曲线
     * 飞到底部下载按钮，动画结束后移除。
     * 失败占位图依 [view] 是否为图片嗅探按钮而定。
     */
    fun flyImageToSniffButton(view: View, path: String) {
        // Both branches load the same path with a 50 dp rounded crop; only the fallback drawable
        // differs.
        val animImageView = ImageView(this)

        if (view.id == R.id.sniffing_image_btn) {
            Glide.with(context)
                .load(path)
                .transform(
                    CenterCrop(),
                    RoundedCorners(AndroidUtils.dpToPx(this, 50))
                )
                .error(R.drawable.icon_sniff_image_selected)
                .into(animImageView)
        } else {
            Glide.with(context)
                .load(path)
                .transform(
                    CenterCrop(),
                    RoundedCorners(AndroidUtils.dpToPx(this, 50))
                )
                .error(R.drawable.icon_sniff_video_selected)
                .into(animImageView)
        }

        // The size is 100 by 100 pixels. The view is added at the container's top-left, so the
        // translations set per frame are offsets from that origin.
        val layoutParams = RelativeLayout.LayoutParams(100, 100)
        binding.pathLayout.addView(animImageView, layoutParams)

        // 起点 -> 终点
        val startLocation = IntArray(2)
        view.getLocationInWindow(startLocation)
        val endLocation = IntArray(2)
        binding.funDownLayout.getLocationInWindow(endLocation)

        val pathLocation = IntArray(2)
        binding.pathLayout.getLocationInWindow(pathLocation)

        // Window coordinates become pathLayout-relative by subtracting its own window position.
        // E.g. a start at (120, 300), an end at (540, 1900) and pathLayout at (0, 100) give a
        // start of (120, 200) and an end of (540, 1800).
        val startX: Float = startLocation[0].toFloat() - pathLocation[0]
        val startY: Float = startLocation[1].toFloat() - pathLocation[1]

        val toX: Float = endLocation[0].toFloat() - pathLocation[0]
        val toY: Float = endLocation[1].toFloat() - pathLocation[1]


        // The control point is halfway across at the start height, so the icon first drifts
        // sideways and then drops; for the example above it is (330, 200).
        val mPath = Path().apply {
            moveTo(startX, startY)
            quadTo((startX + toX) / 2, startY, toX, toY)
        }

        val measure = PathMeasure(mPath, false)
        // The animated value is a distance along the path from 0 to its full length, covered
        // linearly in 500 ms; updateFlyPosition turns each distance into a point.
        val valueAnimator = ValueAnimator.ofFloat(0f, measure.length).apply {
            duration = 500L
            interpolator = LinearInterpolator()
        }
        valueAnimator.addUpdateListener {
            updateFlyPosition(measure, this, animImageView, it)
        }
        valueAnimator.start()
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            // Removes the temporary view once the flight ends, so the icons do not pile up in
            // pathLayout.
            override fun onAnimationEnd(animation: Animator) {
                // 移除
                binding.pathLayout.removeView(animImageView)
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

    /**
     * 飞行动画逐帧回调：将 [animImageView] 沿 [pathMeasure] 定义的曲线移动。
     * [animator] 的当前值为路径上的距离，从 0 到路径总长度线性插值。
     */
    private fun updateFlyPosition(
        pathMeasure: PathMeasure,
        context: BrowserAc,
        animImageView: ImageView,
        animator: ValueAnimator
    ) {
        val currentValue = animator.animatedValue as Float
        // getPosTan writes x and y into the shared pathPosition array, and the tangent is not
        // needed, hence null. The context parameter is this activity and is used only to reach
        // that array.
        pathMeasure.getPosTan(currentValue, context.pathPosition, null)
        animImageView.translationX = context.pathPosition[0]
        animImageView.translationY = context.pathPosition[1]
    }

    /** 曲线路径坐标缓存，复用避免重复分配。 */
    private val pathPosition = FloatArray(2)

    // ==================== Fragment 管理 ====================

    /**
     * 添加全部 Fragment 并切换到首页。
     */
    fun initFragments() {
        // commitNow attaches all three fragments synchronously, so the following switchFragment,
        // which hides every fragment in the manager and shows one, finds them in place.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fl, searchFragment)
        transaction.add(R.id.fl, webFragment)
        transaction.add(R.id.fl, homeFragment)
        transaction.commitNow()
        switchFragment(FragmentTag.HOME)
    }

    /**
     * 将 Fragment 压入栈，栈内已有则先移除再压入。
     */
    fun pushFragment(fragment: BrowserPanelFragment?) {
        // Null is ignored and a fragment already on top is left alone. Otherwise an existing entry
        // is moved to the top instead of duplicated, so each panel appears at most once. E.g. with
        // home below web, pushing home leaves web below home, and peekSecond then returns web.
        if (fragment == null) return
        if (!fragmentStack.isEmpty() && fragmentStack.peek() == fragment) {
            return
        }
        if (fragmentStack.contains(fragment)) {
            fragmentStack.remove(fragment)
        }
        fragmentStack.push(fragment)
        fragmentStack.showStackLog()
    }

    /**
     * 按 tag 切换 Fragment，更新工具栏和导航图标。
     * @param tag 目标 Fragment 的 tag（参见 [FragmentTag]）。
     */
    fun switchFragment(tag: String) {
        TAG
        // Switching to the panel already on top returns here, so onActivated is not repeated and
        // the keyboard is not hidden.
        val current = fragmentStack.peek()
        if (current != null) {
            if (current.tabKey == tag) {
                TAG
                return
            }
            current.onDeactivate()
        }

        AppHelp.hideKeyboard(binding.frameContainer)

        val transaction = supportFragmentManager.beginTransaction()

        // 隐藏所有已存在的 Fragment
        supportFragmentManager.fragments.forEach {
            // Every fragment in the manager is hidden, not just the three panels, so only the
            // target is visible after the commit.
            transaction.hide(it)
        }

        // 同时做入栈 和 show/activate
        when (tag) {
            // Each panel is pushed before the commit, so updateToolbarForFragment and
            // updateNavIcons below already see the new top. An unknown tag matches no branch:
            // everything is hidden and the stack stays as it was.
            FragmentTag.HOME -> {
                pushFragment(homeFragment)
                transaction.show(homeFragment)
                homeFragment.onActivated()
            }
            FragmentTag.WEB -> {
                // Entering the web panel clears bit 1 of flags (3 and not 2 gives 1), which ends
                // the return-to-web state set by the home button.
                flags = flags and (1 shl 1).inv()
                pushFragment(webFragment)
                transaction.show(webFragment)
                webFragment.onActivated()
            }
            FragmentTag.SEARCH -> {
                pushFragment(searchFragment)
                transaction.show(searchFragment)
                searchFragment.onActivated()
            }
        }

        updateToolbarForFragment(tag)
        updateNavIcons()
        // Unlike commitNow in initFragments, commit is asynchronous. The show and hide land on a
        // later main-thread pass, while the stack is already updated.
        transaction.commit()
        TAG
    }

    // ==================== UI 更新 ====================

    /**
     * 根据当前 Fragment 调整工具栏按钮、底部导航及 AppBar 滚动行为。
     */
    fun updateToolbarForFragment(tag: String) {
        // The params are edited in place and assigned back at the end so the new scroll flags take
        // effect. Only the web panel lets the bar scroll away with the page; home and search pin
        // it with flags 0.
        val params = binding.barLayout.layoutParams as AppBarLayout.LayoutParams
        when (tag) {
            FragmentTag.HOME -> {
                updateSniffState(false)
                binding.moreButton.visibility = View.VISIBLE
                binding.barWebLayout.visibility = View.INVISIBLE
                binding.barHomeLayout.visibility = View.VISIBLE
                binding.navigationLayout.translationY = 0f
                binding.navigationLayout.visibility = View.VISIBLE
                params.scrollFlags = 0
                binding.searchEditText.clearFocus()
            }
            FragmentTag.WEB -> {
                // -1 matches no icon state, so the panel reappears with whatever video and image
                // icons were last set.
                updateSniffState(true, -1)
                binding.moreButton.visibility = View.VISIBLE
                binding.barWebLayout.visibility = View.VISIBLE
                binding.barHomeLayout.visibility = View.INVISIBLE
                binding.navigationLayout.visibility = View.VISIBLE
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                binding.refreshButton.setImageResource(R.mipmap.icon_refresh)
                binding.searchEditText.clearFocus()
            }
            FragmentTag.SEARCH -> {
                updateSniffState(false)
                binding.moreButton.visibility = View.GONE
                binding.barWebLayout.visibility = View.VISIBLE
                binding.barHomeLayout.visibility = View.INVISIBLE
                binding.navigationLayout.translationY = 0f
                binding.navigationLayout.visibility = View.GONE
                params.scrollFlags = 0
                // For empty text the right-hand button hides; otherwise it gets the clear icon.
                // Its visibility is not set here, so it comes from the text watcher.
                if (binding.searchEditText.text.toString().isEmpty()) {
                    binding.refreshButton.visibility = View.GONE
                } else {
                    binding.refreshButton.setImageResource(R.drawable.ic_mask_delete)
                }
            }
        }
        binding.barLayout.layoutParams = params
    }

    /**
     * 更新嗅探面板。
     * @param show  是否显示嗅探按钮（仅网页页显示面板）。
     * @param state 0/1：视频按钮未/已嗅探到内容；2/3：图片按钮未/已嗅探到内容；其他值不改按钮图标。
     */
    fun updateSniffState(show: Boolean, state: Int = 0) {
        TAG
        // With show true the panel and buttons become visible only while web is on top, but the
        // icon state below is applied anyway; a call with state 3 while home is on top still
        // selects the image button. This path does not read sniffingExpanded. show false hides
        // both buttons and the panel and sets the expand icon.
        if (show) {
            if (fragmentStack.peek()?.tabKey == FragmentTag.WEB) {
                binding.downTipLayout.visibility = View.VISIBLE
                binding.downButton.setImageResource(R.drawable.icon_collapse)
                binding.sniffingVideoButton.visible()
                binding.sniffingImageButton.visible()
            }
            when (state) {
                0 -> binding.sniffingVideoButton.setImageResource(R.drawable.icon_sniff_video_normal)
                1 -> {
                    binding.sniffingVideoButton.setImageResource(R.drawable.icon_sniff_video_selected)
                    // Only finding a video triggers the first-time download tip.
                    showDownTipStatus()
                }
                2 -> {
                    binding.sniffingImageButton.isSelected = false
                    binding.sniffingImageButton.setImageResource(R.drawable.icon_sniff_image_normal)
                }
                3 -> {
                    binding.sniffingImageButton.isSelected = true
                    binding.sniffingImageButton.setImageResource(R.drawable.icon_sniff_image_selected)
                }
            }
        } else {
            binding.sniffingVideoButton.gone()
            binding.sniffingImageButton.gone()
            binding.downButton.setImageResource(R.drawable.icon_show)
            binding.downTipLayout.visibility = View.GONE
        }
    }

    /**
     * 展示更多菜单 PopupMenu。
     * 避免重复创建：首次创建后缓存，再次调用直接 show()。
     * @param anchor PopupMenu 锚点视图，通常是更多按钮。
     * @param menuRes 描述菜单结构的 XML 菜单资源 ID。
     */
    fun showMoreMenu(anchor: View, menuRes: Int) {
        // The menu is built only on the first call, so menuRes matters only then; later calls
        // reuse the cached menu.
        if (popupMenu == null) {
            popupMenu = PopupMenu(anchor.context, anchor, 0)
            popupMenu?.menuInflater?.inflate(menuRes, popupMenu?.menu)
            // 强制显示菜单图标：通过反射修改 PopupMenu 内部的 MenuPopupHelper
            forceMenuIcons(anchor.context)

            popupMenu?.setOnMenuItemClickListener { item ->
                onMenuItemSelected(item)
            }
        }
        // Add-bookmark and copy-link are re-evaluated on every show and are visible only while web
        // is on top.
        if (fragmentStack.peek()?.tabKey == FragmentTag.WEB) {
            // 添加收藏和复制链接仅网页页面可见
            val menu = popupMenu?.menu
            if (menu != null) {
                menu.findItem(R.id.menu_add_fav).isVisible = true
                menu.findItem(R.id.menu_copy).isVisible = true
            }
        } else {
            val menu = popupMenu?.menu
            if (menu != null) {
                menu.findItem(R.id.menu_add_fav).isVisible = false
                menu.findItem(R.id.menu_copy).isVisible = false
            }
        }
        popupMenu?.show()
    }

    /**
     * 更多菜单点击处理。
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_fav -> {
                // A true result from saveIfAbsent shows the success toast and posts
                // RefreshBookmarkEvent; false shows the already-bookmarked toast. With no WebView
                // only the analytics event is sent.
                val webView = webFragment.getWebView()
                if (webView != null) {
                    if (BookmarkRepository.saveIfAbsent(
                            BrowserHelp.instance.createBookmark(webView.nowTitle, webView.nowUrl, null)
                        )
                    ) {
                        ToastTool.showToastFromAnyThread(getString(R.string.add_bookmark_success))
                        EventBus.getDefault().post(RefreshBookmarkEvent())
                    } else {
                        ToastTool.showToastFromAnyThread(getString(R.string.url_already_bookmarked))
                    }
                }
                Analytics.trackEvent("type", "more_add_fav", EventHelp, context, "browser_menu_click")
            }
            R.id.menu_bookmarks -> {
                BookmarkActivity.start(this)
                if (fragmentStack.peek()?.tabKey == FragmentTag.HOME) {
                    Analytics.trackEvent("type", "more_bookmarks", EventHelp, context, "browser_home_click_fuc")
                } else {
                    Analytics.trackEvent("type", "more_bookmarks", EventHelp, context, "browser_menu_click")
                }
            }
            R.id.menu_copy -> {
                // The copied URL comes from the WebView's current back-forward entry, not from the
                // search box.
                val currentItem = webFragment.getWebView()?.copyBackForwardList()?.currentItem
                if (currentItem != null) {
                    AppHelp.copyToClipboard(context, currentItem.url)
                    ToastTool.showToastFromAnyThread(getString(R.string.link_copied))
                }
                Analytics.trackEvent("type", "more_copy", EventHelp, context, "browser_menu_click")
            }
            R.id.menu_history -> {
                HistoryActivity.start(this)
                if (fragmentStack.peek()?.tabKey == FragmentTag.HOME) {
                    Analytics.trackEvent("type", "more_history", EventHelp, context, "browser_home_click_fuc")
                } else {
                    Analytics.trackEvent("type", "more_history", EventHelp, context, "browser_menu_click")
                }
            }
            R.id.menu_settings -> {
                BrowserSettingsActivity.start(this)
                if (fragmentStack.peek()?.tabKey == FragmentTag.HOME) {
                    Analytics.trackEvent("type", "more_sets", EventHelp, context, "browser_home_click_fuc")
                } else {
                    Analytics.trackEvent("type", "more_sets", EventHelp, context, "browser_menu_click")
                }
            }
        }
        // Every item, known or not, is reported as handled.
        return true
    }

    /**
     * 根据能否后退/前进更新底部导航的后退、前进按钮图标。
     */
    fun updateNavIcons() {
        // Both calls pass false, so they only report whether a step is possible without moving.
        // Back counts as possible on web even without page history, because it would then go home.
        // Forward is false while bit 1 of flags is set.
        val canGoBack = goBackInPage(false)
        if (canGoBack) {
            binding.funBackButton.setImageResource(R.drawable.icon_top_pre)
        } else {
            binding.funBackButton.setImageResource(R.drawable.icon_top_refresh)
        }

        val canForward = goForwardInPage(false)
        if (canForward) {
            binding.funNextButton.setImageResource(R.drawable.icon_bottom_next)
        } else {
            binding.funNextButton.setImageResource(R.drawable.icon_bottom_next_no)
        }
    }

    /**
     * 切换嗅探面板的展开/收起。
     * - 展开：网页页下显示图片和视频嗅探按钮。
     * - 收起：隐藏嗅探按钮，显示展开指示图标。
     */
    @Suppress("UNUSED_PARAMETER")
    fun onSniffToggleClick(it: ImageView) {
        // The flag flips in both cases. Expanding shows the buttons only on the web panel, while
        // collapsing hides them on any panel. adjustPosition is posted so it runs after the
        // visibility change is laid out.
        sniffingExpanded = !sniffingExpanded
        if (sniffingExpanded) {
            if (fragmentStack.peek()?.tabKey == FragmentTag.WEB) {
                binding.downButton.setImageResource(R.drawable.icon_collapse)
                binding.sniffingVideoButton.visible()
                binding.sniffingImageButton.visible()
            }
        } else {
            binding.sniffingVideoButton.gone()
            binding.sniffingImageButton.gone()
            binding.downButton.setImageResource(R.drawable.icon_show)
        }
        binding.downTipLayout.post { binding.downTipLayout.adjustPosition() }
        val type =
            if (sniffingExpanded) "expand" else "fold"
        EventHelp.upload(
            this,
            "browser_sniff_wiget_click",
            mapOf("type" to type)
        )
    }

    /**
     * 切回栈中上一个 Fragment，栈中没有时切回首页。
     */
    fun goBackFragment() {
        // peekSecond is the entry below the top; with one entry or none this goes home. Going back
        // moves that entry to the top rather than popping, since switchFragment pushes.
        val prev = fragmentStack.peekSecond()
        if (prev == null) {
            switchFragment(FragmentTag.HOME)
        } else {
            switchFragment(prev.tabKey)
        }
    }

    fun getPreviousFragment(): BrowserPanelFragment? = fragmentStack.peekSecond()

    fun getCurrentFragment(): BrowserPanelFragment? = fragmentStack.peek()

    /**
     * 请求搜索引擎配置。
     */
    fun loadSearchEngines() {
        // The request runs on the io scheduler and is observed on the main thread. Its response is
        // handled by HomeConfigObserver, which writes AppPreferences.homeRecommend.
        ConfigClient.getInstance().getSearchEngines(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomeConfigObserver())
    }

    /**
     * 从远程获取首页推荐配置，非空时写回 [AppPreferences]。
     */
    fun loadHomeConfig() {
        // Only code "200" with a non-empty list is saved, as JSON to AppPreferences.hotSearch.
        // Errors are ignored and keep the previous value.
        ConfigClient.getInstance().getBrowserHome(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AppConfig<List<BrowserHomeBean>>> {
                override fun onNext(appConfig: AppConfig<List<BrowserHomeBean>>) {
                    if (appConfig.code == "200" && appConfig.data.isNotEmpty()) {
                        val json: String = Gson().toJson(appConfig.data)
                        TAG
                        AppPreferences.hotSearch = json
                    }
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * 加载页面地址：先切换到网页页面再加载。
     * @param url       目标地址。
     * @param baseCount 随地址一起交给网页 Fragment 的附加值，默认 -1。
     */
    fun loadUrl(url: String, baseCount: Int = -1) {
        // An empty URL is ignored. The panel switches to web before setText, so the text watcher
        // sees web on top and shows the refresh icon. The box shows the decoded URL, e.g. a%20b as
        // "a b", while the raw url and baseCount go to queueSniff.
        if (url.isEmpty()) {
            TAG
            return
        }
        TAG
        switchFragment(FragmentTag.WEB)
        binding.searchEditText.setText(Uri.decode(url))
        webFragment.queueSniff(Pair(url, baseCount))
    }

    /** Activity 销毁时注销所有服务。 */
    override fun onDestroy() {
        super.onDestroy()
        // Matches the two registrations made at the start of initView.
        Aria.download(this).unRegister()
        EventBus.getDefault().unregister(this)
    }

    // ==================== 生命周期回调 ====================

    /**
     * 关闭浏览器时，若主页不在运行则先启动主页。
     */
    override fun finish() {
        // MainActivity is started before the real finish whenever ActivityTracker reports it is
        // not running, so leaving the browser lands on the main screen. The back button and the
        // back key on home both come through here.
        if (!ActivityTracker.isActivityRunning(MainActivity::class.java.name)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        super.finish()
    }

    /**
     * 拦截返回键：若当前在首页，关闭 Activity；
     * 否则调用 [goBackInPage] 回退一级页面。
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed: home finishes, and any other panel takes one step
        // through goBackInPage. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragmentStack.peek()?.tabKey == FragmentTag.HOME) {
                finish()
            } else {
                goBackInPage()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 处理新的 Intent（singleTop 模式）。
     */
    override fun onNewIntent(intent: Intent) {
        // Later intents go through the same handleIntent, without the 400 ms delay used at
        // startup.
        super.onNewIntent(intent)
        handleIntent(intent, "onNewIntent")
    }

    // ==================== WebView 页内后退/前进 ====================

    /**
     * 后退一级页面。
     * 当 [flags] bit 1 已置位时，先清除标志位并切回 Web Fragment。
     * 若网页可回退则执行回退，否则切回主页。
     * @param resetFlags 是否实际执行后退；为 false 时只判断能否后退。
     * @return 是否可以后退。
     */
    @Suppress("IfThenToSafeAccess")
    fun goBackInPage(resetFlags: Boolean = true): Boolean {
        // Bit 1 takes priority over everything. With flags 3, a real call xors it back to 1 and
        // shows the web panel again, while a query with false changes nothing and reports true.
        if ((flags and (1 shl 1)) == (1 shl 1)) {
            if (resetFlags) {
                flags = flags xor (1 shl 1)
                switchFragment(FragmentTag.WEB)
            }
            return true
        }
        // On web, back always succeeds: page history steps back inside the WebView, otherwise the
        // panel changes to home. Home has nothing to go back to. Search steps to the previous
        // panel in the stack.
        if (fragmentStack.peek()?.tabKey == FragmentTag.WEB) {
            if (webFragment.canGoBackInPage()) {
                if (resetFlags) {
                    webFragment.goBackInWeb()
                }
            } else {
                if (resetFlags) {
                    switchFragment(FragmentTag.HOME)
                }
            }
            return true
        } else if (fragmentStack.peek()?.tabKey == FragmentTag.HOME) {
            return false
        } else {
            if (resetFlags) {
                goBackFragment()
            }
            return true
        }
    }

    /**
     * 前进一级页面。
     * 当 [flags] bit 1 置位时直接返回 false（不执行前进）。
     * 若当前在网页，检查 WebView 是否可前进，可则执行。
     * 若当前在主页，检查 WebBackForwardList 是否有记录，有则切回网页。
     * @param resetFlags 是否实际执行前进。
     * @return 是否可以前进。flags bit 1 置位时总是返回 false。
     */
    @Suppress("IfThenToSafeAccess")
    fun goForwardInPage(resetFlags: Boolean = true): Boolean {
        // While bit 1 is set forward is off, so after the home button only back leads to the web
        // page.
        if ((flags and (1 shl 1)) == (1 shl 1)) {
            return false
        }
        if (fragmentStack.peek()?.tabKey == FragmentTag.WEB) {
            val canForward = webFragment.canGoForwardInPage()
            if (canForward && resetFlags) {
                webFragment.goForwardInWeb()
            }
            return canForward
        } else if (fragmentStack.peek()?.tabKey == FragmentTag.HOME) {
            // From home, forward is possible whenever the WebView holds any history entry. It
            // reopens the web panel without moving in that history, and a missing WebView counts
            // as 0 entries.
            val webView = webFragment.getWebView()
            val historyCount = webView?.copyBackForwardList()?.size ?: 0
            if (historyCount > 0) {
                if (resetFlags) {
                    switchFragment(FragmentTag.WEB)
                }
                return true
            }
            return false
        }
        // Reached only from the search panel, where forward is never available.
        return false
    }

    // ==================== 全屏切换 ====================

    /** 标志位常量。 */
    object SniffState {
        /**
         * flags starts at SNIFF_IMAGE (1), but only bit 1, value 2, is read or changed in this
         * class.
         */
        const val SNIFF_VIDEO = 2
        const val SNIFF_IMAGE = 1
    }

    /**
     * 获取工具栏高度，用于网页内容区域的 padding 计算。
     */
    fun getToolbarHeight(): Int {
        // Returns 0 until barLayout has been laid out.
        return binding.barLayout.height
    }

    /**
     * 获取搜索框 EditText 实例。
     */
    fun getSearchEditText(): EditText {
        return binding.searchEditText
    }

    /**
     * 进入全屏模式：
     * 1. 隐藏状态栏和底部导航栏。
     * 2. 锁定横屏方向。
     * 3. 延迟 100ms 后折叠 AppBarLayout。
     */
    fun hideAllBar() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()

        binding.downTipLayout.visibility = View.GONE
        // exitFullscreen restores portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // The collapse runs on the main dispatcher 100 ms after the orientation request.
        CoroutineHelper.launch(this, Dispatchers.Main) {
            delay(100)
            binding.appBarLayout.setExpanded(false)
        }
    }

    /**
     * 退出全屏模式：
     * 1. 恢复状态栏和底部导航栏。
     * 2. 锁定竖屏方向。
     */
    fun exitFullscreen() {
        // downTipLayout is made visible regardless of which panel is on top.
        binding.downTipLayout.visibility = View.VISIBLE
        val immersionBar = ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(true, 0.2f)
        immersionBar.barParams.statusBarColor = Color.TRANSPARENT
        immersionBar.init()
        // Always locks portrait rather than restoring the orientation that was in effect before.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * 强制显示 PopupMenu 中的图标。
     * PopupMenu 默认不显示图标，需通过反射获取内部 MenuPopupHelper 并设置 forceShowIcon。
     */
    @Suppress("UNUSED_PARAMETER")
    @SuppressLint("RestrictedApi")
    fun forceMenuIcons(context: Context) {
        try {
            // popupMenu must already exist, which showMoreMenu ensures before calling. The private
            // mPopup field is read by name; any exception is caught and printed, and showMoreMenu
            // carries on.
            val cls = popupMenu!!.javaClass
            val field = cls.getDeclaredField("mPopup")
            field.isAccessible = true
            val mPopup = field.get(popupMenu)
            (mPopup as MenuPopupHelper).setForceShowIcon(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fragment tag 常量，用于标识浏览器内嵌的各 Fragment。
     * 搜索、网页和首页三个 TAB 对应三个 Fragment 实例。
     */
    object FragmentTag {
        /**
         * These strings are compared with each panel's tabKey; the "web" and "search" values that
         * handleIntent reads from p1 use the same spellings.
         */
        const val SEARCH = "search"
        const val WEB = "web"
        const val HOME = "home"
    }

    companion object {
        /**
         * 启动浏览器 Activity（不指定初始 URL）。
         * @param context 上下文，可为 Application 或 Activity。
         */
        fun start(context: Context) {
            // With no extras, handleIntent matches nothing and the browser stays on home.
            context.startActivity(Intent(context, BrowserAc::class.java))
        }

        /**
         * 启动浏览器并打开搜索 TAB。
         * @param context 上下文。
         * @param keywords 搜索关键词，默认为空。
         */
        fun startSearch(context: Context, keywords: String = "") {
            // p1 selects the search panel and p2 carries the words; the empty default opens search
            // with an empty box.
            val intent = Intent(context, BrowserAc::class.java)
            intent.putExtra("p1", "search")
            intent.putExtra("p2", keywords)
            context.startActivity(intent)
        }

        /**
         * 启动浏览器并打开指定 URL。
         * @param context 上下文。
         * @param url     目标网页 URL。为空时不启动。
         */
        fun startWithUrl(context: Context, url: String) {
            if (url.isEmpty()) {
                return
            }
            // p1 "web" with the URL in p2 makes handleIntent call loadUrl.
            val intent = Intent(context, BrowserAc::class.java)
            intent.putExtra("p1", "web")
            intent.putExtra("p2", url)
            context.startActivity(intent)
        }
    }

    /**
     * 搜索引擎配置请求的观察者。
     */
    private class SearchEngineObserver : Observer<Any> {
        override fun onNext(t: Any) {}
        override fun onSubscribe(d: Disposable) {}
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    }

    /**
     * 处理传入的 Intent：p1 指定打开的页面类型（web / search），p2 为 URL 或搜索词。
     */
    @Suppress("UNUSED_PARAMETER")
    fun handleIntent(intent: Intent?, tag: String) {
        // A missing p1 becomes empty and matches nothing. For web, a null p2 is skipped and an
        // empty one stops in loadUrl. For search, any non-null p2 opens the panel, and only
        // non-empty words are filled in, with the cursor placed at their end.
        if (intent == null) {
            return
        }
        val page = intent.getStringExtra("p1") ?: ""
        if (page == "web") {
            val url = intent.getStringExtra("p2")
            if (url != null) {
                TAG
                loadUrl(url)
            }
        } else if (page == "search") {
            val word = intent.getStringExtra("p2")
            if (word != null) {
                TAG
                switchFragment(FragmentTag.SEARCH)
                if (word.isNotEmpty()) {
                    binding.searchEditText.setText(word)
                    binding.searchEditText.setSelection(word.length)
                }
            }
        }
    }

    fun updateSearchImeOptions(url: String) {
        // HTTP URLs get the Go key and anything else the Search key; both end in loadUrl. The
        // input type is reset to plain text each time.
        val useUrlKeyboard =
            BrowserHelp.instance.isHttpUrl(url)
        if (useUrlKeyboard) {
            TAG
            binding.searchEditText.imeOptions = EditorInfo.IME_ACTION_GO
        } else {
            TAG
            binding.searchEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        }
        binding.searchEditText.inputType = InputType.TYPE_CLASS_TEXT
    }

    fun isSniffingExpanded(): Boolean = sniffingExpanded

    fun setSniffingExpanded(expanded: Boolean) {
        sniffingExpanded = expanded
    }

    /**
     * 下载提示：尚未展示过时显示 5 秒后隐藏，并累加展示次数。
     */
    fun showDownTipStatus() {
        // The tip shows only while the stored count is 0. The count is raised when the 5 s timer
        // ends, so each call before then shows the tip again and later adds one.
        val showTip = AppPreferences.downLoadIconTip
        if (showTip > 0) {
            binding.downTipsText.visibility = View.GONE
        } else {
            binding.downTipsText.visibility = View.VISIBLE
            CoroutineHelper.launch(this) {
                delay(5000)
                AppPreferences.downLoadIconTip += 1
                runOnUiThread { binding.downTipsText.visibility = View.GONE }
            }
        }
    }

    /**
     * 延迟 1 秒后查询未完成的下载数量，更新下载按钮上的角标（超过 9 显示 "N"）。
     */
    fun showBroDownCount() {
        // Waits 1 s, then counts incomplete downloads, e.g. 4 shows "4" and 12 shows "N"; a null
        // or empty list hides the badge. Runs in lifecycleScope, so it is cancelled with the
        // activity.
        lifecycleScope.launch {
            delay(1000)
            val list: List<LocalFilesInfo>? = appDb.localFilesInfoDao.searchIncompleteQuantity()
            if (!list.isNullOrEmpty()) {
                binding.broDownCountText.isVisible = list.isNotEmpty()
                binding.broDownCountText.text = if (list.size > 9) "N" else list.size.toString()
            } else {
                binding.broDownCountText.gone()
            }
        }
    }

    // ==================== Event ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun besselAnimationEvent(eventBus: BesselAnimationEvent) {
        // type 0 flies from the video button and any other value from the image button; the chosen
        // button also decides the fallback icon.
        if (eventBus.type == 0) {
            flyImageToSniffButton(binding.sniffingVideoButton, eventBus.path)
        } else {
            flyImageToSniffButton(binding.sniffingImageButton, eventBus.path)
        }
    }

    /**
     * Conversion, copy, delete and storage-full events all re-query the badge count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun conversionFailEvent(eventBus: ConversionFailEvent) {
        showBroDownCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun conversionSuccessEvent(eventBus: ConversionSuccessEvent) {
        showBroDownCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun copyDatabaseInsertionEvent(eventBus: CopyDatabaseInsertionEvent) {
        fragmentStack.peek()?.tabKey == FragmentTag.WEB
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun copyImageStateEvent(eventBus: CopyImageStateEvent) {
        showBroDownCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDownloaderEvent(event: DeleteDownloaderEvent?) {
        showBroDownCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun insufficientMemoryEvent(eventBus: InsufficientMemoryEvent) {
        showBroDownCount()
    }

    // region 下载回调

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    override fun onPre(task: DownloadTask?) {
    }

    /**
     * Cancel, complete, fail, start and stop refresh the badge; the other Aria callbacks do
     * nothing.
     */
    override fun onTaskCancel(task: DownloadTask?) {
        showBroDownCount()
    }

    override fun onTaskComplete(task: DownloadTask?) {
        showBroDownCount()
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        showBroDownCount()
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskRunning(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
        showBroDownCount()
    }

    override fun onTaskStop(task: DownloadTask?) {
        showBroDownCount()
    }

    override fun onWait(task: DownloadTask?) {
    }
    // endregion

}

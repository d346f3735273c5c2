/*
 * Shows a two-page swipeable preview of a lock-screen theme passed in the launching intent, with a
 * dot indicator and a bottom button that downloads or applies the theme. onCreate reads the theme,
 * fills the horizontal RecyclerView with the first two preview URLs and attaches a PagerSnapHelper
 * whose scroll callbacks track currentPage and then redraw the indicator. The button's look comes
 * from refreshDownloadState, which runs again on resume and whenever a DownloadProgressEvent for
 * the same theme name arrives over EventBus, so the activity stays registered from onCreate until
 * onDestroy. Applying a theme writes it into ConfigMMKV and posts a DownloadEvent.
 */
package com.fentador.cylaro.ui.lock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigMMKV
import com.fentador.cylaro.tool.DimenUtil
import app.context.setClickListenerWithInterval
import app.hider.ThemeDownloader
import app.ui.binding.BannerPageBinding
import app.ui.binding.FilterPreviewBinding
import coil.load
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.data.ThemeBean
import com.fentador.cylaro.tool.showShortToastMessage
import com.fentador.cylaro.tool.dpToPx
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible
import com.noober.background.drawable.DrawableCreator
import settings.LockSettings
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.DownloadEvent
import events.DownloadProgressEvent

class ThemePreviewActivity : TopBaseActivity() {

    /**
     * Read once on first access; a missing extra becomes an empty string.
     */
    private val fromType by lazy {
        intent.getStringExtra("fromType") ?: ""
    }

    /**
     * Recomputed on every read, and true only when fromType is exactly "main_lock".
     */
    val isMainLock get() = fromType == "main_lock"

    /**
     * Lazy, so the layout is inflated on first access, which is setContentView in onCreate.
     */
    val binding by lazy { BannerPageBinding.inflate(layoutInflater) }
    /**
     * lastPage is the page the indicator last showed; currentPage is the snapped page seen while
     * scrolling. Both start at 0 to match the first dot selected in onCreate.
     */
    var lastPage = 0
    var currentPage = 0
    /**
     * Set in onCreate from the intent extra; every other method assumes it is already initialized.
     */
    lateinit var theme: ThemeBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the UI is built so downloadProgressEvent receives updates; paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
        enableEdgeToEdge()
        setContentView(binding.root)
        ImmersionBar.with(this, false).transparentStatusBar().titleBar(binding.title)
            .init()
        // Sides and bottom are padded for the system bars, while the top stays 0 because the title
        // is already handled by ImmersionBar's titleBar call above.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBarsInsets.left,
                0,
                systemBarsInsets.right,
                systemBarsInsets.bottom,
            )
            // Returned unconsumed so child views still receive the insets.
            insets
        }
        // The non-null assertion expects the "theme" Parcelable extra that start() always puts in.
        theme = intent.getParcelableExtra("theme")!!
        EventHelp.uploadWithAppContext("applock_theme_skin_show", mapOf("skin" to theme.name))
        // Page 0 is shown first, so the first dot starts selected and updateIndicator draws it
        // wide.
        binding.view1.isSelected = true
        binding.view2.isSelected = false
        updateIndicator()
        binding.bannerView.linear(RecyclerView.HORIZONTAL).setup {
            addType<String>(R.layout.filter_preview)
            onBind {
                val binding = getBinding<FilterPreviewBinding>()
                val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
                // 动态设置宽度
                val width = DimenUtil.getScreenWidth(this@ThemePreviewActivity) * 0.7
                layoutParams.width = width.toInt()
                binding.root.layoutParams = layoutParams

                binding.root.setClickListenerWithInterval {
                    EventHelp.uploadWithAppContext(
                        "applock_theme_skin_click",
                        mapOf("skin" to theme.name, "key" to "preview")
                    )
                    // layoutPosition tells the full-screen preview which image was tapped.
                    ThemePreviewBigActivity.start(
                        this@ThemePreviewActivity, layoutPosition, theme, fromType
                    )
                }
                // The model is a preview image URL; Coil shows a placeholder while loading and a
                // failure drawable on error.
                val data = getModel<String>()
                binding.image.load(data) {
                    placeholder(R.drawable.background_place_holder)
                    error(R.drawable.theme_load_failed)
                }
            }
        }.models = if (LockSettings.lockType == 1) {
            // Only the first two preview URLs are shown, matching the two indicator dots view1 and
            // view2.
            theme.previewUrls.subList(0, 2)
        } else {
            theme.previewUrls.subList(0, 2).toList()
        }
        // Snaps each fling to one page, so a page index can be read from the snapped view.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.bannerView)
        binding.bannerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The indicator changes only once scrolling stops on a page different from the one
                // last shown, so a drag that settles back on the same page does not redraw it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastPage != currentPage) {
                        lastPage = currentPage
                        // With two pages, any index other than 0 selects the second dot.
                        if (currentPage == 0) {
                            binding.view1.isSelected = true
                            binding.view2.isSelected = false
                        } else {
                            binding.view1.isSelected = false
                            binding.view2.isSelected = true
                        }
                        updateIndicator()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Called many times per gesture; it only records the position of the current snap
                // target, which onScrollStateChanged reads at idle.
                val view = pagerSnapHelper.findSnapView(recyclerView.layoutManager)
                if (view != null) {
                    val position = recyclerView.layoutManager!!.getPosition(view)
                    if (position != currentPage) {
                        currentPage = position
                    }
                }
            }
        })
        // Initial button state; onResume runs it again right after creation.
        refreshDownloadState()
        bindClicks()
    }

    fun bindClicks() {
        binding.backBtn.setClickListenerWithInterval {
            finish()
        }
        binding.bottomBtn.setClickListenerWithInterval {
            // The action depends on the download state; while DOWNLOADING a tap does nothing.
            if (theme.downloadStatus == ThemeBean.DownloadStatus.NONE) {
                // 点击了下载
                ThemeDownloader.download(this, theme)
                EventHelp.uploadWithAppContext(
                    "applock_theme_skin_click", mapOf("skin" to theme.name, "key" to "download")
                )
            } else if (theme.downloadStatus == ThemeBean.DownloadStatus.DOWNLOADED) {
                EventHelp.uploadWithAppContext(
                    "applock_theme_skin_click", mapOf("skin" to theme.name, "key" to "apply")
                )
                // Tapping apply on the theme already stored as the background only logs the click
                // and changes nothing else.
                if (ConfigMMKV.themeBackground == theme.name)return@setClickListenerWithInterval
                // 点击了使用
                // 弹出提示 已应用
                binding.progressTv.text = ""
                // Sets the same look that refreshDownloadState uses for an applied theme, directly
                // without calling it.
                binding.applyIv.setVisible()
                binding.progressTv.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.theme_downloaded
                    )
                )
                binding.bottomBtn.background =
                    DrawableCreator.Builder().setCornersRadius(8.dpToPx())
                        .setSolidColor(ContextCompat.getColor(this, R.color.theme_downloading_bg))
                        .build()
                showShortToastMessage(getString(R.string.theme_applyed))
                // The name stored here is what refreshDownloadState compares against to mark this
                // theme as applied.
                ConfigMMKV.colorMode = theme.fingerprint
                ConfigMMKV.themeBackground = theme.name
                // Tells other subscribers which theme was just applied.
                EventBus.getDefault().post(DownloadEvent(theme))
            }
        }
    }

    fun refreshDownloadState() {
        // The applied state takes priority over the download status, so an applied theme shows the
        // check icon whatever its status.
        if (theme.name == ConfigMMKV.themeBackground) {
            // 已应用的 刷新标记
            binding.progressTv.text = ""
            binding.applyIv.setVisible()
            binding.bottomBtn.background = DrawableCreator.Builder()
                .setCornersRadius(8.dpToPx())
                .setSolidColor(ContextCompat.getColor(this, R.color.theme_downloading_bg)).build()
            binding.progressTv.setTextColor(
                ContextCompat.getColor(this, R.color.theme_downloaded)
            )
        } else {
            // 刷新下载状态
            when (theme.downloadStatus.name) {
                ThemeBean.DownloadStatus.NONE.name -> {
                    binding.progressBar.setInvisible()
                    binding.progressTv.text = getString(R.string.download)
                    binding.bottomBtn.background = DrawableCreator.Builder()
                        .setCornersRadius(8.dpToPx())
                        .setStrokeWidth(1.dpToPx())
                        .setStrokeColor(ContextCompat.getColor(this, R.color.theme_downloading_bg))
                        .setSolidColor(ContextCompat.getColor(this, R.color.theme_indicator_uncheck))
                        .build()
                    binding.progressTv.setTextColor(
                        ContextCompat.getColor(this, R.color.theme_downloading_bg)
                    )
                }

                ThemeBean.DownloadStatus.DOWNLOADING.name -> {
                    binding.progressBar.setVisible()
                    // The same value feeds the bar and the label, e.g. 60 shows a 60% label.
                    binding.progressBar.progress = theme.progress
                    binding.progressTv.text = "${theme.progress}%"
                    // Above 45 the label uses the downloaded color; at 45 or below it keeps the
                    // downloading color.
                    if (theme.progress > 45) {
                        binding.progressTv.setTextColor(
                            ContextCompat.getColor(this, R.color.theme_downloaded)
                        )
                    } else {
                        binding.progressTv.setTextColor(
                            ContextCompat.getColor(this, R.color.theme_downloading_bg)
                        )
                    }
                }

                ThemeBean.DownloadStatus.DOWNLOADED.name -> {
                    binding.progressBar.setInvisible()
                    // Hides a check icon that may remain from an earlier applied state.
                    binding.applyIv.setInvisible()
                    binding.progressTv.text = getString(R.string.use)
                    binding.bottomBtn.background = DrawableCreator.Builder()
                        .setCornersRadius(8.dpToPx())
                        .setSolidColor(ContextCompat.getColor(this, R.color.theme_downloading_bg))
                        .build()
                    binding.progressTv.setTextColor(
                        ContextCompat.getColor(this, R.color.theme_downloaded)
                    )
                }

                else -> {}
            }
        }
    }

    fun updateIndicator() {
        // The selected dot is drawn 27dp wide and the other 5dp.
        if (binding.view1.isSelected) {
            binding.view1.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
                width = 27.dpToPx().toInt()
            }
            binding.view2.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
                width = 5.dpToPx().toInt()
            }
        } else {
            binding.view1.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
                width = 5.dpToPx().toInt()
            }
            binding.view2.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
                width = 27.dpToPx().toInt()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadProgressEvent(event: DownloadProgressEvent) {
        // Events for other themes are ignored, matched by name; status and progress are copied
        // into the local theme before redrawing.
        if (theme.name == event.name) {
            theme.downloadStatus = event.status
            theme.progress = event.progress
            refreshDownloadState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so EventBus no longer delivers events to this finished activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on return, e.g. from the full-screen preview, since the applied theme or
        // download state may have changed while another screen was in front.
        refreshDownloadState()
    }

    companion object {

        /**
         * Puts the theme as the "theme" extra and the string that fromType reads back.
         */
        fun start(context: Context, theme: ThemeBean, fromType: String) {
            context.startActivity(Intent(context, ThemePreviewActivity::class.java).putExtra("theme", theme).putExtra("fromType",fromType))
        }
    }

}

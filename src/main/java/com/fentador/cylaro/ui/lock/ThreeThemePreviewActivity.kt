/*
 * Shows a theme's first two preview images as a horizontally snapping carousel with a two-dot
 * indicator, and drives a bottom button through the download and apply states. onCreate registers
 * with EventBus, reads the theme parcel, and binds the carousel. While the carousel scrolls,
 * onScrolled records the snapped page in scrollPosition; when scrolling goes idle, the dots are
 * redrawn only if that page differs from settledPosition. The bottom button either starts a
 * download or writes the theme into ConfigMMKV and posts a DownloadEvent. DownloadProgressEvents
 * for the same theme name update the theme's status and progress, and refreshApplyBtn redraws the
 * button from those values and the applied theme; registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.fentador.cylaro.ui.lock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ktx.immersionBar
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.data.ThemeBean
import com.fentador.cylaro.tool.showShortToastMessage
import com.fentador.cylaro.tool.dpToPx
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible
import com.noober.background.drawable.DrawableCreator
import app.config.ConfigMMKV
import app.ui.binding.BannerPageBinding
import app.ui.binding.FilterPreviewBinding
import app.hider.ThemeDownloader
import event.DownloadEvent
import events.DownloadProgressEvent
import com.fentador.cylaro.tool.DimenUtil
import app.context.setClickListenerWithInterval
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import settings.LockSettings

class ThreeThemePreviewActivity : TopBaseActivity() {

    /**
     * Assigned from the intent in onCreate and later changed by downloadProgressEvent.
     * refreshApplyBtn and the click handlers read it, so it must be set before the refreshApplyBtn
     * call at the end of onCreate.
     */
    lateinit var theme: ThemeBean
    /**
     * Index of the item the snap helper currently treats as centred, rewritten on every scroll
     * callback, including mid-fling.
     */
    var scrollPosition = 0
    /**
     * Page index for which the dots were last drawn; it starts at 0 to match the initial selection
     * of view1.
     */
    var settledPosition = 0
    private val fromType by lazy {
        // A missing extra becomes an empty string, so isFromThreeLock then returns false.
        intent.getStringExtra("fromType").orEmpty()
    }
    val binding: BannerPageBinding by lazy { BannerPageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        enableEdgeToEdge()
        setContentView(binding.root)
        immersionBar {
            transparentStatusBar()
            titleBar(binding.title)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, windowInsets ->
            applyInsetsT(v, windowInsets)
        }


        // The !! throws if the activity is launched without a "theme" extra; the start helper
        // below always adds one.
        theme = intent.getParcelableExtra("theme")!!
        EventHelp.uploadWithAppContext(
            "applock_theme_skin_show",
            mapOf("skin" to theme.name)
        )


        // The first page is shown at launch, so the first dot starts selected and widened.
        binding.view1.isSelected = true
        binding.view2.isSelected = false
        refreshIndicator()

        binding.bannerView.linear(RecyclerView.HORIZONTAL).setup {
            addType<String>(R.layout.item_three_theme_preview_filter)
            onBind {
                val image = getModel<String>()
                val binding = getBinding<FilterPreviewBinding>()
                binding.root.run {
                    val param =
                        layoutParams as RecyclerView.LayoutParams
                    // Each page takes 70% of the screen width, for example 756 px on a 1080 px
                    // wide screen.
                    param.width =
                        (DimenUtil.getScreenWidth(this@ThreeThemePreviewActivity) * 0.70).toInt()
                    layoutParams = param
                }
                binding.root.setClickListenerWithInterval() {
                    EventHelp.uploadWithAppContext(
                        "applock_theme_skin_click",
                        mapOf("skin" to theme.name, "key" to "preview")
                    )
                    // layoutPosition is the tapped page's index in the possibly shuffled list, not
                    // its index in theme.previewUrls.
                    ThreeThemePreviewBigActivity.start(
                        this@ThreeThemePreviewActivity,
                        layoutPosition,
                        theme,
                        fromType
                    )
                }
                binding.image.load(image) {
                    placeholder(R.drawable.ic_preview_placeholder)
                    error(R.drawable.ic_preview_error)
                }
            }
        }.models = if (LockSettings.lockType == 1) {
            // subList(0, 2) needs at least two preview URLs, or it throws
            // IndexOutOfBoundsException. For lock type 1 the order is kept; for any other type the
            // two images may swap.
            theme.previewUrls.subList(0, 2)
        } else {
            theme.previewUrls.subList(0, 2).shuffled()
        }
        // Makes each fling settle on exactly one item, so findSnapView in onScrolled yields a
        // single page.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.bannerView)

        binding.bannerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only update the indicator once the page has actually changed
                    if (settledPosition == scrollPosition) return
                    settledPosition = scrollPosition
                    // With only two pages, any position other than 0 selects the second dot.
                    if (scrollPosition == 0) {
                        binding.view1.isSelected = true
                        binding.view2.isSelected = false
                    } else {
                        binding.view1.isSelected = false
                        binding.view2.isSelected = true
                    }
                    refreshIndicator()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // findSnapView returns null when there is no child to snap to, for instance before
                // layout; the position is then left unchanged.
                val view = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
                val position = recyclerView.layoutManager!!.getPosition(view)
                if (position != scrollPosition) {
                    scrollPosition = position
                }
            }
        })
        refreshApplyBtn()
        initListener()
    }

    fun initListener() {
        binding.backBtn.setClickListenerWithInterval {
            finish()
        }
        binding.bottomBtn.setClickListenerWithInterval {
            // Only NONE and DOWNLOADED act; while the status is DOWNLOADING, a tap does nothing.
            if (theme.downloadStatus == ThemeBean.DownloadStatus.NONE) {
                ThemeDownloader.download(this, theme)
                EventHelp.uploadWithAppContext(
                    "applock_theme_skin_click",
                    mapOf("skin" to theme.name, "key" to "download")
                )

            } else if (theme.downloadStatus == ThemeBean.DownloadStatus.DOWNLOADED) {
                EventHelp.uploadWithAppContext(
                    "applock_theme_skin_click",
                    mapOf("skin" to theme.name, "key" to "apply")
                )
                // Tapping a theme that is already applied sends no event, shows no toast and
                // writes nothing.
                if (ConfigMMKV.themeBackground == theme.name){
                    return@setClickListenerWithInterval
                }
                // Sets the button to the same applied look that refreshApplyBtn draws when the
                // theme name matches ConfigMMKV.themeBackground.
                binding.progressTv.text = ""
                binding.applyIv.setVisible()
                binding.bottomBtn.background =
                    DrawableCreator.Builder()
                        .setCornersRadius(dpToPx(8))
                        .setSolidColor(ContextCompat.getColor(this, R.color.color_FF3E8E))
                        .build()

                showShortToastMessage(getString(R.string.use_skin_success))
                // The fingerprint is stored as colorMode and the name as themeBackground.
                // refreshApplyBtn compares the name against themeBackground to decide the applied
                // state.
                ConfigMMKV.colorMode = theme.fingerprint
                ConfigMMKV.themeBackground = theme.name
                // Lets other EventBus subscribers react to the newly applied theme.
                EventBus.getDefault().post(DownloadEvent(theme))

            }
        }
    }

    /**
     * True only when the caller passed exactly "threeLock" as fromType.
     */
    fun isFromThreeLock(): Boolean = fromType == "threeLock"

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads ConfigMMKV.themeBackground and the theme's status on every resume, so the
        // button matches the values present when the screen returns.
        refreshApplyBtn()
    }

    /**
     * Delivered on the main thread, so refreshApplyBtn can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadProgressEvent(event: DownloadProgressEvent) {
        // Matches by name only; events for other themes are ignored.
        if (theme.name == event.name) {
            theme.downloadStatus = event.status
            theme.progress = event.progress
            refreshApplyBtn()
        }
    }

    companion object {
        /**
         * Packs the theme parcel and the fromType string that onCreate and fromType read back.
         */
        fun start(context: Context, theme: ThemeBean, fromType: String) {
            context.startActivity(
                Intent(context, ThreeThemePreviewActivity::class.java).putExtra("theme", theme)
                    .putExtra("fromType", fromType)
            )
        }
    }

    private fun refreshApplyBtn() {
        // The applied state takes priority over the download status. An applied theme shows the
        // filled button and tick, whatever its downloadStatus holds.
        if (theme.name == ConfigMMKV.themeBackground) {
            binding.progressTv.text = ""
            binding.applyIv.setVisible()
            binding.bottomBtn.background =
                DrawableCreator.Builder()
                    .setCornersRadius(dpToPx(8))
                    .setSolidColor(ContextCompat.getColor(this, R.color.color_FF3E8E))
                    .build()
            binding.progressTv.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            // Compares enum names as strings; a status outside these three branches leaves the
            // views as they were.
            when (theme.downloadStatus.name) {
                ThemeBean.DownloadStatus.NONE.name -> {
                    binding.progressBar.setInvisible()
                    binding.progressTv.text = getString(R.string.wait_down)
                    binding.bottomBtn.background =
                        DrawableCreator.Builder()
                            .setCornersRadius(dpToPx(8))
                            .setStrokeWidth(dpToPx(1))
                            .setStrokeColor(ContextCompat.getColor(this, R.color.color_FF3E8E))
                            .setSolidColor((ContextCompat.getColor(this, R.color.color_FFFFFF)))
                            .build()
                    binding.progressTv.setTextColor(ContextCompat.getColor(this, R.color.color_FF3E8E))
                }

                ThemeBean.DownloadStatus.DOWNLOADING.name -> {
                    binding.progressBar.setVisible()
                    binding.progressBar.progress = theme.progress
                    binding.progressTv.text = "${theme.progress}%"
                    // The text turns white only above 45; for example 46% gives white text and 45%
                    // gives pink text.
                    if (theme.progress > 45)
                        binding.progressTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                    else binding.progressTv.setTextColor(ContextCompat.getColor(this, R.color.color_FF3E8E))
                }

                // Hides the tick, which may still be visible from an earlier applied state, and
                // offers the "use" action.
                ThemeBean.DownloadStatus.DOWNLOADED.name -> {
                    binding.progressBar.setInvisible()
                    binding.applyIv.setInvisible()
                    binding.progressTv.text = getString(R.string.use_it)
                    binding.bottomBtn.background =
                        DrawableCreator.Builder()
                            .setCornersRadius(dpToPx(8))
                            .setSolidColor(ContextCompat.getColor(this, R.color.color_FF3E8E))
                            .build()
                    binding.progressTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                }
            }
        }
    }


    /**
     * The selected dot is 27 dp wide and the other is 5 dp, so the wide bar marks the current
     * page.
     */
    private fun refreshIndicator() {
        if (binding.view1.isSelected) {
            binding.view1.let {
                val lp = it.layoutParams as LinearLayoutCompat.LayoutParams
                lp.width = dpToPx(27).toInt()
                it.layoutParams = lp
            }
            binding.view2.let {
                val lp = it.layoutParams as LinearLayoutCompat.LayoutParams
                lp.width = dpToPx(5).toInt()
                it.layoutParams = lp
            }
        } else {
            binding.view1.let {
                val lp = it.layoutParams as LinearLayoutCompat.LayoutParams
                lp.width = dpToPx(5).toInt()
                it.layoutParams = lp
            }
            binding.view2.let {
                val lp = it.layoutParams as LinearLayoutCompat.LayoutParams
                lp.width = dpToPx(27).toInt()
                it.layoutParams = lp
            }
        }
    }

    /**
     * Pads the left, right and bottom edges by the system bar insets. The top is left at 0,
     * because the status bar is handled by immersionBar's titleBar. The insets are returned
     * unconsumed, so child views still receive them.
     */
    private fun applyInsetsT(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(insets.left, 0, insets.right, insets.bottom)
        return windowInsets
    }

}

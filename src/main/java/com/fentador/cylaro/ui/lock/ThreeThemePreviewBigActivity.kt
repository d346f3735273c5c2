/*
 * Shows a full-screen preview of one lock theme and drives its download-or-apply button. The
 * theme, the starting page and a source tag arrive as intent extras written by start. onCreate
 * reads the theme, wires the pager and buttons, and registers with EventBus. The button's meaning
 * follows theme.downloadStatus: onApplyClicked either starts a download or applies a finished one.
 * downloadProgressEvent copies progress events for this theme into the same object and calls
 * refreshDownloadUi to redraw, so that theme object is the state shared by clicks, events and
 * rendering.
 */
package com.fentador.cylaro.ui.lock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.gyf.immersionbar.ktx.immersionBar
import com.fentador.cylaro.R
import com.fentador.cylaro.adapter.PreviewThemeAdapter
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.data.ThemeBean
import com.fentador.cylaro.tool.showShortToastMessage
import com.fentador.cylaro.tool.dpToPx
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible
import com.fentador.cylaro.tool.event.EventHelp
import com.noober.background.drawable.DrawableCreator
import app.config.ConfigMMKV
import app.ui.binding.ImageEditBinding
import app.hider.ThemeDownloader
import event.DownloadEvent
import events.DownloadProgressEvent
import app.context.setClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThreeThemePreviewBigActivity : TopBaseActivity() {
    val binding: ImageEditBinding by lazy {
        ImageEditBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Reads the source tag written by start; a missing extra becomes an empty string rather than
     * null.
     */
    private val fromType: String by lazy {
        intent.getStringExtra("fromType").orEmpty()
    }
    /**
     * Page to open first; without the extra it falls back to RESULT_CANCELED, which is 0, so the
     * first page is shown.
     */
    private val previewIndex: Int by lazy {
        intent.getIntExtra("PreviewIndexCode", RESULT_CANCELED)
    }
    /**
     * Assigned in onCreate from the required "theme" extra and later mutated by
     * downloadProgressEvent; reading it before onCreate assigns it throws.
     */
    private lateinit var theme: ThemeBean
    private lateinit var adapter: PreviewThemeAdapter

    /**
     * True only for the exact tag "threeLock"; any other case or an absent extra gives false.
     */
    fun isThreeLockTheme(): Boolean = fromType == "threeLock"

    private fun finishOnClick(view: AppCompatImageView) {
        finish()
    }

    /**
     * Acts on the current status: NONE starts a download and logs it, DOWNLOADING ignores the tap,
     * and DOWNLOADED logs an apply and switches the saved theme if it differs.
     */
    private fun onApplyClicked(view: LinearLayoutCompat) {
        when (theme.downloadStatus) {
            ThemeBean.DownloadStatus.NONE -> {
                ThemeDownloader.download(this, theme)
                EventHelp.uploadWithAppContext(
                    "applock_theme_skin_click",
                    mapOf("skin" to theme.name, "key" to "download"),
                )
            }

            ThemeBean.DownloadStatus.DOWNLOADING -> Unit
            ThemeBean.DownloadStatus.DOWNLOADED -> {
                EventHelp.uploadWithAppContext(
                    "applock_theme_skin_click",
                    mapOf("skin" to theme.name, "key" to "apply"),
                )
                // Tapping the theme already in use only logs the event; nothing is saved or posted
                // again.
                if (ConfigMMKV.themeBackground != theme.name) {
                    binding.progressTv.text = ""
                    binding.applyIv.setVisible()
                    binding.bottomCl.background = DrawableCreator.Builder()
                        .setCornersRadius(dpToPx(8))
                        .setSolidColor(
                            ContextCompat.getColor(
                                this@ThreeThemePreviewBigActivity,
                                R.color.prims_blue,
                            ),
                        )
                        .build()
                    showShortToastMessage(
                        getString(R.string.mt_help_setting_apply_successfully),
                    )

                    // Persists the choice, storing the theme's fingerprint as the color mode, then
                    // posts DownloadEvent so other subscribers can react to the new theme.
                    ConfigMMKV.themeBackground = theme.name
                    ConfigMMKV.colorMode = theme.fingerprint
                    EventBus.getDefault().post(DownloadEvent(theme))
                }
            }
        }
    }

    private fun setupViewPager() {
        // Keeps up to two pages on either side alive, which covers both entries added by
        // setupAdapter.
        binding.viewPager.offscreenPageLimit = 2
        // Jumps without animation, so the page for previewIndex appears at once.
        binding.viewPager.setCurrentItem(this.previewIndex, false)
    }

    /**
     * Redraws the bottom button from theme state. Being the applied theme takes priority over any
     * download status; otherwise the status enum's name picks the look, and a name with no branch
     * leaves the current UI unchanged.
     */
    private fun refreshDownloadUi() {
        if (theme.name == ConfigMMKV.themeBackground) {
            binding.progressTv.text = ""
            binding.applyIv.setVisible()
            binding.bottomCl.background = DrawableCreator.Builder()
                .setCornersRadius(dpToPx(CORNER_RADIUS))
                .setSolidColor(
                    ContextCompat.getColor(this, R.color.prims_blue),
                )
                .build()
            binding.progressTv.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            when (theme.downloadStatus.name) {
                "DOWNLOADING" -> {
                    binding.progressBar.setVisible()
                    binding.progressBar.progress = theme.progress
                    binding.progressTv.text = "${theme.progress}%"

                    // Text turns white only above 45: 46% is white, while 45% stays blue.
                    if (theme.progress > 45) {
                        binding.progressTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                    } else {
                        binding.progressTv.setTextColor(ContextCompat.getColor(this, R.color.prims_blue))
                    }
                }

                "DOWNLOADED" -> {
                    binding.progressBar.setInvisible()
                    binding.progressTv.text = getString(R.string.pbstoolbox_lock_ui_apply)

                    binding.bottomCl.background = DrawableCreator.Builder()
                        .setCornersRadius(dpToPx(CORNER_RADIUS))
                        .setSolidColor(
                            ContextCompat.getColor(
                                this@ThreeThemePreviewBigActivity,
                                R.color.prims_blue,
                            ),
                        )
                        .build()
                    binding.progressTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                }

                "NONE" -> {
                    binding.progressBar.setInvisible()
                    binding.progressTv.text = getString(R.string.mt_feature_lock_setting_download)

                    // Not-downloaded look: a prims_blue outline over download_bg, unlike the
                    // filled blue used for the downloaded and applied states.
                    binding.bottomCl.background = DrawableCreator.Builder()
                        .setCornersRadius(dpToPx(CORNER_RADIUS))
                        .setStrokeWidth(dpToPx(1))
                        .setStrokeColor(
                            ContextCompat.getColor(
                                this@ThreeThemePreviewBigActivity,
                                R.color.prims_blue,
                            ),
                        )
                        .setSolidColor(
                            ContextCompat.getColor(
                                this@ThreeThemePreviewBigActivity,
                                R.color.download_bg,
                            ),
                        )
                        .build()
                    binding.progressTv.setTextColor(ContextCompat.getColor(this, R.color.prims_blue))
                }
            }
        }
    }

    fun bindClickListeners() {
        binding.backBtn.setClickListener { finishOnClick(binding.backBtn) }
        binding.bottomBtn.setClickListener { onApplyClicked(binding.bottomBtn) }
    }

    /**
     * Fills the adapter with the same theme twice, then positions the pager; it must run after
     * adapter is assigned in onCreate.
     */
    fun setupAdapter() {
        adapter.themes.clear()
        adapter.themes.addAll(listOf(theme, theme))
        setupViewPager()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadProgressEvent(downloadProgressEvent: DownloadProgressEvent) {
        // Events for other themes are ignored. Matching is by name, and the status and progress
        // copied here are what onApplyClicked reads on the next tap.
        if (theme.name == downloadProgressEvent.name) {
            theme.downloadStatus = downloadProgressEvent.status
            theme.progress = downloadProgressEvent.progress
            refreshDownloadUi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Paired with unregister in onDestroy. Handlers run on the main thread, so events posted
        // from other threads cannot reach them until onCreate returns, by which time theme is set.
        EventBus.getDefault().register(this)
        immersionBar {
            transparentStatusBar()
            titleBar(binding.titleLayout)
        }
        setContentView(binding.rootView)
        // Applies side and bottom system-bar insets as padding; the top stays 0 because the title
        // layout is handed to immersionBar's titleBar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView) { v, insets ->
            // Pad for the system bars except at the top
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }

        // Requires the "theme" extra that start supplies; without it the !! throws. This must
        // precede refreshDownloadUi and the adapter setup, which both read theme.
        theme = intent.getParcelableExtra("theme")!!
        // A fingerprint of 1 selects the dark back icon; any other value selects the light one.
        if (theme.fingerprint == 1) {
            binding.backBtn.setImageResource(R.drawable.ic_back_dark)
        } else {
            binding.backBtn.setImageResource(R.drawable.ic_back_light)
        }
        adapter = PreviewThemeAdapter(this@ThreeThemePreviewBigActivity)
        binding.viewPager.adapter = adapter
        refreshDownloadUi()

        bindClickListeners()
        setupAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val CORNER_RADIUS = 8
        /**
         * These extra keys must match the lazy readers and the getParcelableExtra call in
         * onCreate.
         */
        fun start(context: Context, previewIndex: Int, theme: ThemeBean, fromType: String) {
            context.startActivity(
                Intent(context, ThreeThemePreviewBigActivity::class.java).putExtra(
                    "PreviewIndexCode",
                    previewIndex,
                ).putExtra("theme", theme).putExtra("fromType", fromType),
            )
        }
    }
}

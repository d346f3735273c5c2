/*
 * Shows a full-screen preview of one theme, passed in as a Parcelable extra, with a bottom button
 * that either starts the theme's download or applies it. onCreate reads the theme, fills a
 * two-page pager, draws the button from the stored active theme and the download status, and wires
 * the clicks. While the activity lives, it listens on EventBus for DownloadProgressEvent messages.
 * Those whose name matches update the theme's status and progress in place and redraw the button.
 * Applying writes the theme name and fingerprint into ConfigMMKV and posts a DownloadEvent.
 */
package com.fentador.cylaro.ui.lock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.ImageEditBinding
import com.gyf.immersionbar.ImmersionBar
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
import app.hider.ThemeDownloader
import event.DownloadEvent
import events.DownloadProgressEvent
import app.context.setClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Theme preview: view pager with the theme and a download/apply button
 */
class ThemePreviewBigActivity: TopBaseActivity() {
    val binding by lazy { ImageEditBinding.inflate(layoutInflater, null, false) }
    /**
     * Falls back to an empty string when the extra is missing, so isMainLock is then false.
     */
    private val fromType:String by lazy { intent.getStringExtra("fromType") ?: "" }
    /**
     * Used only as the pager's first page. It is 0 when the extra is absent.
     */
    private val themeIndex by lazy { intent.getIntExtra("PreviewIndexCode",0) }
    /**
     * Assigned in onCreate from the "theme" extra. Every other method reads this one object, and
     * the progress handler mutates it.
     */
    lateinit var theme: ThemeBean
    private lateinit var adapter:PreviewThemeAdapter
    fun setupAdapter(){
        adapter.themes.clear()
        // The same theme fills both pages, so the pager holds exactly two items.
        adapter.themes.addAll(listOf(theme,theme))
        setupViewPager()
    }
    fun setupViewPager(){
        // A limit of 2 keeps both pages built at once.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.setCurrentItem(themeIndex,false)
    }
    fun isMainLock(): Boolean {
        return fromType == "main_lock"
    }
    fun bindClickListeners(){
        binding.backBtn.setClickListener { finish() }
        binding.bottomBtn.setClickListener {
            // Taps only react in the NONE and DOWNLOADED states. A tap while DOWNLOADING does
            // nothing.
            if(theme.downloadStatus == ThemeBean.DownloadStatus.NONE){
                ThemeDownloader.download(this,theme)
                //Upload event. skin click to download
                EventHelp.uploadWithAppContext("applock_theme_skin_click", mapOf("skin" to theme.name,"key" to "download"))
            }else if(theme.downloadStatus == ThemeBean.DownloadStatus.DOWNLOADED) {
                //Upload event. skin click to apply
                EventHelp.uploadWithAppContext("applock_theme_skin_click", mapOf("skin" to theme.name,"key" to "apply"))
                // Tapping an already-active theme sends only the analytics event and changes
                // nothing.
                if(ConfigMMKV.themeBackground != theme.name){
                    binding.progressTv.text = ""
                    binding.applyIv.setVisible()
                    // Redraws the button the same way as refreshButtonState's applied branch,
                    // because no progress event arrives to redraw it after applying.
                    binding.bottomCl.background = DrawableCreator.Builder()
                        .setCornersRadius(dpToPx(8))
                        .setSolidColor(ContextCompat.getColor(this,R.color.theme_button_bg))
                        .build()
                    showShortToastMessage(getString(R.string.str_apply))
                    ConfigMMKV.themeBackground = theme.name
                    ConfigMMKV.colorMode = theme.fingerprint
                    // Tells other EventBus subscribers which theme is now active.
                    EventBus.getDefault().post(DownloadEvent(theme))
                }
            }
        }
    }
    private fun refreshButtonState(){
        // The active theme always shows the applied look, whatever its download status is.
        if(theme.name == ConfigMMKV.themeBackground){
            binding.progressTv.text = ""
            binding.applyIv.setVisible()
            binding.bottomCl.background = DrawableCreator.Builder()
                .setCornersRadius(dpToPx(8))
                .setSolidColor(ContextCompat.getColor(this,R.color.theme_button_bg))
                .build()
            binding.progressTv.setTextColor(ContextCompat.getColor(this,R.color.white_theme_main_text))
            return
        }
        // Matches on the enum's name string. A status other than these three leaves the button as
        // it was.
        when (theme.downloadStatus.name){
            "DOWNLOADING" -> {
                binding.progressBar.setVisible()
                binding.progressBar.progress = theme.progress
                binding.progressTv.text = "${theme.progress}%"
                // Text colour flips once progress passes 45. For example, 30% draws the text in
                // theme_button_bg and 60% draws it in white_theme_main_text.
                if(theme.progress > 45){
                    binding.progressTv.setTextColor(ContextCompat.getColor(this,R.color.white_theme_main_text))
                }else{
                    binding.progressTv.setTextColor(ContextCompat.getColor(this,R.color.theme_button_bg))
                }

            }
            "DOWNLOADED" -> {
                binding.progressBar.setInvisible()
                binding.progressTv.text = getString(R.string.str_download_apply)
                binding.bottomCl.background = DrawableCreator.Builder()
                    .setCornersRadius(dpToPx(8))
                    .setSolidColor(ContextCompat.getColor(this,R.color.theme_button_bg))
                    .build()
                binding.progressTv.setTextColor(ContextCompat.getColor(this,R.color.white_theme_main_text))
            }
            "NONE" -> {
                binding.progressBar.setInvisible()
                binding.progressTv.text = getString(R.string.str_download)
                binding.bottomCl.background = DrawableCreator.Builder()
                    .setCornersRadius(dpToPx(8))
                    .setStrokeWidth(dpToPx(1))
                    .setStrokeColor(ContextCompat.getColor(this,R.color.theme_button_bg))
                    .setSolidColor(ContextCompat.getColor(this,R.color.white_theme_item_bg))
                    .build()
                binding.progressTv.setTextColor(ContextCompat.getColor(this,R.color.theme_button_bg))
            }
        }
    }
    /**
     *  download processing
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadProgressEvent(event: DownloadProgressEvent){
        // Events for other themes are ignored. The match is by name only.
        if(theme.name == event.name){
            theme.downloadStatus = event.status
            theme.progress = event.progress
            refreshButtonState()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Registration happens before theme is assigned below, so an event delivered in between
        // would read an uninitialized theme.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this,false).transparentStatusBar()
            .titleBar(binding.titleLayout).init()
        setContentView(binding.root)
        // Only the side and bottom insets become padding. The top is left to the ImmersionBar
        // title bar setup above.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root){ v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemInsets.left, 0, systemInsets.right, systemInsets.bottom)
            insets
        }
        // Throws if the activity is started without a "theme" extra. start always supplies one.
        theme = intent.getParcelableExtra<ThemeBean>("theme")!!
        // A fingerprint of 1 picks the light back icon, and any other value picks the dark one.
        if(theme.fingerprint == 1){
            binding.backBtn.setImageResource(R.drawable.back_light_theme)
        }else{
            binding.backBtn.setImageResource(R.drawable.back_dark_theme)
        }
        adapter = PreviewThemeAdapter(this)
        binding.viewPager.adapter = adapter
        //Init button state (download/apply)
        refreshButtonState()
        bindClickListeners()
        //Init view pager state
        setupAdapter()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }
    companion object{
        /**
         * code becomes the pager's starting index, and fromType is read back by isMainLock.
         */
        fun start(context: Context, code: Int, theme: ThemeBean, fromType: String) {
            context.startActivity(Intent(context, ThemePreviewBigActivity::class.java)
                .putExtra("PreviewIndexCode", code)
                .putExtra("theme", theme)
                .putExtra("fromType", fromType)
            )
        }
    }
}

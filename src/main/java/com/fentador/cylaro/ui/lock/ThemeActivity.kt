/*
 * Shows a three-column grid of downloadable lock themes and lets the user download a theme or
 * apply one that is already downloaded. When ConfigMMKV holds a cached list, the grid shows it at
 * once and a refresh fetch runs; otherwise the empty state is shown and a first-load fetch runs.
 * ThemeListObserver receives the result on the main thread, stores it in ConfigMMKV, and marks
 * each bean's selected and download state from the saved theme name and the theme folders on disk.
 * EventBus events for download progress and theme changes update the matching beans and trigger
 * payload refreshes, which onPayload handles by redrawing only the state icon and progress bar.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy, where pending
 * fetch subscriptions are also cleared.
 */
package com.fentador.cylaro.ui.lock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.config2.ConfigClient
import app.context.setClickListenerWithInterval
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.data.ThemeBean
import app.ui.binding.ThemeItemBinding
import app.ui.binding.TitleListBinding
import com.fentador.cylaro.network.data.AppConfig
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.showShortToastResource
import com.fentador.cylaro.tool.dpToPx
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible
import app.config.ConfigMMKV
import app.hider.ThemeDownloader
import event.DownloadEvent
import events.DownloadProgressEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import settings.LockSettings
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import T9.ThemeStorage
import java.io.File

class ThemeActivity : TopBaseActivity() {
    /**
     * Read from the "fromType" extra that launch sets; a missing extra becomes "", so isMainLock
     * is false and the analytics event reports an empty source.
     */
    private val fromType: String by lazy {
        intent.getStringExtra("fromType") ?: ""
    }

    /**
     * True only when the activity was launched with the exact value "main_lock".
     */
    val isMainLock: Boolean
        get() = fromType == "main_lock"

    companion object {
        /**
         * The given fromType travels with the intent and is later passed to the analytics event
         * and to ThemePreviewActivity.
         */
        fun launch(context: Context, fromType: String) {
            context.startActivity(
                Intent(context, ThemeActivity::class.java).apply {
                    putExtra("fromType", fromType)
                })
        }
    }


    /**
     * Inflated lazily and first touched by setContentView in onCreate; ThemeListObserver also
     * reaches the state layout through this property.
     */
    val binding: TitleListBinding by lazy {
        TitleListBinding.inflate(
            layoutInflater, null, false
        )
    }


    /**
     * isRefresh tells the observer whether the grid already shows the cached list: false always
     * replaces the list, while true replaces it only when the item count changed.
     */
    private class ThemeListObserver(private val isRefresh:Boolean,private val activity: ThemeActivity) : Observer<AppConfig<MutableList<ThemeBean>>> {

        override fun onNext(appConfig: AppConfig<MutableList<ThemeBean>>) {
            LogUtils2.logMessage("getThemeConfig," + appConfig.data.toString())
            if (appConfig.code == "200") {
                val list = arrayListOf<String>()
                appConfig.data.forEach { it ->
                    it.previewUrls.forEach { url ->
                        list.add(url)
                    }
                }

                // The old count is read before themeBeans is overwritten so the refresh path can
                // compare it. For example, with 12 cached themes, a response of 12 leaves the grid
                // untouched, but a response of 14 rebuilds it.
                val cachedSize = ConfigMMKV.themeBeans.size
                ConfigMMKV.apply {
                    hasGetThemeTime = System.currentTimeMillis()
                    themeBeans = appConfig.data
                }

                if (!isRefresh) {
                    if (appConfig.data.isNotEmpty()) {
                        for (item in appConfig.data) {
                            // A bean is selected only when its name equals the theme name saved in
                            // ConfigMMKV.themeBackground.
                            item.isSelect = ConfigMMKV.themeBackground == item.name
                            // "simple-1" counts as downloaded without a disk check; any other
                            // theme counts as downloaded when an entry named after it exists under
                            // ThemeStorage.themeDir.
                            if (item.name == "simple-1" || File(
                                    ThemeStorage.themeDir, (item.name)
                                ).exists()
                            ) {
                                LogUtils2.logMessage(
                                    File(
                                        ThemeStorage.themeDir, (item.name)
                                    ).absolutePath
                                )
                                // listFiles returns null for a plain file or an unreadable path,
                                // and the safe call then skips the logging.
                                File(
                                    ThemeStorage.themeDir, (item.name)
                                ).listFiles()?.forEach {
                                    LogUtils2.logMessage(it.absolutePath)
                                }
                                item.downloadStatus = ThemeBean.DownloadStatus.DOWNLOADED
                            } else {
                                // A bean that already carries DOWNLOADING keeps it, so an active
                                // download's status is not reset; every other status falls back to
                                // NONE.
                                if (item.downloadStatus != ThemeBean.DownloadStatus.DOWNLOADING) {
                                    item.downloadStatus = ThemeBean.DownloadStatus.NONE
                                }
                            }
                        }
                        // Replaces the whole grid contents with the freshly marked beans.
                        activity.adapter.models = appConfig.data
                        activity.binding.stateLayout.showContent()
                    } else {
                        activity.binding.stateLayout.showEmpty()
                    }
                } else {
                    // On refresh, an unchanged count keeps the beans already on screen, even
                    // though ConfigMMKV now stores the new response.
                    if (cachedSize != appConfig.data.size) {
                        for (item in appConfig.data) {
                            item.isSelect = ConfigMMKV.themeBackground == item.name
                            if (item.name == "simple-1" || File(
                                    ThemeStorage.themeDir, (item.name)
                                ).exists()
                            ) {
                                LogUtils2.logMessage(
                                    File(
                                        ThemeStorage.themeDir, (item.name)
                                    ).absolutePath
                                )
                                File(
                                    ThemeStorage.themeDir, (item.name)
                                ).listFiles()?.forEach {
                                    LogUtils2.logMessage(it.absolutePath)
                                }
                                item.downloadStatus = ThemeBean.DownloadStatus.DOWNLOADED
                            } else {
                                if (item.downloadStatus != ThemeBean.DownloadStatus.DOWNLOADING) {
                                    item.downloadStatus = ThemeBean.DownloadStatus.NONE
                                }
                            }
                        }
                        activity.adapter.models = appConfig.data
                        activity.binding.stateLayout.showContent()
                    }
                }
            } else {
                // A response code other than "200" shows the empty state, whose retry button
                // fetches again.
                activity.binding.stateLayout.showEmpty()
            }
        }

        /**
         * The subscription joins the activity's composite so that onDestroy can cancel a fetch
         * still in flight.
         */
        override fun onSubscribe(d: Disposable) {
            activity.disposables.add(d)
        }

        /**
         * Any failure shows the empty state, even when cached content is already displayed on a
         * refresh.
         */
        override fun onError(e: Throwable) {
            e.message
            activity.binding.stateLayout.showEmpty()
        }

        override fun onComplete() {

        }
    }

    /**
     * The network work runs on the IO scheduler, and the result is delivered on the main thread
     * because the observer touches views. The default false selects the first-load path.
     */
    fun fetchThemes(isRefresh: Boolean  = false) {
        ConfigClient.getInstance().fetchThemes(this@ThemeActivity).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ThemeListObserver(isRefresh,this@ThemeActivity))
    }

    //  ------------------------------- 下载事件  ------------------------------- //
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeThemeEvent(changeWallpaperEvent: DownloadEvent) {
        // Marks only the bean named in the event as selected and clears all others, then sends a
        // payload refresh for every ThemeBean row so onPayload redraws each state icon. This
        // activity also receives the DownloadEvent it posts after applying a theme, which
        // reapplies the same selection.
        for ((index, it) in adapter.models!!.withIndex()) {
            if (it is ThemeBean) {
                if (it.name == changeWallpaperEvent.theme.name) {
                    it.isSelect = true
                } else {
                    it.isSelect = false
                }
                adapter.notifyItemChanged(index, 0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadProgressEvent(changeWallpaperEvent: DownloadProgressEvent) {
        // Copies the status and progress onto each bean whose name matches the event, and
        // refreshes only those rows through the payload path.
        for ((index, it) in adapter.models!!.withIndex()) {
            if (it is ThemeBean) {
                if (it.name == changeWallpaperEvent.name) {
                    it.downloadStatus = changeWallpaperEvent.status
                    it.progress = changeWallpaperEvent.progress
                    adapter.notifyItemChanged(index, 0)
                }
            }
        }
    }

    /**
     * Set in onCreate by the BRV setup chain; the event handlers and ThemeListObserver read its
     * models.
     */
    lateinit var adapter: BindingAdapter

    /**
     * Collects fetch subscriptions so that they can be cancelled together in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration is paired with unregister in onDestroy, and both subscriber methods run on
        // the main thread.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // 启用状态栏和导航栏美观
        ImmersionBar.with(this, false).apply {
            // ImmersionBar pads the title bar for the status bar, so the insets listener below
            // leaves the top padding at zero.
            titleBar(binding.titleLayout)
            init()
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout) { v: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the side and bottom system-bar insets are applied as padding to the main
            // layout.
            v.setPadding(insets.left, 0, insets.right, insets.bottom)
            windowInsets
        }
        // Reports that the theme list was shown, with the launch source attached.
        EventHelp.uploadWithAppContext("applock_theme_list_show", mapOf("from" to fromType))

        binding.backButton.setClickListenerWithInterval {
            // 返回
            this.finish()
        }

        // The callback runs when the empty view is shown; its retry button switches to loading and
        // calls fetchThemes with isRefresh false, so the result always replaces the list.
        binding.stateLayout.onEmpty {
            findViewById<TextView>(R.id.click_retry).setClickListenerWithInterval {
                binding.stateLayout.showLoading()
                fetchThemes()
            }
        }

        // 列表
        adapter = binding.recyclerView.divider {
            // Sets 8dp gaps on every side of each grid cell, including the outer edges, for a
            // three-column grid.
            setDivider((8).dpToPx().toInt())
            startVisible = true
            endVisible = true
            orientation = DividerOrientation.GRID
        }.grid(3, 1).setup {
            addType<ThemeBean> {
                R.layout.theme_item
            }
            onBind {
                val model = getModel<ThemeBean>()
                val binding = getBinding<ThemeItemBinding>()

                //预览
                binding.root.setClickListenerWithInterval {
                    // Tapping the card opens the preview with this bean and the same launch
                    // source.
                    ThemePreviewActivity.start(
                        this@ThemeActivity,model,fromType
                    )
                }

                binding.stateImage.setClickListenerWithInterval {
                    // The state icon starts a download for NONE, applies the theme for DOWNLOADED,
                    // and does nothing while the theme is DOWNLOADING.
                    if (model.downloadStatus == ThemeBean.DownloadStatus.NONE) {
                        //开始下载
                        ThemeDownloader.download(this@ThemeActivity, model)
                    } else if (model.downloadStatus == ThemeBean.DownloadStatus.DOWNLOADED) {
                        //已经下载完成
                        //1.如果当前已经是选择了，那么就不处理了，防止重新绘制
                        if (ConfigMMKV.themeBackground == model.name) {
                            // If the theme is already applied, the click returns early so no rows
                            // are redrawn.
                            return@setClickListenerWithInterval
                        }
                        // Saves the choice first so the icon logic in onBind and onPayload, which
                        // reads themeBackground, sees the new value when the rows refresh.
                        ConfigMMKV.themeBackground = model.name

                        // Stays -1 when no bean was selected before this click.
                        var oldSelectedIndex = -1;

                        // 前一次选中的
                        models!!.forEachIndexed { index1, any ->
                            if (any is ThemeBean) {
                                if (any.isSelect) {
                                    oldSelectedIndex = index1
                                }
                                any.isSelect = false
                            }
                        }

                        // After every other bean is cleared, only this bean is selected, and its
                        // fingerprint is stored as the colour mode. The old row and this row then
                        // get payload refreshes.
                        model.isSelect = true
                        ConfigMMKV.colorMode = model.fingerprint

                        // 刷新旧的
                        notifyItemChanged(oldSelectedIndex, 0)
                        // 刷新当前
                        notifyItemChanged(layoutPosition, 0)

                        showShortToastResource(
                            R.string.auth_wallpaper_save_success
                        )
                        // Tells subscribers which theme was applied; this activity's
                        // changeThemeEvent handles it as well.
                        EventBus.getDefault().post(DownloadEvent(model))
                    }
                }

                // With lockType 1 the first preview URL is used; otherwise the second URL is used,
                // falling back to the first. For example, ["a","b"] with lockType 2 loads "b", and
                // ["a"] loads "a". A bean without URLs shows main_wallpaper.
                if (model.previewUrls.isNotEmpty()) {
                    binding.themesImage.load(
                        if (LockSettings.lockType == 1) {
                            model.previewUrls[0]
                        } else {
                            model.previewUrls.getOrElse(1) { model.previewUrls[0] }
                        }
                    ) {
                        // The loading drawable shows until the image arrives, and main_wallpaper
                        // replaces a failed load.
                        placeholder(R.drawable.theme_loading)
                        error(R.drawable.main_wallpaper)
                    }
                } else {
                    binding.themesImage.load(R.drawable.main_wallpaper)
                }

                // The selected icon shows when the bean is selected, or when no theme is saved and
                // the row is at position 0, so the first row counts as the default. For example,
                // with an empty themeBackground, row 0 shows the selected icon even when its
                // status is NONE. Otherwise the download status decides between the progress bar
                // and the download icons.
                if (!(ConfigMMKV.themeBackground.isNullOrEmpty() && layoutPosition ==0) && !model.isSelect) {
                    if (model.downloadStatus == ThemeBean.DownloadStatus.DOWNLOADING) {
                        binding.stateImage.setInvisible()
                        binding.progressView.setVisible()
                        // Progress is passed as a Float converted from the bean's progress value.
                        binding.progressView.setProgress((1f * model.progress))
                    } else if (model.downloadStatus == ThemeBean.DownloadStatus.DOWNLOADED) {
                        binding.stateImage.setImageResource(R.drawable.auth_theme_downloaded)
                        binding.stateImage.setVisible()
                        binding.progressView.setInvisible()
                    } else {
                        binding.stateImage.setImageResource(R.drawable.auth_theme_download)
                        binding.stateImage.setVisible()
                        binding.progressView.setInvisible()
                    }
                } else {
                    binding.stateImage.setImageResource(R.drawable.auth_theme_downloaded_select)
                    binding.stateImage.setVisible()
                    binding.progressView.setInvisible()
                }
            }

            // Handles the notifyItemChanged(index, 0) calls made by the click handler and the
            // event handlers. It redraws only the state icon and progress bar, keeping the image
            // and listeners from onBind, so its logic must stay identical to the block above.
            onPayload {
                val model = getModel<ThemeBean>()
                val binding = getBinding<ThemeItemBinding>()
                if (!(ConfigMMKV.themeBackground.isNullOrEmpty() && layoutPosition ==0) && !model.isSelect) {
                    if (model.downloadStatus == ThemeBean.DownloadStatus.DOWNLOADING) {
                        binding.stateImage.setInvisible()
                        binding.progressView.setVisible()
                        binding.progressView.setProgress((1f * model.progress))
                    } else if (model.downloadStatus == ThemeBean.DownloadStatus.DOWNLOADED) {
                        binding.stateImage.setImageResource(R.drawable.auth_theme_downloaded)
                        binding.stateImage.setVisible()
                        binding.progressView.setInvisible()
                    } else {
                        binding.stateImage.setImageResource(R.drawable.auth_theme_download)
                        binding.stateImage.setVisible()
                        binding.progressView.setInvisible()
                    }
                } else {
                    binding.stateImage.setImageResource(R.drawable.auth_theme_downloaded_select)
                    binding.stateImage.setVisible()
                    binding.progressView.setInvisible()
                }
            }
        }

        // With a cached list, the grid shows it immediately and a refresh fetch starts. Because
        // results are observed on the main thread, the observer cannot run until onCreate returns,
        // so the marking below always finishes first.
        val themes = ConfigMMKV.themeBeans
        if (themes.isNotEmpty()) {
            fetchThemes(true)
            binding.stateLayout.showContent()
            themes.forEach { bean ->
                bean.isSelect = ConfigMMKV.themeBackground == bean.name
                // The same disk rule as in ThemeListObserver decides whether each cached bean is
                // downloaded.
                if (bean.name == "simple-1" || File(
                        ThemeStorage.themeDir, bean.name
                    ).exists()
                ) {
                    LogUtils2.logMessage(
                        File(
                            ThemeStorage.themeDir, bean.name
                        ).absolutePath
                    )
                    File(
                        ThemeStorage.themeDir, bean.name
                    ).listFiles()?.forEach {
                        LogUtils2.logMessage(it.absolutePath)
                    }
                    bean.downloadStatus = ThemeBean.DownloadStatus.DOWNLOADED
                } else {
                    if (bean.downloadStatus != ThemeBean.DownloadStatus.DOWNLOADING) {
                        bean.downloadStatus = ThemeBean.DownloadStatus.NONE
                    }
                }
            }

            // Shows the marked cached beans; the refresh replaces them only if the server returns
            // a different count.
            adapter.models = themes
        } else {
            // Without a cache, the empty state with its retry button shows until the first-load
            // fetch replaces it.
            binding.stateLayout.showEmpty()
            fetchThemes()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any pending fetch so that its observer does not touch views after the activity
        // is destroyed.
        disposables.clear()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }
}

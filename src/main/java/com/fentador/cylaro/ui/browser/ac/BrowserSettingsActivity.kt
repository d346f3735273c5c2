/*
 * Builds the browser and download settings screen. It inflates a view binding, fills each row from
 * AppPreferences, BrowserHelp and the cache size, and wires each row to a throttled click handler.
 * Most handlers open a dialog whose callback reads the stored value back into the row label. The
 * max-task callback also pushes the value into Aria's download config. binding is assigned in
 * getRootView, so that must run before initView or onResume touch it, and each row click reports
 * an analytics event through track.
 */
package com.fentador.cylaro.ui.browser.ac

import app.cylaro.adapter.Analytics.trackEvent as track
import androidx.compose.runtime.internal.StabilityInferred
import com.gyf.immersionbar.ImmersionBar
import com.fentador.cylaro.R
import com.arialyy.aria.core.Aria
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.BasePresenter
import com.fentador.cylaro.dialog.ClearOrCancelDialog
import com.fentador.cylaro.dialog.SearchEngineDialog
import com.fentador.cylaro.service.DownloadService
import com.fentador.cylaro.tool.NetworkChecker
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import app.ui.binding.SettingsBinding
import app.download.dialog.ClearInvalidRecordDialog
import app.download.dialog.MaxTaskDialog
import events.NewTitleEvent
import app.hider.AnalyticsHolder
import org.greenrobot.eventbus.EventBus
import app.config.AppPreferences
import app.context.setClickListenerWithInterval
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

@StabilityInferred(parameters = 0)
class BrowserSettingsActivity : BaseActivity<BasePresenter<*>>() {

    companion object {
        /**
         * Passes no extras; everything the screen shows is read from preferences and BrowserHelp
         * in initView.
         */
        fun start(context: Context) {
            val intent = Intent(context, BrowserSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: SettingsBinding

    /**
     * No layout resource is given here; the content view comes from the binding that getRootView
     * inflates.
     */
    override fun getLayoutResId(): Int = -1

    override fun getRootView(): View? {
        // Sets dark status bar icons before the view is built, with 0.2f passed as the second
        // argument.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()

        binding = SettingsBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    /**
     * The Nothing? return type means null is the only possible value, so the screen runs without a
     * presenter.
     */
    override fun initPresenter(): Nothing? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.tvTitle.text = getString(R.string.app_sets)

        binding.searchEngineTv.text = BrowserHelp.instance.getSearchEngine().name
        binding.maxTaskTv.text = AppPreferences.downLoadMaxTask.toString()
        binding.clearInvalidRecordTv.text = AppPreferences.clearInvalidRecordDays.toString()

        initClick()

        // false makes the label show the real cache size rather than the "0 KB" placeholder.
        updateCacheText(false)

        val status = if (AppPreferences.isDownloadOnlyThroughWiFi) {
            "on"
        } else {
            "off"
        }

        EventHelp.upload(context, "browser_sets_show",
            mapOf("status_wifi" to status,
                "task_num" to AppPreferences.downLoadMaxTask,
                "engine" to AppPreferences.searchEngine))
    }

    override fun onResume() {
        super.onResume()
        // Reads the preference again on every resume, so a change made while the screen was in the
        // background shows up in the checkbox.
        binding.wifiCheckBox.isChecked = AppPreferences.isDownloadOnlyThroughWiFi
    }

    private fun initClick() {
        binding.toolbar.ivToolBack.setClickListenerWithInterval { finish() }

        // wifi only
        binding.wifiCl.setClickListenerWithInterval {
            // The checkbox state decides the toggle, and the preference and checkbox are always
            // written together so they stay in step.
            if (binding.wifiCheckBox.isChecked) {
                AppPreferences.isDownloadOnlyThroughWiFi = false
                binding.wifiCheckBox.isChecked = false
            } else {
                AppPreferences.isDownloadOnlyThroughWiFi = true
                binding.wifiCheckBox.isChecked = true
                // resumeDownload is called only when switching the option on while connected on
                // mobile data; switching it off makes no service call.
                if (NetworkChecker.isConnectedOnMobile(this)) {
                    DownloadService.resumeDownload(this, null, true)
                }
            }

            track("type", "only_wifi", EventHelp, context, "browser_sets_click")
        }

        // download tasks
        binding.maxTaskCl.setClickListenerWithInterval {
            // The callback reads the limit back from AppPreferences, applies it to Aria's download
            // config so the downloader picks up the new maximum, then refreshes the label.
            MaxTaskDialog(this) {
                val downloadConfig = Aria.get(this).downloadConfig
                downloadConfig.maxTaskNum = AppPreferences.downLoadMaxTask
                binding.maxTaskTv.text = AppPreferences.downLoadMaxTask.toString()
            }.show()

            track("type", "max_task", EventHelp, context, "browser_sets_click")
        }

        // clear invalid record
        binding.clearInvalidRecordCl.setClickListenerWithInterval {
            ClearInvalidRecordDialog(this) {
                val days = AppPreferences.clearInvalidRecordDays
                binding.clearInvalidRecordTv.text = days.toString()
            }.show()

            track("type", "clear_invalid", EventHelp, context, "browser_sets_click")
        }

        // search engine
        binding.searchEngineCl.setClickListenerWithInterval {
            SearchEngineDialog(this) {
                val engine = BrowserHelp.instance.getSearchEngine()
                binding.searchEngineTv.text = engine.name

                // Posting the event lets subscribers elsewhere react to the engine switch; this
                // screen only posts it.
                val event = NewTitleEvent(0)
                EventBus.getDefault().post(event)

                // The switch event records the new engine's name, which is separate from the
                // generic "engine" click event below.
                track("type", engine.name, EventHelp, context, "browser_sets_engine_switch")
            }.show()

            track("type", "engine", EventHelp, context, "browser_sets_click")
        }

        // clear cache
        binding.clearCacheCl.setClickListenerWithInterval {
            // Relies on the label text: once it reads "0 KB", a click opens no dialog and tracks
            // no click event, because the return comes before the track call.
            if (binding.clearCacheTv.text == "0 KB") {
                return@setClickListenerWithInterval
            }

            ClearOrCancelDialog(this,
                ClearOrCancelDialog.TYPE_NONE, {
                    // A loading dialog shows for the whole clear, and the label is set to "0 KB"
                    // after a fixed 2-second wait rather than by re-reading the cache size.
                    CoroutineLauncher.launch(this, Dispatchers.Main) {
                        AnalyticsHolder.showLoading(context)
                        // The clear runs inside a coroutine on the Main dispatcher, between
                        // showing and dismissing the loading dialog.
                        BrowserHelp.instance.clearWebCache(context)
                        delay(2000)
                        updateCacheText(true)
                        AnalyticsHolder.dismissLoading()
                    }

                    // This is tracked as soon as the user confirms, before the coroutine finishes
                    // clearing.
                    track("type", "clear", EventHelp, context, "browser_sets_clear_cache")
                }, {
                    track("type", "cancel", EventHelp, context, "browser_sets_clear_cache")
                }).show()

            track("type", "clear_cache", EventHelp, context, "browser_sets_click")
        }

        //clear cookies
        binding.clearCookiesCl.setClickListenerWithInterval {
            ClearOrCancelDialog(this,
                ClearOrCancelDialog.TYPE_ALT, {
                    // Cookies are cleared without a loading dialog or any label change on this
                    // screen.
                    BrowserHelp.instance.clearCookies()
                    track("type", "clear", EventHelp, context, "browser_sets_clear_cookies")
                }, {
                    track("type", "cancel", EventHelp, context, "browser_sets_clear_cookies")
                }).show()

            track("type", "clear_cookies", EventHelp, context, "browser_sets_click")
        }
    }

    // Shows "0 KB" right after clearing, otherwise the current cache size
    private fun updateCacheText(isZero: Boolean) {
        if (isZero) {
            binding.clearCacheTv.text = "0 KB"
        } else {
            binding.clearCacheTv.text = BrowserHelp.instance.getCacheSizeText()
        }
    }
}

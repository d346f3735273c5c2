/*
 * Base activity that routes context creation, the AppCompat delegate and lifecycle calls through a
 * locale helper delegate, so every subclass renders in the language the app has chosen. In
 * onCreate it reconciles the saved language setting, the app-level locale held by BaseApp and the
 * helper's current locale, and applies a matching entry from the language list through
 * updateLocale. If an activity is recreated from saved state and is not one of three listed
 * screens, it finishes and relaunches the app's launcher entry in a fresh task. onResume may
 * restart downloads, and onWindowFocusChanged turns a pending lock flag in the shared
 * ReceiverState into a single lock request. setBar and setupPagePadding shift layouts clear of the
 * status bar and window insets.
 */
package com.fentador.cylaro.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.ht.calclock.note.InsetsUtil
import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.service.DownloadService
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.LanguageList
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.ui.activity.CalcuActivity
import com.fentador.cylaro.ui.activity.PlayerMediaActivityVer2
import com.fentador.cylaro.ui.setting.SettingLanguageActivity
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegate
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl
import app.config.AppPreferences
import app.config.ConfigMMKV
import app.hider.ActivityTracker
import java.util.Locale
import settings.LockSettings
import app.push.CleanConfig

abstract class TopBaseActivity : PermissionActivity() {
    /**
     * Uses the runtime subclass's simple name, so log tags name the concrete screen rather than
     * this base class.
     */
    val TAG: String = javaClass.simpleName
    /**
     * One delegate per activity instance, and every locale override below goes through it, so it
     * must exist before attachBaseContext runs.
     */
    private val localeDelegate: LocaleHelperActivityDelegate = LocaleHelperActivityDelegateImpl()

    /**
     * Wraps the base context before super stores it, so resources resolve in the helper's locale
     * from the first lookup.
     */
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeDelegate.attachBaseContext(newBase))
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        // Contexts built for configuration overrides are reattached to the helper too, so they
        // keep the helper's locale.
        return LocaleHelper.onAttach(context!!)
    }

    override fun getApplicationContext(): Context {
        return localeDelegate.getApplicationContext(super.getApplicationContext())
    }

    override fun getDelegate(): AppCompatDelegate {
        return localeDelegate.getAppCompatDelegate(super.getDelegate())
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate receives onCreate before either super.onCreate call further down.
        localeDelegate.onCreate(this)
        // With no saved language, appLang follows the system language unless it already equals
        // appLang.
        if (ConfigMMKV.language.isNullOrEmpty()) {
            if (BaseApp.locale.language != CleanConfig.appLang) {
                CleanConfig.appLang = BaseApp.locale.language
            }
        }
        // Only an empty language takes this branch. A null one goes to the else branch, even
        // though the check above treats null and empty alike.
        if (ConfigMMKV.language?.isEmpty() == true) {
            // Chinese variants must also match on country. For example, if the system is zh_TW and
            // the helper is zh_CN, the languages are equal but the countries differ, so the loop
            // looks for the zh/TW entry. Only the first match is applied, and nothing changes if
            // no entry matches.
            if (BaseApp.locale.language.startsWith("zh")) {
                if (LocaleHelper.getLocale(this).language != BaseApp.locale.language || (LocaleHelper.getLocale(
                        this
                    ).language == BaseApp.locale.language && LocaleHelper.getLocale(this).country != BaseApp.locale.country)
                ) {
                    var languages = LanguageList.instance.loadLanguages(this)
                    for (i in languages.indices) {
                        if (languages[i].locale.language == BaseApp.locale.language && languages[i].locale.country == BaseApp.locale.country) {
                            updateLocale(languages[i].locale)
                            break
                        }
                    }
                }
            } else {
                // Other languages compare only the language code, so en_GB and en_US count as the
                // same and trigger no change.
                if (LocaleHelper.getLocale(this).language != BaseApp.locale.language) {
                    var languages = LanguageList.instance.loadLanguages(this)
                    for (i in languages.indices) {
                        if (languages[i].locale.language == BaseApp.locale.language) {
                            updateLocale(languages[i].locale)
                            break
                        }
                    }
                }
            }
        } else {
            // When a language is saved, the comparison is against Locale.getDefault() rather than
            // BaseApp.locale.
            var language = LocaleHelper.getLocale(this).language
            if (language.startsWith("zh") && (LocaleHelper.getLocale(this).language != Locale.getDefault().language || (LocaleHelper.getLocale(
                    this
                ).language == Locale.getDefault().language && LocaleHelper.getLocale(this).country != Locale.getDefault().country))
            ) {
                var languages = LanguageList.instance.loadLanguages(this)
                for (i in languages.indices) {
                    if (languages[i].locale.language == LocaleHelper.getLocale(this).language && languages[i].locale.country == LocaleHelper.getLocale(
                            this
                        ).country
                    ) {
                        updateLocale(languages[i].locale)
                        break
                    }
                }
            } else if (ConfigMMKV.language == LocaleHelper.getLocale(this).language && Locale.getDefault().language != ConfigMMKV.language) {
                // Reapplies the saved language when it already equals the current language but the system
                // default differs.
                var languages = LanguageList.instance.loadLanguages(this)
                for (i in languages.indices) {
                    if (languages[i].locale.language == ConfigMMKV.language) {
                        updateLocale(languages[i].locale)
                        break
                    }
                }
            }
        }

        //需要处理的子页面名称集合
        val operationActivities: MutableList<String> = ArrayList()
        // The check compares against javaClass.getName(), the concrete subclass, so a subclass of
        // a listed screen is not exempt.
        operationActivities.add(CalcuActivity::class.java.getName())
        operationActivities.add(PlayerMediaActivityVer2::class.java.getName())
        operationActivities.add(SettingLanguageActivity::class.java.getName())
        //集合中不存在的页面名称，将被重启
        if (savedInstanceState != null && !operationActivities.contains(javaClass.getName())) {
            // Clearing the bundle means the super.onCreate call below restores no saved view or
            // fragment state.
            savedInstanceState.clear()
            ActivityTracker.releaseTracking()
            finish()
            val intent: Intent =
                getBaseContext().getPackageManager().getLaunchIntentForPackage(
                    getBaseContext().getPackageName()
                )!!
            // CLEAR_TASK together with NEW_TASK removes the existing task, so the relaunched entry
            // activity starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // super.onCreate is still required even though the activity is finishing, because
            // Activity throws SuperNotCalledException without it.
            super.onCreate(savedInstanceState)
            return
        }
        super.onCreate(savedInstanceState)
        // FLAG_SECURE on every subclass window blocks screenshots and hides the content in the
        // recent-apps preview.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Open so that subclasses can intercept or extend a locale switch. Every branch of onCreate
     * goes through here.
     */
    open fun updateLocale(locale: Locale) {
        localeDelegate.setLocale(this, locale)
    }

    public override fun onPause() {
        super.onPause()
        localeDelegate.onPaused()
    }

    public override fun onResume() {
        super.onResume()
        localeDelegate.onResumed(this)
        // Downloads resume only when both flags are set and the DAO's count query returns 0.
        if (AppPreferences.canBackupDB_NEW && ReceiverState.getInstance().lockLaunched) {
            var filesInfoDao = getAppDb().localFilesInfoDao
            if (filesInfoDao.getFilesWithStatus3or4or5or6() == 0) {
                DownloadService.resumeDownload(this, null, true)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        var lockReceiver = ReceiverState.getInstance()
        var needLock = lockReceiver.needLock
        // needLock is cleared before the checks below, so an early return still consumes the
        // request and a later focus gain does not lock again.
        if (hasFocus && needLock) {
            lockReceiver.needLock = false//-跳出后只会锁定一次
            var mLockSettings = LockSettings
            // With neither a PIN nor a pattern set, there is nothing to unlock with, so no lock is
            // requested.
            if (TextUtils.isEmpty(mLockSettings.pinCode) && TextUtils.isEmpty(mLockSettings.pattern)) {
                return
            }
            // No lock is requested while an interstitial ad is on screen.
            if (InterstitialAdManager.getInstance().isShowing()) {
                return
            }
            // skipLock suppresses exactly one lock and is reset here.
            if (lockReceiver.skipLock) {
                lockReceiver.skipLock = false
                return
            }
            lockReceiver.requestLock("start_lock")
        }
    }

    fun setBar() {
        //顶部布局下移一个状态栏的高度
        window.decorView.post {
            val statusHeight = AppHelp.statusBarHeight
            val oneLayout = findViewById<View>(R.id.layout_top) ?: return@post
            val params = oneLayout.layoutParams
            if (params is LinearLayout.LayoutParams) {       //用于父控件是线性的
                params.setMargins(0, statusHeight, 0, 0)
            } else if (params is FrameLayout.LayoutParams) {     //用于父控件是帧控件的
                params.setMargins(0, statusHeight, 0, 0)
            } else if (params is RelativeLayout.LayoutParams) {    //用于父控件是相对的
                params.setMargins(0, statusHeight, 0, 0)
            } else if (params is ConstraintLayout.LayoutParams) {    //用于父控件是约束布局的
                params.setMargins(0, statusHeight, 0, 0)
            }
            // Reassigning layoutParams requests a new layout, so the margin change takes effect.
            oneLayout.layoutParams = params
        }
    }

    /**
     * Replaces any insets listener already on the view and overwrites its existing padding with
     * the system insets. The insets are returned unconsumed, so child views still receive them.
     */
    fun setupPagePadding(view: View) {
        //根据窗口 insets 设置页面内边距
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemInsets = InsetsUtil.getInsets(v, "v", insets, "insets", "getInsets(...)")
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            insets
        }
    }
}

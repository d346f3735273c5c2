/*
 * Lets the user choose an app language from a list or choose to follow the system, and applies it
 * only when the confirm button is pressed. Row and follow-system clicks only change currentLocale
 * and the selection marks. The confirm handler stores the language code in ConfigMMKV.language
 * (empty for follow system), calls updateLocale and copies the code into CleanConfig.appLang.
 * refreshSelection reads the stored value, so it must run after that write.
 */
package com.fentador.cylaro.ui.setting

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.setClickListenerWithInterval
import com.gyf.immersionbar.ImmersionBar
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.tool.showShortToastMessage
import com.fentador.cylaro.tool.LanguageList
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.ui.activity.MainActivity
import com.zeugmasolutions.localehelper.LocaleHelper
import app.config.ConfigMMKV
import app.ui.binding.FollowSystemBinding
import app.hider.ActivityTracker
import itemclick.onItemClick
import language.LanguageAdapter
import app.push.CleanConfig
import java.util.Locale

class SettingLanguageActivity : TopBaseActivity() {
    private val binding: FollowSystemBinding by lazy {
        FollowSystemBinding.inflate(layoutInflater, null, false)
    }

    // An empty locale stands for following the system language
    private val autoLocale = Locale("")
    /**
     * Starts from the stored choice: a missing or empty stored code means follow system, otherwise
     * the process default locale stands for the chosen language.
     */
    private var currentLocale: Locale = if (ConfigMMKV.language.isNullOrEmpty()) {
        autoLocale
    } else {
        Locale.getDefault()
    }
    private val languageAdapter by lazy {
        LanguageAdapter()
    }

    private val languageList by lazy {
        LanguageList.instance.loadLanguages(this)
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SettingLanguageActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Starts MainActivity before closing when ActivityTracker reports it not running, so leaving
     * this screen still leads back to the main screen.
     */
    override fun finish() {
        if (!ActivityTracker.isActivityRunning(MainActivity::class.java.name)) {
            startActivity(Intent(this@SettingLanguageActivity, MainActivity::class.java))
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.run {
            setBar()
            ImmersionBar.with(this@SettingLanguageActivity)
                .statusBarDarkFont(true, 0.2f)
                .transparentStatusBar()
                .init()

            toolbar.tvTitle.text = getString(R.string.setting_language)

            toolbar.ivToolBack.setClickListenerWithInterval { onBackPressed() }

            okButton.setClickListenerWithInterval {
                // Locale equality compares values, so any empty locale counts as follow system.
                if (currentLocale == autoLocale) {
                    EventHelp.uploadWithAppContext("sets_language_switch", mapOf("type" to "auto"))
                    // Reads the device configuration through Resources.getSystem() instead of this
                    // activity's resources, so an app-level locale does not hide the real system
                    // language; the first entry can be null, hence the LocaleHelper fallback.
                    val locale =
                        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
                    updateLocale(locale ?: LocaleHelper.systemLocale)
                    // An empty string is what refreshSelection and the currentLocale initialiser
                    // treat as follow system.
                    ConfigMMKV.language = ""
                    CleanConfig.appLang = locale?.language ?: LocaleHelper.systemLocale.language
                } else {
                    EventHelp.uploadWithAppContext("sets_language_switch", mapOf("type" to currentLocale.language))
                    // Only the language code is kept, so a locale such as pt-BR is stored as "pt"
                    // and its country is dropped.
                    ConfigMMKV.language = currentLocale.language
                    updateLocale(currentLocale)
                    CleanConfig.appLang = currentLocale.language
                }

                // Must come after the ConfigMMKV.language write, because the follow-system marks
                // are derived from the stored value.
                refreshSelection()
                this@SettingLanguageActivity.showShortToastMessage(getString(R.string.string_9))

            }

            recycler.layoutManager = LinearLayoutManager(this@SettingLanguageActivity, RecyclerView.VERTICAL, false)
            recycler.adapter = languageAdapter

            // Marks follow system on screen only; nothing is stored until the confirm button is
            // pressed.
            followSystemLayout.setClickListenerWithInterval {
                currentLocale = autoLocale
                followSystemLabel.isSelected = true
                followSystemSelect.isSelected = true
                languageAdapter.setSelectionData(currentLocale, followSystemSelect.isSelected)
                languageAdapter.notifyDataSetChanged()
            }

            // Takes the tapped row's locale as the pending choice and clears the follow-system
            // marks.
            languageAdapter.onItemClick(500L) { adapter, view, pos ->
                currentLocale = languageAdapter.mDataList[pos].locale
                followSystemLabel.isSelected = false
                followSystemSelect.isSelected = false
                languageAdapter.setSelectionData(currentLocale, followSystemSelect.isSelected)
            }

            languageAdapter.setList(languageList)
            refreshSelection()
        }

    }

    override fun onResume() {
        super.onResume()
        // Reports the stored language code, or "auto" when none is stored, each time the screen
        // returns to the foreground.
        EventHelp.uploadWithAppContext(
            "sets_language_show",
            mapOf("type" to (if (!ConfigMMKV.language.isNullOrEmpty()) ConfigMMKV.language else "auto"))
        )
    }

    /**
     * The follow-system marks come from the stored language while the adapter gets currentLocale,
     * and after onCreate or a confirm these two agree.
     */
    private fun refreshSelection() {
        binding.followSystemLabel.isSelected = ConfigMMKV.language.isNullOrEmpty()
        binding.followSystemSelect.isSelected = ConfigMMKV.language.isNullOrEmpty()
        languageAdapter.setSelectionData(currentLocale, binding.followSystemSelect.isSelected)
    }
}

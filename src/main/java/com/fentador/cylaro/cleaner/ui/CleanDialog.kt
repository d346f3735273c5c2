/*
 * Shows a centered prompt that offers to clean junk for an app. Mode 0 is the app-clean variant;
 * any other mode is the uninstall variant. setupViews runs during construction: it chooses a
 * locale, fills the icon, text and button from localized strings, wires the two buttons and sizes
 * the window. Closing or cleaning logs a click event named after the mode. Cleaning also runs the
 * callback before the dialog dismisses itself.
 */
package com.fentador.cylaro.cleaner.ui

import android.app.Activity
import android.app.Dialog
import android.text.Html
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.fentador.cylaro.R
import com.fentador.cylaro.aria.m3u8download.utils.formatSize
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.DensityUtils
import com.fentador.cylaro.tool.DimenUtil
import com.fentador.cylaro.tool.event.EventHelp
import com.zeugmasolutions.localehelper.LocaleHelper
import app.ui.binding.CleanNowCardBinding
import app.context.setClickListenerWithInterval
import app.junk.JunkInfo
import app.push.CleanConfig
import app.push.JunkScanHelper
import java.util.Locale

class CleanDialog(
    val activity: Activity,
    val junkInfo: JunkInfo,
    val mode: Int,
    val callback: () -> Unit
) : Dialog(activity, R.style.CleanDialogTheme) {
    /**
     * Inflated on first access, which happens in setupViews during construction. It is declared
     * above init so the delegate exists by then.
     */
    val binding: CleanNowCardBinding by lazy {
        CleanNowCardBinding.inflate(layoutInflater, null, false)
    }

    init {
        setupViews()
    }

    fun setupViews() {
        setContentView(binding.root)
        // A null or empty CleanConfig.lang falls back to the locale LocaleHelper reports for the
        // app context. Otherwise the value is passed to Locale as the language.
        val locale: Locale = if (CleanConfig.lang.isNullOrEmpty()) {
            LocaleHelper.getLocale(AppContextHolder.getContext())
        } else {
            Locale(CleanConfig.lang)
        }
        // All dialog strings are read from this context, so the text follows the chosen locale
        // rather than the activity's configuration.
        val localContext = JunkScanHelper.createLocalizedContext(AppContextHolder.getContext(),locale)
        if (mode == 0) {
            EventHelp.uploadWithAppContext("float_clean_app_show")
            binding.iconImage.load(junkInfo.iconDrawable) {
                placeholder(R.drawable.placeholder_seekbar)
            }
            // The resource string gets the title and the formatted size as format arguments. The
            // result is parsed as HTML so markup in the resource renders.
            binding.descText.text = Html.fromHtml(
                String.format(localContext.getString(R.string.cleanTitle), junkInfo.title, formatSize(junkInfo.size))
            )
        } else {
            EventHelp.uploadWithAppContext("float_clean_uninstall_show")
            // The uninstall variant always shows the placeholder drawable instead of an app icon.
            binding.iconImage.load(R.drawable.placeholder_seekbar)
            binding.descText.text = Html.fromHtml(
                String.format(localContext.getString(R.string.uninstallTitle), junkInfo.title, formatSize(junkInfo.size))
            )
        }

        binding.cleanNowButton.text = localContext.getString(R.string.cleanNow)
        // The casts assume closeImage is an AppCompatImageView and cleanNowButton is an
        // AppCompatTextView.
        binding.closeImage.setClickListenerWithInterval {
            onCloseClicked(it as AppCompatImageView)
        }
        binding.cleanNowButton.setClickListenerWithInterval {
            onCleanClicked(it as AppCompatTextView)
        }
        window?.let {
            val params = it.attributes
            // The dialog spans the screen minus 50dp. For example, a 1080px screen at density 3
            // gives 1080 - 150 = 930px.
            params.width = DimenUtil.getScreenWidth(context) - DensityUtils.dpToPx(context, 50f)
            it.attributes = params
            it.setGravity(Gravity.CENTER)
        }
    }

    private fun onCloseClicked(it: AppCompatImageView) {
        EventHelp.uploadWithAppContext(
            if (mode == 0) "float_clean_app_click" else "float_clean_uninstall_click",
            mapOf("type" to "close")
        )
        dismiss()
    }

    private fun onCleanClicked(it: AppCompatTextView) {
        EventPairSender.postEventPair(
            "type",
            "clean",
            EventHelp,
            if (mode == 0) "float_clean_app_click" else "float_clean_uninstall_click",
        )
        // The callback runs before dismiss, while the dialog is still showing.
        callback.invoke()
        dismiss()
    }
}

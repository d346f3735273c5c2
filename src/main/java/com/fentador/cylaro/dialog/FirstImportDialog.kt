/*
 * A one-time style notice about imported files. It builds a multi-part message in which some
 * substrings are highlighted and the last paragraph is red, and it shows the message at the bottom
 * of the screen. Confirming raises a counter in ConfigMMKV. VaultImportResultDialog compares that
 * counter with ThemeStorage.firstImportTipLimit to decide whether to show this dialog again.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseDialog
import com.fentador.cylaro.tool.apphelp.SpanHelper
import app.config.ConfigMMKV
import T9.ThemeStorage
import app.context.setClickListenerWithInterval

class FirstImportDialog(private val context: Context) : BaseDialog(context, R.style.CustomeDialogStyle) {

    private val messageView: TextView
    private val okButton: TextView

    companion object {

        private fun onConfirmClicked(dialog: FirstImportDialog, view: TextView) {
            // The counter grows by one for each confirm click; other ways of closing the dialog
            // leave it unchanged.
            ConfigMMKV.firstImportDTip = ConfigMMKV.firstImportDTip + 1
            dialog.dismiss()
        }
    }

    init {
        setContentView(R.layout.dialog_first_import_layout)
        messageView = findViewById(R.id.android_important_message)
        okButton = findViewById(R.id.ok_text)

        okButton.setClickListenerWithInterval {
            onConfirmClicked(this, it)
        }

        val importantText = context.getString(R.string.android_important)
        val mainMessage = context.getString(R.string.android_important_message)
        val folderFile = context.getString(R.string.android_important_folder)
        val locationWarning = context.getString(R.string.android_important_location)

        val spannableBuilder = SpannableStringBuilder()
        // Message order: heading, separator, main message with ".imghider" highlighted, separator,
        // folder text with two highlighted substrings, then the red warning.
        spannableBuilder.append("$importantText${ThemeStorage.separator}")
        spannableBuilder.append(SpanHelper.highlightSubstring(mainMessage, ".imghider"))
            .append(ThemeStorage.separator)
        spannableBuilder.append(SpanHelper.highlightTwoSubstrings(folderFile, ".xYz", ".yBS"))
        val warningColor = ContextCompat.getColor(context, R.color.red_ff0000)
        val warningSpan = ForegroundColorSpan(warningColor)
        // The length is recorded before the warning is appended, so the red span covers only the
        // warning text.
        val startIndex = spannableBuilder.length
        spannableBuilder.append(locationWarning)
        spannableBuilder.setSpan(warningSpan, startIndex, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // An immutable copy of the builder is given to the TextView.
        val finalText: CharSequence = SpannedString(spannableBuilder)
        messageView.text = finalText

        window?.let {
            val attrs = it.attributes
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = attrs
            it.setGravity(Gravity.BOTTOM)
        }
    }
}

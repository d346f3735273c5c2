/*
 * Builds a full-width tip dialog anchored to the bottom of the screen, with a single button that
 * only dismisses it. The message and button label depend on the type given at construction. The
 * warning type colors its first string and appends a second one plainly. The info type renders an
 * HTML resource string with the placeholder formatted into it. Building the error type also
 * increments a counter stored in ConfigMMKV, so each construction with that type counts once even
 * if the dialog is never shown.
 */
package com.fentador.cylaro.dialog.browser

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseDialog
import app.config.ConfigMMKV
import app.context.setClickListenerWithInterval

class ErrorTipDialog(
    private val context: Context,
    val type: Int = TYPE_NONE,
    val placeholder: String = "",
) : BaseDialog(context, R.style.AppTheme_DarkDialog_NoTitle) {
    private val messageView: TextView
    private val closeView: TextView

    init {
        setContentView(R.layout.dialog_browser_error_dialog)
        messageView = super.findViewById(R.id.tv_message)!!
        closeView = super.findViewById(R.id.tv_report)!!

        closeView.setClickListenerWithInterval {
            dismiss()
        }
        // TYPE_NONE has no branch, so for it the message and button keep whatever the layout sets.
        when (type) {
            TYPE_WARNING -> {
                context?.let {
                    val span = buildSpannedString {
                        // Only text appended inside this block takes the color; the second string
                        // appended after it stays uncolored.
                        color(ContextCompat.getColor(context, R.color.buildin_primary_dark)) {
                            append(it.getString(R.string.browser_page_warning_desc_0))
                        }
                        append(it.getString(R.string.browser_page_warning_desc_1))
                    }
                    messageView.text = span
                    closeView.text = it.getString(R.string.srowser_ok)
                }
            }
            TYPE_ERROR -> {
                context?.let {
                    val span = buildSpannedString {
                        append(it.getString(R.string.browser_error_page_dialog))
                    }
                    messageView.text = span
                    closeView.text = it.getString(R.string.srowser_ok)
                    // Reads the stored value and writes it back plus one, so a stored 2 becomes 3.
                    ConfigMMKV.firstShareFileByDownload = ConfigMMKV.firstShareFileByDownload + 1
                }
            }
            TYPE_INFO -> {
                context?.let {
                    messageView.text = HtmlCompat.fromHtml(
                        it.getString(R.string.browser_hide_share_dialog, placeholder),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    closeView.text = it.getString(R.string.srowser_ok)
                }
            }
        }

        // Width is forced to MATCH_PARENT and gravity to BOTTOM after the content is set, so the
        // dialog spans the screen width at its bottom edge.
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
            it.setGravity(Gravity.BOTTOM)
        }
    }

    companion object {
        const val TYPE_NONE = 0

        const val TYPE_WARNING = 1
        const val TYPE_ERROR = 2
        const val TYPE_INFO = 3
    }
}

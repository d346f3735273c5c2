/*
 * Shows a two-button prompt and passes the user's choice to an optional callback. The message
 * comes from one of three resource strings, picked by the type given at construction. Each button
 * first notifies the listener, then dismisses the dialog. For the video type only, each button
 * also sends an analytics event, and show() sends a matching one. The click handlers read the
 * listener field when they run, so setListener may be called any time before a tap.
 */
package com.fentador.cylaro.dialog.browser

import app.cylaro.adapter.Analytics
import android.content.Context
import android.widget.TextView
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseDialog
import com.fentador.cylaro.tool.event.EventHelp
import app.context.setClickListenerWithInterval

class BrowserDialog(
    private val activity: Context,
    private val type: Int = TYPE_VIDEO,
) : BaseDialog(activity, R.style.AppTheme_DarkDialog_NoTitle) {
    private val messageView: TextView
    private val cancelView: TextView
    private val confirmView: TextView
    /**
     * Stays null until setListener is called; with no listener, a tap only dismisses the dialog.
     */
    private var listener: SslWarningCallback? = null

    init {
        setContentView(R.layout.dialog_browser_video_dialog)
        messageView = super.findViewById(R.id.tv_message)!!
        cancelView = super.findViewById(R.id.tv_cancel)!!
        confirmView = super.findViewById(R.id.tv_confirm)!!

        // A type other than the three constants matches no branch, so the message view keeps the
        // text from the layout.
        when (type) {
            TYPE_VIDEO -> {
                messageView.text = getContext().getString(R.string.browser_download_video_desc)
            }
            TYPE_PAGE -> {
                messageView.text = getContext().getString(R.string.browser_open_new_page_desc)
            }
            TYPE_ERROR -> {
                messageView.text = getContext().getString(R.string.browser_error_page_desc)
            }
        }

        cancelView.setClickListenerWithInterval {
            // The listener is called before the dialog is dismissed, and the event below is sent
            // with "cancel" as its value only when the type is TYPE_VIDEO.
            listener?.onCancel()
            dismiss()
            if (type == TYPE_VIDEO) {
                Analytics.track("type", "cancel", EventHelp, context, "browser_sniff_tips_repeat_click")
            }
        }
        confirmView.setClickListenerWithInterval {
            listener?.onConfirm()
            dismiss()
            if (type == TYPE_VIDEO) {
                Analytics.track("type", "confirm", EventHelp, context, "browser_sniff_tips_repeat_click")
            }
        }
    }

    fun setListener(l: SslWarningCallback) {
        listener = l
    }

    override fun show() {
        super.show()
        if (type == TYPE_VIDEO) {
            Analytics.track("type", "videos", EventHelp, context, "browser_sniff_tips_repeat_show")
        }
    }

    interface SslWarningCallback {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_PAGE = 1
        const val TYPE_ERROR = 2
    }
}

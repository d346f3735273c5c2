/*
 * Walks the user through two instruction pages in one dialog. The next button first swaps page one
 * for page two, then closes the dialog on a second tap. Each page is reported together with the
 * source string; the first report is sent at construction rather than at show. Every dismissal,
 * whether from either button or from outside code, runs the callback.
 */
package com.fentador.cylaro.dialog.browser

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseDialog
import com.fentador.cylaro.tool.event.EventHelp
import app.context.setClickListenerWithInterval

class HowToDownloadDialog(
    private val activity: Activity,
    val source: String,
    val callback: () -> Unit = {}
) : BaseDialog(activity, R.style.AppTheme_DarkDialog_NoTitle) {
    private val closeButton: ImageView
    private val stepOneLayout: LinearLayout
    private val stepTwoLayout: LinearLayout
    private val nextButton: Button

    init {
        setContentView(R.layout.dialog_browser_store)

        closeButton = super.findViewById(R.id.ivSmallClose)!!
        stepOneLayout = super.findViewById(R.id.layoutIndex1)!!
        stepTwoLayout = super.findViewById(R.id.layoutIndex2)!!
        nextButton = super.findViewById(R.id.tvNextBtn)!!

        closeButton.setClickListenerWithInterval { dismiss() }
        nextButton.setClickListenerWithInterval {
            // The visibility of page one is the only step state, so a tap while it is hidden
            // always dismisses.
            if (stepOneLayout.isVisible) {
                stepOneLayout.isVisible = false
                stepTwoLayout.isVisible = true
                nextButton.text = context?.getString(R.string.page_comfirm)
                EventHelp.uploadWithAppContext("browser_tips_download_show",
                    mapOf("from" to source, "page" to "step2"))
            } else {
                dismiss()
            }
        }

        EventHelp.uploadWithAppContext("browser_tips_download_show",
            mapOf("from" to source, "page" to "step1"))
    }

    // The callback runs after the base dismissal on every call, so dismissing twice invokes it
    // twice.
    override fun dismiss() {
        super.dismiss()
        callback.invoke()
    }

}

/*
 * Translucent bottom tip with cancel and confirm buttons. Confirm runs okCallback, and both
 * buttons dismiss and upload a click event tagged with which button was tapped. Building the view
 * already sets AppPreferences.isDownloadCopyrightExistence to true, and every show uploads a show
 * event.
 */
package app.download.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.config.AppPreferences
import app.context.setClickListenerWithInterval
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.event.EventHelp

class CopyrightTipDialog(
    val activity: Activity,
    val okCallback: () -> Unit,
) : Dialog(activity, R.style.Dialog_Translucent) {

    init {
        initView()
    }

    private fun onCancelClicked(v: View) {
        this.dismiss()
        EventHelp.upload(context, "browser_sniff_tips_cpright_click", mapOf("type" to "cancel"))
    }

    private fun onConfirmClicked(v: View) {
        // The callback runs before dismiss and before the event upload, so it still sees the
        // dialog as showing.
        okCallback()
        this.dismiss()
        EventHelp.upload(context, "browser_sniff_tips_cpright_click", mapOf("type" to "confirm"))
    }

    private fun initView() {
        setContentView(R.layout.layout_dialog_copyright_tip)
        // This is set at construction, so it is true even if the dialog is cancelled or never
        // shown.
        AppPreferences.isDownloadCopyrightExistence = true
        setClickListenerWithInterval(findViewById(R.id.iv_cancel)) { v -> onCancelClicked(v) }
        setClickListenerWithInterval(findViewById(R.id.iv_confirm)) { v -> onConfirmClicked(v) }
        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun show() {
        super.show()
        // Uploaded after super.show, so each display of the same instance counts separately.
        EventHelp.upload(context, "browser_sniff_tips_cpright_show")
    }
}

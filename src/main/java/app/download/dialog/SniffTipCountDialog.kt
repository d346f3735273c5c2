/*
 * Translucent bottom tip with cancel and confirm buttons. Each cancel adds one to
 * AppPreferences.downLoadNumberOfNotifications before dismissing. Confirm runs okCallback and
 * dismisses without changing the count.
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

class SniffTipCountDialog(
    val activity: Activity,
    val okCallback: () -> Unit,
) : Dialog(activity, R.style.Dialog_Translucent) {

    init {
        initView()
    }

    private fun onCancelClicked(v: View) {
        // A read, add and write on the stored preference, so every dismissal through cancel raises
        // the stored count by exactly one.
        AppPreferences.downLoadNumberOfNotifications = AppPreferences.downLoadNumberOfNotifications + 1
        this.dismiss()
    }

    private fun onConfirmClicked(v: View) {
        okCallback()
        this.dismiss()
    }

    private fun initView() {
        setContentView(R.layout.layout_dialog_sniff_tip_count)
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
}

/*
 * Shows a bottom sheet with two buttons. Confirm hands the dialog and its type value to an
 * OnActionListener; help closes the sheet and uploads a click event. Each time the dialog is
 * shown, a stored notification counter goes up by one.
 */
package com.fentador.cylaro.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.event.EventHelp
import app.context.setClickListenerWithInterval
import prefs.AppPrefs
import com.fentador.cylaro.tool.SpUtils as PrefsStore

class FindPasswordDialog(
    private val activity: Activity,
    private val type: Int = 0,
    private val listener: OnActionListener? = null
) : Dialog(activity, R.style.SelectorDialogTheme) {

    init {
        initViews()
    }

    /**
     * Does not dismiss the dialog; the listener receives this dialog and can close it.
     */
    private fun onConfirmClicked(v: View) {
        listener?.onAction(this, type)
    }

    private fun onHelpClicked(v: View) {
        dismiss()
        EventHelp.upload(activity, "find_pwd_step2_help_click", mapOf("type" to "ok"))
    }

    private fun initViews() {
        setContentView(R.layout.find_password_dialog)

        findViewById<View>(R.id.tv_confirm)!!.setClickListenerWithInterval(block =::onConfirmClicked)
        findViewById<View>(R.id.tv_help)!!.setClickListenerWithInterval(block =::onHelpClicked)

        window?.run {
            val attr: WindowManager.LayoutParams = attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = attr
            setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Reads the counter through AppPrefs and writes it through PrefsStore under the key
     * "NotificationCount", adding one on every show call.
     */
    override fun show() {
        super.show()
        PrefsStore.putInt("NotificationCount", AppPrefs.getNotificationCount() + 1)
    }

    interface OnActionListener {
        fun onAction(dialog: Dialog, type: Int)
    }
}

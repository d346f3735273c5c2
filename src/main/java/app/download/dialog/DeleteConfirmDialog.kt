/*
 * Translucent bottom confirmation for deleting, which reports through okCallback whether files
 * should be deleted too. In mode 1 a checkbox and its label are shown, and the box's checked state
 * becomes isDeleteFile. In any other mode both are hidden and confirm always passes true. Cancel
 * runs cancelCallback before dismissing, and a show event is uploaded when the view is built.
 */
package app.download.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.context.setClickListenerWithInterval
import app.context.setGone
import app.context.setVisible
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.event.EventHelp

class DeleteConfirmDialog(
    val activity: Activity,
    val mode: Int,
    val okCallback: (isDeleteFile: Boolean) -> Unit,
    val cancelCallback: () -> Unit
) : Dialog(activity, R.style.Dialog_Translucent) {

    init {
        initView()
    }

    /**
     * Flips the box, so tapping the label acts like tapping the checkbox itself.
     */
    private fun toggleCheckBox(checkBox: CheckBox, v: View) {
        checkBox.isChecked = !checkBox.isChecked
    }

    private fun onCancelClicked(v: View) {
        cancelCallback()
        this.dismiss()
    }

    private fun onConfirmClicked(checkBox: CheckBox, v: View) {
        // Example: in mode 1 with the box unchecked this passes false; in mode 0 it passes true
        // whatever state the hidden box holds.
        okCallback(if (mode == 1) checkBox.isChecked else true)
        this.dismiss()
    }

    private fun initView() {
        setContentView(R.layout.layout_dialog_delete_confirm)
        val checkBox = findViewById<CheckBox>(R.id.cb_option)
        val checkText = findViewById<TextView>(R.id.tv_checkbox_tip)
        if (mode == 1) {
            setVisible(checkBox)
            setVisible(checkText)
            // Wired only in mode 1, and it uses a plain listener rather than the throttled helper.
            findViewById<TextView>(R.id.tv_checkbox_tip).setOnClickListener {
                toggleCheckBox(checkBox, it)
            }
        } else {
            setGone(checkBox)
            setGone(checkText)
        }

        setClickListenerWithInterval(findViewById(R.id.iv_cancel)) { v -> onCancelClicked(v) }
        setClickListenerWithInterval(findViewById(R.id.iv_confirm)) { v -> onConfirmClicked(checkBox, v) }
        // Uploaded during construction rather than in show, so a dialog that is built but never
        // shown still records it.
        EventHelp.upload(context, "downloader_list_tips_show", mapOf("type" to "is_delete"))
        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
    }
}

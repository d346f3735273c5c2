/*
 * Shows a fixed layout with a single close view whose tap dismisses the dialog; it has no state,
 * callbacks or type-dependent content.
 */
package com.fentador.cylaro.dialog.browser

import android.app.Activity
import android.widget.TextView
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseDialog
import app.context.setClickListenerWithInterval

class ExtraDialog(
    private val activity: Activity,
) : BaseDialog(activity, R.style.AppTheme_DarkDialog_NoTitle) {
    private val okView: TextView

    init {
        setContentView(R.layout.dialog_browser_extra_dialog)
        okView = super.findViewById(R.id.tv_close)!!

        okView.setClickListenerWithInterval {
            dismiss()
        }
    }
}

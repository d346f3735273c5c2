/*
 * Asks the user to confirm a clear action, with the message picked by type, and reports the choice
 * through one of two callbacks. The init block sets up the layout, text, click handlers and bottom
 * window, so the dialog is ready once it is constructed. Either button runs its callback first and
 * then dismisses.
 */
package com.fentador.cylaro.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.context.setClickListener
import com.fentador.cylaro.R

@StabilityInferred(parameters = 0)
class ClearOrCancelDialog(
    val activity: Activity,
    val type: Int,
    val clearCallback: () -> Unit,
    val cancelCallback: () -> Unit,
) : Dialog(activity, R.style.SelectorDialogTheme) {

    init {
        initView()
    }

    private fun onCancelClick(view: View) {
        cancelCallback()
        dismiss()
    }

    private fun onClearClick(view: View) {
        clearCallback()
        dismiss()
    }

    private fun initView() {
        setContentView(R.layout.clear_or_cancel_dialog)
        val tvText = findViewById<TextView>(R.id.text_content)
        tvText.text = context.getString(
            when (type) {
                TYPE_NONE -> R.string.clear_cache_confirm
                TYPE_ALT -> R.string.clear_cookies_confirm
                else -> R.string.clear_cache_confirm
            }
        )
        findViewById<View>(R.id.iv_cancel).setClickListener { onCancelClick(it) }
        findViewById<View>(R.id.btn_clear).setClickListener { onClearClick(it) }


        // MATCH_PARENT width with bottom gravity makes the dialog a full-width strip along the
        // lower edge; a null window skips this.
        with(window) {
            if (this !== null) {
                val param = attributes
                param.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes = param
                setGravity(Gravity.BOTTOM)

            }
        }
    }

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_ALT = 1
    }
}

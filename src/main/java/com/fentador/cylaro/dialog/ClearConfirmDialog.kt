/*
 * A full-width confirmation dialog anchored to the bottom of the screen, whose title depends on
 * the mode and whose two buttons hand off to the caller's callbacks. The layout is built from the
 * constructor, so the dialog is ready as soon as it exists. Each button runs its callback first
 * and then dismisses, so the callback runs while the dialog is still showing.
 */
package com.fentador.cylaro.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.fentador.cylaro.R
import app.context.setClickListenerWithInterval

class ClearConfirmDialog(
    val activity: Activity,
    val mode: Int,
    val clearCallback: () -> Unit,
    val cancelCallback: () -> Unit,
) : Dialog(activity, R.style.ClearConfirmDialogStyle) {

    companion object {

        const val MODE_0 = 0
        const val MODE_1 = 1
        const val MODE_2 = 2
        const val MODE_3 = 3

        /**
         * Runs the cancel callback and then closes the dialog. The view argument is not used.
         */
        private fun onCancelClick(dialog: ClearConfirmDialog, view: View) {
            dialog.cancelCallback.invoke()
            dialog.dismiss()
        }

        /**
         * Runs the clear callback and then closes the dialog, the same way as cancel.
         */
        private fun onClearClick(dialog: ClearConfirmDialog, view: View) {
            dialog.clearCallback.invoke()
            dialog.dismiss()
        }
    }

    init {
        initViews()
    }

    fun initViews() {
        setContentView(R.layout.dialog_clear_confirm_layout)
        val title = findViewById<TextView>(R.id.android_title)
        val text = context.getString(
            when (mode) {
                MODE_1 -> R.string.external
                MODE_2 -> R.string.bin_title
                MODE_3 -> R.string.magic_title
                else -> R.string.internal
            }
        )
        title.setText(text)

        findViewById<View>(R.id.cancel_text).setClickListenerWithInterval {
            onCancelClick(this, it)
        }
        findViewById<View>(R.id.clear_text).setClickListenerWithInterval {
            onClearClick(this, it)
        }

        // The window exists only once the content is set, so this runs after setContentView and
        // widens the dialog to the full screen width.
        window?.let {
            val attrs = it.attributes
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = attrs
            it.setGravity(Gravity.BOTTOM)
        }
    }
}

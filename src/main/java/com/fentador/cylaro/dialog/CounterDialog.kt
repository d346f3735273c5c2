/*
 * Shows a bottom-anchored progress dialog whose message reads "current / total" and that the user
 * can only close through its cancel text. Callers should call resetWithTotal before
 * updateProgress, because updateProgress formats against the stored total. Tapping the cancel text
 * runs the callback first and then dismisses.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import app.ui.binding.MaskLoadingBinding
import app.context.setClickListenerWithInterval

class CounterDialog(context: Context, val callback: () -> Unit) : NormalDialog(context) {
    val binding: MaskLoadingBinding by lazy {
        createBinding()
    }
    /**
     * Stays 0 until resetWithTotal runs, so an earlier updateProgress(3) shows "3 / 0".
     */
    var total: Int = 0
    init {
        setContentView(binding.root)
        binding.messageText.text = ""
        binding.cancelText.setClickListenerWithInterval { onConfirmClicked() }
    }

    private fun createBinding(): MaskLoadingBinding {
        return MaskLoadingBinding.inflate(layoutInflater, null, false)
    }

    private fun onConfirmClicked() {
        callback()
        dismiss()
    }

    fun resetWithTotal(total: Int) {
        this.total = total
        binding.messageText.text = "0 / $total"
    }

    fun updateProgress(current: Int) {
        binding.messageText.text = "$current / $total"
    }

    override fun show() {
        super.show()
        // Window attributes are changed after super.show(), once the dialog's window is showing.
        window?.apply {
            // The dialog spans the full width at the bottom.
            attributes = attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
            setGravity(Gravity.BOTTOM)
        }
        // Back presses and outside touches are ignored, so the cancel text path is the only way to
        // close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}

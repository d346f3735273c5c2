/*
 * Shows a full-width sheet at the bottom with one button that runs onFinish and then dismisses.
 * The binding is inflated when the object is built, but it becomes the content only in onCreate.
 * After that the window is configured and the click handler is bound. Back presses and outside
 * taps are disabled, so the button is the only way out.
 */
package com.fentador.cylaro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.binding.OkButtonBinding
import com.fentador.cylaro.R

@StabilityInferred(parameters = 0)
class ExitDialog(context: Context, val onFinish: () -> Unit) :
    Dialog(context, R.style.SliderDialogTheme) {


    private val binding: OkButtonBinding = OkButtonBinding.inflateWithParent(layoutInflater, null, false)

    private fun onDoneClick(view: View) {
        onFinish()
        dismiss()
    }

    private fun setupWindow() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.setGravity(Gravity.BOTTOM)
        with(window) {
            if (this !== null) {
                val param = attributes
                param.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes = param
                setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupWindow()

        binding.ok.setOnClickListener { onDoneClick(it) }
    }
}

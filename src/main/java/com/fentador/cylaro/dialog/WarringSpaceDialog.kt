/*
 * Shows a fixed low-storage warning as a full-width bottom sheet that cannot be dismissed by the
 * user. It uses the shared MaskConfirmBinding layout and sets only the warning image, the title
 * text and the confirm button, which closes it.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui.binding.MaskConfirmBinding
import com.fentador.cylaro.R

class WarringSpaceDialog(context: Context) : NormalDialog(context) {

    private lateinit var binding : MaskConfirmBinding

    init {
        initView(context)
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

    private fun onOkClick(it: View) {
        dismiss()
    }

    private fun initView(context: Context) {
        val inflater: LayoutInflater = layoutInflater
        binding = MaskConfirmBinding.inflate(inflater, null, false)
        setContentView(binding.root)
        window!!.let {
            val wlp: WindowManager.LayoutParams = it.attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = wlp
            it.setGravity(Gravity.BOTTOM)
        }
        setCanceledOnTouchOutside(false)
        // Back presses and outside taps are ignored, so maskConform is the only way out.
        setCancelable(false)
        binding.ivMaskView.setImageResource(R.drawable.dialog_warning)
        binding.maskTitle.text=context.resources.getString(R.string.lowerOnSpace)
        // Only maskConform gets a listener here; any other buttons in the layout are left as the
        // layout defines them.
        binding.maskConform.setOnClickListener {
            onCloseClick(it)
        }
    }

}

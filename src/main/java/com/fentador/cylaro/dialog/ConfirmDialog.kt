/*
 * Shows a bottom-anchored confirmation sheet that cannot be cancelled and whose title is a
 * space-size string formatted by one of two helpers. Pressing confirm closes it and then runs the
 * optional callback. All view setup happens during construction, so the dialog is ready to show as
 * soon as it is built.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.buildSecondarySpaceSize
import com.fentador.cylaro.tool.formatSpaceSize
import app.ui.binding.MaskConfirmBinding

class ConfirmDialog(
    context: Context,
    ex2: String,
    actionType: String,
    spaceSize: String,
    isFormatSpace: Boolean = false,
    private val callback: (() -> Unit)?,
) : NormalDialog(context) {

    private var confirmClickListener: View.OnClickListener? = null
    private lateinit var binding: MaskConfirmBinding

    init {
        setupViews(context, ex2, actionType, spaceSize, isFormatSpace)
    }

    private fun setupViews(
        context: Context,
        title: String,
        actionType: String,
        spaceSize: String,
        isFormatSpace: Boolean,
    ) {
        binding = MaskConfirmBinding.inflate(layoutInflater, null,false)
        setContentView(binding.root)

        // Sets the window to full screen width and content height, writes the attributes back so
        // the size takes effect, and pins the sheet to the bottom edge.
        window!!.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            window!!.attributes = this
            window!!.setGravity(Gravity.BOTTOM)
        }

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.ivMaskView.setImageResource(R.drawable.img_mask_normal)

        if (isFormatSpace) {
            binding.maskTitle.text = formatSpaceSize(context, spaceSize)
        } else {
            binding.maskTitle.text = buildSecondarySpaceSize(context, spaceSize)
        }

        binding.maskConform.setOnClickListener(::onPositiveClick)
    }

    /**
     * Dismisses first and then invokes the callback. A null callback just closes the dialog.
     */
    private fun onPositiveClick(v: View) {
        dismiss()
        callback?.invoke()
    }
}

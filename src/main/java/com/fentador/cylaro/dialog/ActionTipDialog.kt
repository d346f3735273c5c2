/*
 * Shows a bottom-anchored tip dialog whose image, texts and confirm label come from an integer
 * type, and reports a confirm tap to the caller. The constructor builds the whole view through
 * setupView. The confirm button closes the dialog and then runs the supplied listener.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.fentador.cylaro.R
import app.ui.binding.MaskInfoBinding

/**
 * The type is meant to be typeZero or typeOne; any other value leaves the layout's default image
 * and texts, but the confirm button still works.
 */
class ActionTipDialog(context: Context, type: Int, val clickItemListener: () -> Unit) :
    NormalDialog(context) {
    private lateinit var binding: MaskInfoBinding

    init {
        setupView(context, type)
    }

    /**
     * Dismissing first means the listener runs with the dialog already closing, so it can open
     * another dialog or screen without this one on top.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        clickItemListener()
    }

    /**
     * Builds a new binding each call and sets it as content, so calling it again replaces the view
     * and the confirm listener.
     */
    fun setupView(context: Context, type: Int) {
        binding = MaskInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set dialog window attributes
        val layoutParams = window!!.attributes
        // Full screen width and content height, then bottom gravity, makes the dialog sit as a
        // sheet along the bottom edge.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams
        window!!.setGravity(Gravity.BOTTOM)

        // Set dialog properties
        setCanceledOnTouchOutside(false)
        // Back can still close the dialog, but that path skips clickItemListener; only the confirm
        // button triggers it.
        setCancelable(true)

        // Update UI based on type
        when (type) {
            // typeZero shows the name row and the permission texts.
            typeZero -> {
                binding.ivMaskView.setImageResource(R.mipmap.bg_permission)
                binding.tvName.visibility = View.VISIBLE
                binding.tvInfo.text = context.getString(R.string.mask_info)
                binding.tvMaskConform.text = context.getString(R.string.mask_conform)
            }

            // typeOne hides the name row and shows the lock tip texts.
            typeOne -> {
                binding.ivMaskView.setImageResource(R.mipmap.ic_lock_three)
                binding.tvName.visibility = View.GONE
                binding.tvInfo.text = context.getString(R.string.action_tip_text)
                binding.tvMaskConform.text = context.getString(R.string.lock_conform)
            }
        }

        // Set click listener for confirm button
        binding.tvMaskConform.setOnClickListener { onConfirmClick(it) }
    }

    companion object {
        const val typeZero = 0
        const val typeOne = 1
    }
}

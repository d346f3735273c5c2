/*
 * Shows a bottom-sheet slider for choosing a zero-based value. The slider and its label work one
 * above the value passed in and reported back. onCreate sets the label and position from
 * currentValue + 1, and the value listener updates the label while the user drags. onChange
 * receives the zero-based value only when the touch stops.
 */
package com.fentador.cylaro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.fentador.cylaro.R
import com.litao.slider.NiftySlider
import app.ui.binding.SliderProgressBinding
import java.util.Locale

class SliderDialog(
    context: Context,
    private val currentValue: Int,
    private val maxValue: Int,
    private val usePercent: Boolean = false,
    private val onChange: (Int) -> Unit
)
    : Dialog(context, R.style.SliderDialogTheme)
{
    private val binding = SliderProgressBinding.inflate(layoutInflater, null, false)

    private fun onSliderStop(s: NiftySlider) {
        // Converts the position back to zero-based and clamps it at 0, which covers position 0
        // when maxValue is below 2. Example: slider at 5 reports 4.
        val value: Int = binding.slider.value.toInt() - 1
        onChange(if (value < 0) 0 else value)
    }

    private fun onSliderProgress(s: NiftySlider, position: Int, fromUser: Boolean) {
        if (usePercent) {
            // Example: position 3 with maxValue 8 shows "37.50%".
            val p = position * 100f / maxValue
            binding.progress.text = String.format(Locale.getDefault(), "%.2f%%", p)
        } else {
            binding.progress.text = "$position/$maxValue"
        }
    }

    private fun configureWindow() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.run {
            val attrs = attributes
            attrs.width = MATCH_PARENT
            attributes = attrs
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureWindow()

        binding.progress.text = if (usePercent) {
            val p = (currentValue + 1) * 100f / maxValue
            String.format(Locale.getDefault(), "%.2f%%", p)
        } else {
            "${currentValue + 1}/$maxValue"
        }

        binding.slider.setValue((currentValue + 1).toFloat())

        // If maxValue is below 2, the range becomes 0..1, with 0 or negative values raised to 1.
        // Otherwise the range is 1..maxValue.
        if (maxValue < 2) {
            binding.slider.setValueTo(if (maxValue < 1)1f else maxValue.toFloat())
            binding.slider.setValueFrom(0f)
        } else {
            binding.slider.setValueTo(maxValue.toFloat())
            binding.slider.setValueFrom(1f)
        }

        binding.slider.setOnSliderTouchStopListener(::onSliderStop)
        binding.slider.setOnValueChangeListener(::onSliderProgress)
    }
}

package com.fentador.cylaro.widget.progressbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

/** A horizontal progress bar whose track, progress and indeterminate parts take tint lists (download rows). */
class MaterialProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    var supportIndeterminateTintList: ColorStateList?
        get() = indeterminateTintList
        set(value) { indeterminateTintList = value }

    var supportProgressTintList: ColorStateList?
        get() = progressTintList
        set(value) { progressTintList = value }

    var supportSecondaryProgressTintList: ColorStateList?
        get() = secondaryProgressTintList
        set(value) { secondaryProgressTintList = value }

    var supportProgressBackgroundTintList: ColorStateList?
        get() = progressBackgroundTintList
        set(value) { progressBackgroundTintList = value }
}

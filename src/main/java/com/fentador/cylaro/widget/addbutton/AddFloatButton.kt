package com.fentador.cylaro.widget.addbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The round "+" button of the vault screens that opens the add (import) menu.
 */
class AddFloatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        if (drawable == null) setImageResource(android.R.drawable.ic_input_add)
        isClickable = true
    }
}

package com.fentador.cylaro.widget.addbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One action of the add menu: a label beside a small round icon.
 */
class FloatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val label = TextView(context)
    private val image = ImageView(context)

    var title: String? = null
        set(value) {
            field = value
            label.text = value
        }

    /** Drawable resource of the icon (0 for none). */
    var icon: Int = 0
        set(value) {
            field = value
            image.setImageResource(value)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL or Gravity.END
        isClickable = true
        addView(label)
        addView(image)
    }
}

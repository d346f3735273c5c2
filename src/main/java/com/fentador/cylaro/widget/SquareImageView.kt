/*
 * Forces a square image view by measuring with the width spec in place of the height spec.
 */
package com.fentador.cylaro.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

class SquareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ShapeableImageView(context, attrs) {

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing widthMeasureSpec twice makes the measured height follow the same constraint as
        // the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}

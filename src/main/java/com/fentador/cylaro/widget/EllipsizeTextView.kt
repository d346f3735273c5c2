package com.fentador.cylaro.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A file-name TextView: when the name does not fit, the middle is cut with "…" and the last
 * setEllipsizeEndLength() characters (the extension) stay visible.
 */
class EllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var endLength = 0
    private var fullText: CharSequence? = null
    private var fitting = false

    fun setEllipsizeEndLength(length: Int) {
        endLength = length
        requestLayout()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!fitting) fullText = text
        super.setText(text, type)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        fit()
    }

    private fun fit() {
        val full = fullText ?: return
        val lines = if (maxLines in 1..10) maxLines else 1
        val available = (width - compoundPaddingLeft - compoundPaddingRight).toFloat() * lines
        if (available <= 0f) return
        val fitted: CharSequence = if (paint.measureText(full, 0, full.length) <= available) {
            full
        } else {
            val tailStart = (full.length - endLength).coerceIn(0, full.length)
            val tail = full.subSequence(tailStart, full.length)
            val headWidth = available - paint.measureText(tail, 0, tail.length)
            TextUtils.ellipsize(full.subSequence(0, tailStart), paint, headWidth.coerceAtLeast(0f),
                TextUtils.TruncateAt.END).toString() + tail
        }
        if (fitted.toString() != text.toString()) {
            fitting = true
            text = fitted
            fitting = false
        }
    }
}

package com.fentador.cylaro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/** A rounded horizontal bar whose filled part, progress 0 to 100 from the start, is a gradient (storage used). */
class GradientProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val filled = width * progress / 100f
        if (filled <= 0f) return
        barPaint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, Color.CYAN, Color.BLUE, Shader.TileMode.CLAMP)
        if (layoutDirection == LAYOUT_DIRECTION_RTL) rect.set(width - filled, 0f, width.toFloat(), height.toFloat())
        else rect.set(0f, 0f, filled, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, barPaint)
    }
}

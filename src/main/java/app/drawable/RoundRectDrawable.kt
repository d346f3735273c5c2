/*
 * Draws a rounded rectangle in three passes: an optional blurred shadow, then the fill, then an
 * optional stroke. Fill and stroke colors come from ColorStateLists. Setting a tint, or a state
 * change, runs updateColors, which reports whether a paint color changed. Each draw rereads the
 * bounds, and the corner radius is capped at half the width.
 */
package app.drawable

import app.units.Dimens
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundRectDrawable : Drawable(), RoundedShape {
    var fillTint: ColorStateList? = null
        set(value) {
            if (value != field) {
                // Reapplies the current state at once, so the new tint's color shows before any
                // state change.
                field = value; onStateChange(state)
            }
        }
    var strokeTint: ColorStateList? = null
        set(value) {
            if (value != field) {
                field = value; onStateChange(state)
            }
        }
    var shadowColor = 0
    var strokeWidth = 0f
        set(value) {
            // draw only checks this field before stroking, so the paint width must be kept in step
            // here.
            field = value
            strokePaint.strokeWidth = value
        }
    var shadowRadius = 0f

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply { style = Paint.Style.STROKE }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }
    private val boundsRect = Rect()
    private val boundsF = RectF()

    // -1 means "use half of the width" on the next draw
    var cornerRadius: Float = -1f

    init {
        updateColors(state)
    }

    fun smallerOf(value1: Float, value2: Float) = Math.min(value1, value2)
    override fun draw(canvas: Canvas) {
        copyBounds(boundsRect)
        boundsF.set(boundsRect)
        // The -1 marker is replaced on first draw, e.g. 80 px wide gives 40, and that radius stays
        // for later draws.
        if (cornerRadius == -1f) cornerRadius = boundsF.width().div(2)
        val maxRadius = Math.min(cornerRadius, boundsF.width().div(2))

        val shadowOffset = Dimens[1]
        if (shadowRadius > 0f && shadowColor != 0) {
            shadowPaint.color = shadowColor
            // Blur radius is shadowRadius plus the offset, capped at the corner radius.
            shadowPaint.setShadowLayer(Math.min(shadowRadius + shadowOffset, maxRadius), 0f, 0f, shadowColor)

            // The rect is inset only for the shadow pass and grown back before the fill and stroke
            // use it.
            boundsF.inset(shadowOffset, shadowOffset)

            canvas.drawRoundRect(boundsF, maxRadius, maxRadius, shadowPaint)

            boundsF.inset(-shadowOffset, -shadowOffset)
        }
        canvas.drawRoundRect(boundsF, maxRadius, maxRadius, fillPaint)
        if (strokeWidth > 0f) canvas.drawRoundRect(boundsF, maxRadius, maxRadius, strokePaint)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    /**
     * Per-state tint colors make the drawable report itself stateful, which views check before
     * passing it state changes.
     */
    override fun isStateful() = super.isStateful() || fillTint?.isStateful == true || strokeTint?.isStateful == true
    fun updateColors(stateSet: IntArray): Boolean {
        var isChanged = false
        fillTint?.run {
            val prev = fillPaint.color
            // With no matching state, getColorForState returns the current paint color, leaving it
            // unchanged.
            val current = getColorForState(stateSet, prev)
            if (prev != current) {
                fillPaint.color = current; isChanged = true
            }
        }
        strokeTint?.run {
            val prev = strokePaint.color
            val current = getColorForState(stateSet, prev)
            if (prev != current) {
                strokePaint.color = current; isChanged = true
            }
        }
        return isChanged
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
    }

    override fun onStateChange(stateSet: IntArray) = updateColors(stateSet)
}

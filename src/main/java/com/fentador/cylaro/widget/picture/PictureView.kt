package com.fentador.cylaro.widget.picture

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view for the picture viewers: after [enable], a pinch zooms the image (1x to 4x around the
 * fingers) and reports each step to the [ScaleListener]; [rotateDegrees] turns the image in place.
 * Taps still reach the click listener.
 */
class PictureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun interface ScaleListener {
        fun scaleAction()
    }

    private var zoomEnabled = false
    private var scaleListener: ScaleListener? = null
    private var zoom = 1f
    private var focusX = 0f
    private var focusY = 0f
    private var degrees = 0f
    private val drawMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom = (zoom * detector.scaleFactor).coerceIn(1f, 4f)
            focusX = detector.focusX
            focusY = detector.focusY
            applyMatrix()
            scaleListener?.scaleAction()
            return true
        }
    })

    fun enable() {
        zoomEnabled = true
    }

    fun setScaleListener(listener: ScaleListener?) {
        scaleListener = listener
    }

    fun rotateDegrees(delta: Float) {
        degrees = (degrees + delta) % 360
        applyMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!zoomEnabled) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        return scaleDetector.isInProgress || event.pointerCount > 1 || super.onTouchEvent(event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (zoom != 1f || degrees != 0f) applyMatrix()
    }

    /** Fits the (rotated) image to the view, then zooms it around the last focus point. */
    private fun applyMatrix() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val sideways = (Math.round(degrees / 90f) % 2) != 0
        val imageW = (if (sideways) d.intrinsicHeight else d.intrinsicWidth).toFloat()
        val imageH = (if (sideways) d.intrinsicWidth else d.intrinsicHeight).toFloat()
        val fit = minOf(width / imageW, height / imageH)
        drawMatrix.reset()
        drawMatrix.postTranslate(-d.intrinsicWidth / 2f, -d.intrinsicHeight / 2f)
        drawMatrix.postRotate(degrees)
        drawMatrix.postScale(fit, fit)
        drawMatrix.postTranslate(width / 2f, height / 2f)
        drawMatrix.postScale(zoom, zoom, focusX, focusY)
        scaleType = ScaleType.MATRIX
        imageMatrix = drawMatrix
    }
}

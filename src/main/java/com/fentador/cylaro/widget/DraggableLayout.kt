package com.fentador.cylaro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max

/**
 * The browser's sniff panel: the user drags it up and down, and it stays between a top line (in
 * window coordinates) and a band kept free at the bottom of its parent.
 */
class DraggableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var topInWindow = 0
    private var bottomBand = 0f
    private var downRawY = 0f
    private var lastRawY = 0f
    private var dragging = false

    /** Sets the limits: top, a y in window coordinates, and bottom, the height kept free below. */
    fun updatePosition(top: Int, bottom: Float) {
        topInWindow = top
        bottomBand = bottom
        adjustPosition()
    }

    /** Moves the panel back inside its limits. */
    fun adjustPosition() {
        val parentView = parent as? View ?: return
        val location = IntArray(2)
        parentView.getLocationInWindow(location)
        val minY = (topInWindow - location[1]).toFloat()
        val maxY = parentView.height - bottomBand - height
        y = y.coerceIn(minY, max(minY, maxY))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawY = ev.rawY
                lastRawY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawY - downRawY) > touchSlop) {
                dragging = true
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastRawY = ev.rawY
            MotionEvent.ACTION_MOVE -> {
                y += ev.rawY - lastRawY
                lastRawY = ev.rawY
                adjustPosition()
            }
        }
        return dragging || super.onTouchEvent(ev)
    }
}

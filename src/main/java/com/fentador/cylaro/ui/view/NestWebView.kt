/*
 * Makes a WebView act as a nested scrolling child, so a vertical drag can be shared with a
 * scrolling parent before and after the page scrolls itself. The nested scrolling methods all hand
 * off to one NestedScrollingChildHelper, and onTouchEvent drives them. A down starts a vertical
 * nested scroll, and each move offers the distance to the parent first, then passes on the
 * remainder of a scroll toward the top. The gesture's end stops the nested scroll. The parent may
 * move this view during a drag, so events passed to WebView are shifted by the total movement,
 * kept in nestedOffset.
 */
package com.fentador.cylaro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.view.MotionEventCompat
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import gesture.WebGestureListener

public abstract class NestWebView : WebView, NestedScrollingChild {
    /**
     * Holds the nested scrolling state. Until setNestedScrollingEnabled(true) has been called, the
     * helper declines to start or dispatch, and touch handling falls back to the plain WebView
     * path.
     */
    private var childHelper: NestedScrollingChildHelper
    private val gestureDetector: GestureDetector
    /**
     * Finger Y from the previous event, minus any movement of this view caused by the parent, so
     * deltaY leaves that movement out.
     */
    private var lastY = 0
    private val listener: WebGestureListener = WebGestureListener()
    /**
     * Sum of the window offsets reported by the parent during the current gesture. It is reset on
     * each down.
     */
    private var nestedOffset = 0
    /**
     * Output arrays reused for every helper call. Index 1 holds the vertical distance the parent
     * consumed and how far this view moved in its window.
     */
    private val scrollConsumed = IntArray(2)
    private val scrollOffset = IntArray(2)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    public override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    public override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    public override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    public override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    public override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled()
    }

    public override fun onTouchEvent(event: MotionEvent?): Boolean {
        var onTouchEvent = false
        if (event == null) {
            return super.onTouchEvent(event)
        }
        var deltaY: Int
        var maxY: Int
        var oldY: Int
        // For moves and the gesture's end, the web view receives this copy, shifted by how far
        // the view itself has moved.
        val vNewEvent = MotionEvent.obtain(event)
        val actionMasked = MotionEventCompat.getActionMasked(event)
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // Reset so a new gesture starts unshifted. The down event itself is also passed on
            // unshifted.
            nestedOffset = 0
        }
        // Y is read from the caller's event, not the shifted copy, so lastY tracks the finger in
        // this view's own coordinates.
        val eventY = event.getY().toInt()
        vNewEvent.offsetLocation(0.0f, nestedOffset.toFloat())
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = eventY
                startNestedScroll(View.SCROLL_AXIS_VERTICAL)
                onTouchEvent = super.onTouchEvent(event)
            }
            // A second finger going down ends the nested scroll, the same as lifting or a cancel.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                stopNestedScroll()
                onTouchEvent = super.onTouchEvent(vNewEvent)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up, which scrolls the content down. Negative
                // values scroll toward the top.
                deltaY = lastY - eventY
                // The parent gets the first claim. Whatever it consumes is removed from deltaY,
                // and its movement of this view is added to the shift.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    vNewEvent.offsetLocation(0.0f, scrollOffset[1].toFloat())
                    nestedOffset += scrollOffset[1]
                }
                val vOldScrollY = getScrollY()
                lastY = eventY - scrollOffset[1]
                // Only scrolls toward the top offer a remainder to the parent. maxY is the new
                // scrollY clamped at 0, and oldY is the part past the top. With scrollY 30 and
                // deltaY -50, maxY is 0 and oldY is -20, so the call passes 20 as consumed and -20
                // as unconsumed.
                if (deltaY < 0) {
                    maxY = Math.max(0, vOldScrollY + deltaY)
                    oldY = deltaY - (maxY - vOldScrollY)
                    if (dispatchNestedScroll(0, maxY - oldY, 0, oldY, scrollOffset)) {
                        lastY -= scrollOffset[1]
                        vNewEvent.offsetLocation(0.0f, scrollOffset[1].toFloat())
                        nestedOffset += scrollOffset[1]
                    }
                }
                // The shifted copy goes to WebView and is recycled here, and the caller's event is
                // left untouched.
                val handled = super.onTouchEvent(vNewEvent)
                vNewEvent.recycle()
                return handled
            }
        }
        return onTouchEvent
    }

    public override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.setNestedScrollingEnabled(enabled)
    }

    public override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    public override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        childHelper = NestedScrollingChildHelper(this)
        gestureDetector = GestureDetector(context, listener)
    }
}

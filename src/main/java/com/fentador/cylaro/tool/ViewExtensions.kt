/*
 * Extension helpers for Android views cover detaching, gravity and margin edits, a random shake,
 * keyboard show, hide and detection, synthetic taps, bitmap capture, popup dimming, search by
 * class, and listeners for layout, drawing, focus, drawers and scrolling. Most listener helpers
 * accept a nullable receiver and do nothing when it is null. The one-shot helpers unregister their
 * listener inside its own callback, so each runnable fires once per call. EditText.flow drives
 * FlowTextWatcher, which pushes text into the flow's channel until collection stops.
 */
package com.fentador.cylaro.tool

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Returns the former parent, or null with nothing removed when there is no parent or it is not a
 * ViewGroup.
 */
fun View.detachFromParent(): ViewGroup? {
    val parentContainer = parent as? ViewGroup
    parentContainer?.removeView(this)
    return parentContainer
}

/**
 * Mutates the rect in place around its center: centerX and centerY hold half-sizes, and each edge
 * moves inward by half the size change. For example, left 0, right 100 and scale 0.5 give 50 - 25
 * = 25, so the rect becomes 25..75, and a scale above 1 grows it.
 */
internal fun RectF.scaleRectAroundCenter(scale: Float) {
    val centerX = this.width() / 2
    val centerY = this.height() / 2
    val newWidth = this.width() * scale
    val newHeight = this.height() * scale
    this.left += (centerX - newWidth / 2)
    this.right -= (centerX - newWidth / 2)
    this.top += (centerY - newHeight / 2)
    this.bottom -= (centerY - newHeight / 2)
}

inline fun View.alignBottom(aParams: LinearLayout.LayoutParams) {
    // Clears the TOP bits, then sets BOTTOM, keeping the horizontal gravity bits; reassigning
    // layoutParams makes the view apply the change.
    aParams.gravity = ((aParams.gravity and Gravity.TOP.inv()) or Gravity.BOTTOM)
    this.layoutParams = aParams
}

/**
 * CoordinatorLayout.LayoutParams has its own gravity field, hence a separate overload with the
 * same bit edit.
 */
fun View.alignBottom(aParams: CoordinatorLayout.LayoutParams) {
    aParams.gravity = ((aParams.gravity and Gravity.TOP.inv()) or Gravity.BOTTOM)
    this.layoutParams = aParams
}

inline fun View.alignTop(aParams: LinearLayout.LayoutParams) {
    aParams.gravity = ((aParams.gravity and Gravity.BOTTOM.inv()) or Gravity.TOP)
    this.layoutParams = aParams
}

fun View.alignTop(aParams: CoordinatorLayout.LayoutParams) {
    aParams.gravity = ((aParams.gravity and Gravity.BOTTOM.inv()) or Gravity.TOP)
    this.layoutParams = aParams
}

/**
 * Chains 80 ms moves to random offsets within 10 px of the start, checking time only when a step
 * ends. With 500, steps end near 80 … 480, all under the limit, so a seventh step runs to about
 * 560.
 */
fun View.shakeView(duration: Long = 500, onEnd: (() -> Unit)? = null) {
    val originalX = this.translationX
    val amplitude = 10f // How far to move in pixels
    val originalY = this.translationY
    val startTime = System.currentTimeMillis()
    fun jitter() {
        this.animate()
            .translationX(((Math.random() * 2 - 1) * amplitude + originalX).toFloat())
            .translationY(((Math.random() * 2 - 1) * amplitude + originalY).toFloat())
            .setDuration(80)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val now = System.currentTimeMillis()
                    if (now - startTime < duration) {
                        jitter()
                    } else {
                        this@shakeView.translationX = originalX
                        this@shakeView.translationY = originalY
                        onEnd?.invoke()
                    }
                }
            })
    }
    jitter()
}

/**
 * Extension function to show the soft keyboard for a View.
 * */
fun View.showKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Dispatches DOWN then UP straight to this view, bypassing its parents; x and y are in this view's
 * own coordinates.
 */
fun View.simulateTap(x: Float = 0f, y: Float = 0f) {
    val downTime = SystemClock.uptimeMillis()
    val eventTime = SystemClock.uptimeMillis()

    val downEvent = MotionEvent.obtain(
        downTime, eventTime,
        MotionEvent.ACTION_DOWN, x, y, 0
    )
    this.dispatchTouchEvent(downEvent)

    val upEvent = MotionEvent.obtain(
        SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
        MotionEvent.ACTION_UP, x, y, 0
    )
    this.dispatchTouchEvent(upEvent)
}

fun View.setMargins(
    left: Int = -1,
    top: Int = -1,
    right: Int = -1,
    bottom: Int = -1
) {
    // A value of -1 leaves that side unchanged, so a margin of exactly -1 cannot be set here; the
    // cast throws when the params are not MarginLayoutParams.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    if (left != -1) params.leftMargin = left
    if (top != -1) params.topMargin = top
    if (right != -1) params.rightMargin = right
    if (bottom != -1) params.bottomMargin = bottom
    this.layoutParams = params
}

/**
 * Returns true if the view can scroll vertically.
 */
fun View.isScrollableVertically(): Boolean {
    // -1 probes upward and 1 downward, so a view scrolled fully to one end still counts as
    // scrollable.
    return canScrollVertically(-1) || canScrollVertically(1)
}

/**
 * Extension function to capture the current view's content as a Bitmap.
 */
fun View.captureBitmap(): Bitmap {
    // The cache is copied with createBitmap so the result survives restoring the saved flag.
    val cacheState = isDrawingCacheEnabled
    // Enable the drawing cache.
    isDrawingCacheEnabled = true

    // Get the cached bitmap of the view.
    val bitmap = Bitmap.createBitmap(drawingCache)

    // Restore the original state of the drawing cache.
    isDrawingCacheEnabled = cacheState

    return bitmap
}

/**
 * Extension function to add a dimming overlay to the PopupWindow.
 * @param dimAmount Amount of dimming (0f for no dimming, 1f for full dimming)
 */
fun PopupWindow.dimBackground(dimAmount: Float = 0.3f) {
    // The popup must already be showing, since only then are the root view's params the window's,
    // which updateViewLayout reapplies.
    val container = contentView.rootView
    val context = contentView.context
    val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val lp = container.layoutParams as WindowManager.LayoutParams
    lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    lp.dimAmount = dimAmount
    wm.updateViewLayout(container, lp)
}

/**
 * Extension: runs a lambda once when the view layout is complete.
 * */
inline fun View?.onNextGlobalLayout(
    crossinline runnable: () -> Unit
): Unit? = this?.let { view ->
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed before runnable, so a layout that runnable triggers does not call it again;
            // a null view registers nothing.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            runnable()
        }
    })
}

/**
 * Extension: runs a lambda once just before the view is drawn.
 * */
inline fun View?.onNextPreDraw(
    crossinline runnable: () -> Unit
): Unit? = this?.let { view ->
    view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            view.viewTreeObserver.removeOnPreDrawListener(this)
            runnable()
            return true
        }
    })
}

/**
 * Searches depth-first in child order and returns the first match; skipSelf applies only to the
 * root, because recursion passes false so every descendant is tested.
 */
fun <T : View> View.findViewOfType(type: Class<T>, skipSelf: Boolean = true): T? {
    if (!skipSelf && type.isInstance(this)) return type.cast(this)
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val found = child.findViewOfType(type, false)
            if (found != null) return found
        }
    }
    return null
}

fun <T : View> View.findViewsOfType(type: Class<T>): List<T> {
    val result = mutableListOf<T>()
    findViewsOfTypeHelper(this, type, result)
    return result
}

fun <T : View> findViewsOfTypeHelper(view: View, type: Class<T>, output: MutableList<T>) {
    if (type.isInstance(view)) {
        output.add(type.cast(view))
    }
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findViewsOfTypeHelper(view.getChildAt(i), type, output)
        }
    }
}

/**
 * Emits the EditText's text after each change.
 * */
fun EditText.flow(): Flow<String> = callbackFlow {
    // Here this is the ProducerScope, itself a SendChannel, and nothing is emitted until the first
    // edit.
    val watcher = FlowTextWatcher(this)
    addTextChangedListener(watcher)
    // Suspends until the collector cancels, then removes the watcher from the EditText.
    awaitClose { removeTextChangedListener(watcher) }
}

/**
 * Extension to hide the soft keyboard for the given View.
 * */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.isRtl(): Boolean =
    layoutDirection == View.LAYOUT_DIRECTION_RTL

@SuppressLint("DiscouragedPrivateApi")
fun InputMethodManager.isKeyboardVisible(): Boolean {
    // Reflectively calls a hidden method; any exception reads as not visible, and only a positive
    // height counts as visible.
    return try {
        val method = InputMethodManager::class.java.getDeclaredMethod("getInputMethodWindowVisibleHeight")
        (method.invoke(this) as Int) > 0
    } catch (_: Exception) {
        false
    }
}

fun View?.onFocusGained(runnable: () -> Unit): Unit? {
    // setOnFocusChangeListener replaces any earlier focus listener, so onFocusGained and
    // onFocusLost on one view do not combine: the last call wins.
    return this?.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) runnable()
    }
}

fun View?.onFocusLost(runnable: () -> Unit): Unit? {
    return this?.setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) runnable()
    }
}

fun View?.onLayoutChanged(runnable: () -> Unit): View? {
    // Fires on every layout pass, even with unchanged bounds, and is never removed.
    this?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> runnable() }
    return this
}

fun View?.onSizeChanged(runnable: () -> Unit): View? {
    this?.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        val newRect = Rect(left, top, right, bottom)
        val oldRect = Rect(oldLeft, oldTop, oldRight, oldBottom)
        // Only size counts here: moving from (0,0,100,50) to (20,0,120,50) keeps width 100 and
        // height 50, so runnable is skipped.
        if (newRect.width() != oldRect.width() || newRect.height() != oldRect.height()) {
            runnable()
        }
    }
    return this
}

inline fun View.onVisibilityChanged(
    crossinline aRunnable: (isVisible: Boolean) -> Unit
) {
    // Visibility is read only on layout passes, so the same value can repeat, and a change that
    // causes no layout goes unreported.
    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        aRunnable(visibility == View.VISIBLE)
    }
}

/**
 * The listener removes itself after the first close, so an already closed drawer waits for a later
 * close.
 */
fun DrawerLayout?.onDrawerClosed(runnable: () -> Unit): DrawerLayout? {
    this?.let { drawer ->
        drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) = Unit
            override fun onDrawerClosed(drawerView: View) {
                runnable()
                drawer.removeDrawerListener(this)
            }
            override fun onDrawerStateChanged(newState: Int) = Unit
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit
        })
    }
    return this
}

fun DrawerLayout?.onDrawerOpened(runnable: () -> Unit): DrawerLayout? {
    this?.let { drawer ->
        drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                runnable()
                drawer.removeDrawerListener(this)
            }
            override fun onDrawerClosed(drawerView: View) = Unit
            override fun onDrawerStateChanged(newState: Int) = Unit
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit
        })
    }
    return this
}

fun View?.onLayoutOnce(runnable: () -> Unit): View? {
    val view = this
    view?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Runs on the first layout after registration, whether or not the bounds changed, then
            // unregisters.
            runnable()
            view.removeOnLayoutChangeListener(this)
        }
    })
    return view
}

fun RecyclerView?.onScrollIdle(runnable: () -> Unit): RecyclerView? {
    this?.let { recycler ->
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires on the next change to idle, after a scroll ends; a list that is already
                // idle waits for a scroll to start and stop.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    runnable()
                    recycler.removeOnScrollListener(this)
                }
            }
        })
    }
    return this
}

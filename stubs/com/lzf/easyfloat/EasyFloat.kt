// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat), which no registry here serves.
// It shows one float view over the given activity's content (not a system overlay window, so it
// stays with that activity), lets it be dragged, and reports to the registered callbacks.
// Only the members the debug panel (tt/T1Ac, tt/TtFloatWindow) calls.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

object EasyFloat {

    private var floatView: View? = null
    private var callbacks: Callbacks? = null

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    @JvmStatic
    fun getFloatView(): View? = floatView

    @JvmStatic
    fun isShow(): Boolean = floatView?.let { it.parent != null && it.visibility == View.VISIBLE } ?: false

    @JvmStatic
    fun dismiss() {
        val view = floatView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        floatView = null
        callbacks?.dismiss?.invoke()
        callbacks = null
    }

    class Callbacks {
        internal var createResult: ((Boolean, String?, View?) -> Unit)? = null
        internal var show: ((View) -> Unit)? = null
        internal var hide: ((View) -> Unit)? = null
        internal var dismiss: (() -> Unit)? = null
        internal var touchEvent: ((View, MotionEvent) -> Unit)? = null
        internal var drag: ((View, MotionEvent) -> Unit)? = null
        internal var dragEnd: ((View) -> Unit)? = null

        fun createResult(block: (Boolean, String?, View?) -> Unit) { createResult = block }
        fun show(block: (View) -> Unit) { show = block }
        fun hide(block: (View) -> Unit) { hide = block }
        fun dismiss(block: () -> Unit) { dismiss = block }
        fun touchEvent(block: (View, MotionEvent) -> Unit) { touchEvent = block }
        fun drag(block: (View, MotionEvent) -> Unit) { drag = block }
        fun dragEnd(block: (View) -> Unit) { dragEnd = block }
    }

    class Builder(private val activity: Activity) {
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var dragEnable = false
        private val callbacks = Callbacks()

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setShowPattern(showPattern: ShowPattern) = this

        fun setSidePattern(sidePattern: SidePattern) = this

        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        fun registerCallback(builder: Callbacks.() -> Unit) = apply { callbacks.builder() }

        @SuppressLint("ClickableViewAccessibility")
        fun show() {
            dismiss()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            if (content == null) {
                callbacks.createResult?.invoke(false, "the activity has no content view", null)
                return
            }
            val view = LayoutInflater.from(activity).inflate(layoutId, content, false)
            invokeView?.invoke(view)
            if (dragEnable) {
                var lastX = 0f
                var lastY = 0f
                view.setOnTouchListener { v, event ->
                    callbacks.touchEvent?.invoke(v, event)
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> { lastX = event.rawX; lastY = event.rawY }
                        MotionEvent.ACTION_MOVE -> {
                            v.translationX += event.rawX - lastX
                            v.translationY += event.rawY - lastY
                            lastX = event.rawX; lastY = event.rawY
                            callbacks.drag?.invoke(v, event)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callbacks.dragEnd?.invoke(v)
                    }
                    false
                }
            }
            content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            floatView = view
            EasyFloat.callbacks = callbacks
            callbacks.createResult?.invoke(true, null, view)
            callbacks.show?.invoke(view)
        }
    }
}

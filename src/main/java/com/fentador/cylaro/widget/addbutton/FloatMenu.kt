package com.fentador.cylaro.widget.addbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The main "+" button of the add menu. A tap (or toggle()) expands or collapses the menu and tells
 * the update listener; the "+" turns by 45 degrees while expanded.
 */
class FloatMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnFloatingActionsMenuUpdateListener {
        fun onMenuExpanded()
        fun onMenuCollapsed()
    }

    @JvmField
    val mAddButton: ImageView = ImageView(context)

    private var listener: OnFloatingActionsMenuUpdateListener? = null

    var isExpanded = false
        private set

    init {
        mAddButton.setImageResource(android.R.drawable.ic_input_add)
        mAddButton.setOnClickListener { toggle() }
        addView(mAddButton)
    }

    fun setOnFloatingActionsMenuUpdateListener(listener: OnFloatingActionsMenuUpdateListener?) {
        this.listener = listener
    }

    fun toggle() {
        isExpanded = !isExpanded
        mAddButton.animate().rotation(if (isExpanded) 45f else 0f).start()
        if (isExpanded) listener?.onMenuExpanded() else listener?.onMenuCollapsed()
    }
}

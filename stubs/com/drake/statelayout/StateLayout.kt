// Stand-in for drake StateLayout (com.github.liangjingkanji:StateLayout), which no registry serves:
// a FrameLayout that shows or hides its content, with only the members this app calls, written
// from its callers. It has no empty/loading layouts of its own: empty and loading hide the content.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var onEmptyBlock: (View.(Any?) -> Unit)? = null

    /** Called with this layout as receiver each time the empty state is shown. */
    fun onEmpty(block: View.(Any?) -> Unit) {
        onEmptyBlock = block
    }

    fun showContent() = setContentVisible(true)

    fun showLoading() = setContentVisible(false)

    fun showEmpty(tag: Any? = null) {
        setContentVisible(false)
        onEmptyBlock?.invoke(this, tag)
    }

    private fun setContentVisible(visible: Boolean) {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}

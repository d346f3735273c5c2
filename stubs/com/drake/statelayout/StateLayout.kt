// Stand-in for drake StateLayout (com.github.liangjingkanji:StateLayout), which no registry serves:
// a FrameLayout that shows either its content or its empty layout, with only the members this app
// calls, written from its callers. The empty layout is StateConfig.emptyLayout, inflated on the first
// showEmpty; loading only hides the content and the empty layout.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/** Settings shared by every StateLayout, set once when the app starts. */
object StateConfig {
    /** Layout that showEmpty shows; NO_ID shows nothing but hides the content. */
    @JvmStatic
    var emptyLayout: Int = View.NO_ID
}

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var onEmptyBlock: (View.(Any?) -> Unit)? = null
    private var emptyView: View? = null

    /** Called with the empty view (this layout if there is none) as receiver each time the empty state is shown. */
    fun onEmpty(block: View.(Any?) -> Unit) {
        onEmptyBlock = block
    }

    fun showContent() = setContentVisible(true)

    fun showLoading() = setContentVisible(false)

    fun showEmpty(tag: Any? = null) {
        if (emptyView == null && StateConfig.emptyLayout != View.NO_ID) {
            emptyView = LayoutInflater.from(context).inflate(StateConfig.emptyLayout, this, false)
            addView(emptyView)
        }
        setContentVisible(false)
        emptyView?.visibility = View.VISIBLE
        onEmptyBlock?.invoke(emptyView ?: this, tag)
    }

    private fun setContentVisible(visible: Boolean) {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (visible && getChildAt(i) != emptyView) View.VISIBLE else View.GONE
        }
    }
}

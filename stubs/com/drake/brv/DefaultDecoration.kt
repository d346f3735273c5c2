// Stand-in for drake BRV's DefaultDecoration (not served by any registry): only the members the
// app calls. It leaves gaps of the divider size between items (no drawn line).
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /** Gap before the first row / column. */
    var startVisible = false
    /** Gap after the last row / column. */
    var endVisible = false
    var orientation = DividerOrientation.HORIZONTAL
    private var size = 1

    /** Gap size in px, or in dp when [dp] is true. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        when (orientation) {
            DividerOrientation.HORIZONTAL -> {
                if (position == 0 && startVisible) outRect.top = size
                if (position < count - 1 || endVisible) outRect.bottom = size
            }
            DividerOrientation.VERTICAL -> {
                if (position == 0 && startVisible) outRect.left = size
                if (position < count - 1 || endVisible) outRect.right = size
            }
            DividerOrientation.GRID -> {
                val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val column = position % span
                val row = position / span
                val lastRow = (count - 1) / span
                if (startVisible && endVisible) {
                    outRect.left = size - column * size / span
                    outRect.right = (column + 1) * size / span
                } else {
                    outRect.left = column * size / span
                    outRect.right = size - (column + 1) * size / span
                }
                if (row == 0 && startVisible) outRect.top = size
                if (row < lastRow || endVisible) outRect.bottom = size
            }
        }
    }
}

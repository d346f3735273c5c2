/*
 * Spaces items of a horizontal RecyclerView row: every inner gap gets spacing/2 on each side,
 * while the first item's left is edgeStart and the last item's right is edgeEnd.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration2(
    private val spacing: Int,
    private val edgeStart: Int = 0,
    private val edgeEnd: Int = 0
) : RecyclerView.ItemDecoration() {
    
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Halves use integer division, so spacing 11 gives a gap of 5+5; a single item matches the
        // first branch, so edgeEnd is not applied to it.
        when {
            //起始间隔
            parent.getChildAdapterPosition(view) == 0 -> {
                outRect.left=edgeStart
                outRect.right = spacing / 2
            }
            //末尾间隔
            parent.getChildAdapterPosition(view) == state.itemCount - 1 -> {
                outRect.left = spacing / 2
                outRect.right=edgeEnd
                
            }
            else -> {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
    }
}

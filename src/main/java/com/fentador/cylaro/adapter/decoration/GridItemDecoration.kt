/*
 * Spaces and paints grid dividers for a RecyclerView using the common_line drawable, whose
 * intrinsic width sets the gap between columns and intrinsic height the gap between rows.
 * getItemOffsets reads the span count from the layout manager, splits each column gap between
 * neighbouring items, and gives no bottom gap to items it judges to be in the last row. onDraw
 * then paints the drawable into those gaps as one strip below and one strip to the right of every
 * attached child.
 */
package com.fentador.cylaro.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fentador.cylaro.R

class GridItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable?
    var skipFirst: Boolean

    init {
        val array = context.obtainStyledAttributes(ATTRS)
        divider = context.getResources().getDrawable(R.drawable.common_line)
        skipFirst = false
        array.recycle()
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val childCount = parent.getChildCount()

        for (i in 0..<childCount) {
            val child = parent.getChildAt(i)
            val params = child.getLayoutParams() as RecyclerView.LayoutParams
            val left = child.getLeft() - params.leftMargin
            // Extending the right edge by the divider width carries the bottom strip across the
            // column gap beside the child.
            val right = child.getRight() + params.rightMargin + divider!!.intrinsicWidth
            val top = child.getBottom() + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val childCount = parent.getChildCount()

        for (i in 0..<childCount) {
            val child = parent.getChildAt(i)
            val params = child.getLayoutParams() as RecyclerView.LayoutParams
            val top = child.getTop() - params.topMargin
            val bottom = child.getBottom() + params.bottomMargin
            val left = child.getRight() + params.rightMargin
            val right = left + divider!!.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        var itemPosition = itemPosition

        if (this.skipFirst && itemPosition != 0) {
            // With skipFirst set, positions from 1 on are computed as if position 0 were not in
            // the grid, so positions 0 and 1 both get column-0 offsets.
            itemPosition--
        }
        val spanCount = getSpanCount(parent)
        // Counts adapter items, not attached views; the non-null assertion throws if no adapter is
        // set.
        val childCount = parent.getAdapter()!!.getItemCount()
        val isLastItem = isLastItem(parent, itemPosition, spanCount, childCount)
        // Example: width 30 and 3 spans give spacing 30*2/3 = 20 and step 10, so columns get
        // left/right 0/20, 10/10 and 20/0; each item loses 20 pixels and every gap between
        // neighbours adds up to 30.
        val horizontalSpacing = divider!!.intrinsicWidth * (spanCount - 1) / spanCount
        val dividerWidth = divider.intrinsicWidth - horizontalSpacing
        val leftOffset = dividerWidth * (itemPosition % spanCount)
        val rightOffset = horizontalSpacing - leftOffset

        val bottomOffset = if (isLastItem) 0 else divider.intrinsicHeight
        outRect.set(leftOffset, 0, rightOffset, bottomOffset)
    }

    private fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.getLayoutManager()
        val spanCount: Int
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else {
            // -1 stands for any layout manager that is neither kind of grid.
            spanCount = -1
        }
        return spanCount
    }

    private fun isLastItem(parent: RecyclerView, itemPosition: Int, spanCount: Int, childCount: Int): Boolean {
        val lastItem: Boolean
        val layoutManager = parent.getLayoutManager()
        if (layoutManager is GridLayoutManager) {
            // Example: 7 items in 3 spans gives 7 - 7 % 3 = 6, so only position 6 counts as the
            // last row.
            lastItem = itemPosition >= childCount - childCount % spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val orientation = layoutManager.getOrientation()
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                lastItem = itemPosition >= childCount - childCount % spanCount
            } else {
                // With 3 spans this holds for positions 2, 5, 8 and so on, one in each run of
                // spanCount items.
                lastItem = (itemPosition + 1) % spanCount == 0
            }
        } else {
            lastItem = false
        }

        return lastItem
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Decoration onDraw runs before the items are drawn, so these strips lie beneath item
        // content, inside the gaps reserved by getItemOffsets.
        drawVertical(c, parent)
        drawHorizontal(c, parent)
    }

    companion object {
        private val ATTRS: IntArray = intArrayOf(android.R.attr.listDivider)
    }
}
